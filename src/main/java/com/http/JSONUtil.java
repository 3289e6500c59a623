package com.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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

    public List<T> JsonStrToObjectList(String jsonArray, Class<T> cls) {
        try {
            List<Object> raw = gson.fromJson(jsonArray, new TypeToken<List<Object>>() { }.getType());
            List<T> list = new ArrayList<>();
            for (Object o : raw) {
                list.add(gson.fromJson(gson.toJsonTree(o), cls));
            }
            return list;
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
