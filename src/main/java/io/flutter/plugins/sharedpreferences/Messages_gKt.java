/*
 * Keeps one static, insertion-ordered map of SharedPreferencesApiRegistrar instances keyed by
 * String.
 */
package io.flutter.plugins.sharedpreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Messages_gKt {
    private static final Map<String, SharedPreferencesApiRegistrar> SharedPreferencesApiInstances = new LinkedHashMap<>();

    /**
     * Returns the map itself, so changes are shared by all callers.
     */
    public static final Map<String, SharedPreferencesApiRegistrar> getSharedPreferencesApiInstances() {
        return SharedPreferencesApiInstances;
    }
}
