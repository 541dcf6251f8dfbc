// Stands in for the ads SDK's load result holder (com.lbe.uniads.a<T>): the loaded ad, or nothing.
package com.lbe.uniads;

public final class a<T> {

    private T ad;

    /** The loaded ad, or null once released. */
    public T get() {
        return ad;
    }

    /** Releases an ad that is not going to be shown. */
    public void i() {
        if (ad instanceof UniAds) {
            ((UniAds) ad).recycle();
        }
        ad = null;
    }
}
