package com.http;

import com.google.gson.Gson;

import java.util.Collection;

/**
 * JSON to models and back (Gson). A reply that can't be read gives null.
 */
public class JSONUtil<T> {
    private static final Gson gson = new Gson();

    public T JsonStrToObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public String ObjectToJsonStr(T obj) {
        return gson.toJson(obj);
    }

    public String CollectionToJsonStr(Collection<?> list) {
        return gson.toJson(list);
    }
}
