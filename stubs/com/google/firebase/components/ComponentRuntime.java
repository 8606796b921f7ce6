// Stand-in for the Firebase component container behind FirebaseApp's componentRuntime, whose
// get(Class) hands out a component by its class. Firebase is not served here.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {

    private final Map<Class<?>, Object> components = new HashMap<>();

    public void add(Class<?> type, Object component) {
        components.put(type, component);
    }

    /** The component registered under type, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
