/*
 * Stand-in for the micropay SDK's parameter store (field b_3 of its screens; the vendor class has an obfuscated
 * name): put a(key, value), get a(key, default). Kept in memory for the process.
 */
package com.dorrafen.micropay.util;

import java.util.HashMap;
import java.util.Map;

public class ParamStore {
    private static final Map<String, Object> values = new HashMap<>();

    public void a(String key, Object value) {
        values.put(key, value);
    }

    public String a(String key, String defaultValue) {
        Object v = values.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }
}
