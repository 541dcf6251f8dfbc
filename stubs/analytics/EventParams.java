// Stands in for the analytics SDK's parameter builder (analytics.EventParams; the code also names
// it track.EventParams).
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public EventParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return new LinkedHashMap<>(params);
    }
}
