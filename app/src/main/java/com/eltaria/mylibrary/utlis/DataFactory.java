/*
 * Parses the JSON text as an array and decodes each element into the given class with one Gson.
 */
package com.eltaria.mylibrary.utlis;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a JSON array into a list of beans (Gson).
 */
public class DataFactory {
    public static <T> List<T> jsonToBeanList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // Text that is not a JSON array throws; an empty array gives an empty list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
