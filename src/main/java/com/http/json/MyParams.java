package com.http.json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of a POST made by MyHttp.doPost.
 */
public class MyParams {
    final Map<String, String> fields = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        fields.put(name, value);
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
