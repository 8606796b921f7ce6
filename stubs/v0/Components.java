// Stand-in for the Firebase component container behind FirebaseApp's shrunk field d, whose a(Class)
// hands out a component by its class. Firebase is not served here.
package v0;

import java.util.HashMap;
import java.util.Map;

public final class Components {

    private final Map<Class<?>, Object> components = new HashMap<>();

    void add(Class<?> type, Object component) {
        components.put(type, component);
    }

    /** The component registered under type, or null. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
