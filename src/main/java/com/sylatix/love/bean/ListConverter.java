/*
 * Room type converters that store a List<String> column as JSON text and read it back, using Gson.
 */
package com.sylatix.love.bean;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a string list as JSON text.
 */
public class ListConverter {

    @TypeConverter
    public String objectToString(List<String> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list);
    }

    @TypeConverter
    public List<String> stringToObject(String value) {
        // A null value gives null from Gson. A new Gson is built on each call.
        return new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }
}
