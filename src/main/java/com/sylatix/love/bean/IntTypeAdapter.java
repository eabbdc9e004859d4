/*
 * Gson adapter for Integer fields: write emits null or the number, and read turns any token into
 * an int.
 */
package com.sylatix.love.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Reads an int from a number or a numeric string; null, "" and other text read as 0.
 */
public class IntTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        // nextString also accepts a number token, so 12 and "12" read the same.
        String value = in.nextString();
        try {
            // BigDecimal accepts decimals and exponents, and intValue drops the fraction, so "3.9"
            // gives 3. Values out of int range keep only their low 32 bits.
            return new BigDecimal(value.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
