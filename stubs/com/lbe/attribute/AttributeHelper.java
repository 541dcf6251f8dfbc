// Stands in for the attribution SDK's consent-time report (com.lbe.attribute.AttributeHelper):
// the same report as AttributionHelper.n().
package com.lbe.attribute;

public final class AttributeHelper {

    private AttributeHelper() {
    }

    public static void report() {
        AttributionHelper.n();
    }
}
