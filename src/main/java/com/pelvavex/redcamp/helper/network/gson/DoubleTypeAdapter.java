/*
 * Gson adapter that reads any JSON value into a Double without throwing. Null, booleans,
 * unparsable strings and any reader error all yield 0, and the parse goes on. Quoted numbers are
 * parsed as numbers, and on output a null Double is written as 0.
 */
package com.pelvavex.redcamp.helper.network.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader reader) {

        Double d = 0d;
        try {
            // The null and boolean tokens are consumed before returning, so the reader moves past
            // the bad value.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return d;
            }
            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return d;
            }
            if (reader.peek() == JsonToken.STRING) {
                String result = reader.nextString();
                try {
                    // A quoted number such as "1e3" gives 1000.0, while text like "abc" leaves 0
                    // with nothing logged.
                    d = Double.parseDouble(result);
                } catch (NumberFormatException e) {
                }
            } else {
                d = reader.nextDouble();
                if (d == null) {
                    d = 0d;
                }
            }
        } catch (NumberFormatException e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        }

        return d;
    }

    @Override
    public void write(JsonWriter writer, Double value) {
        try {
            if (value == null) {
                value = 0d;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
