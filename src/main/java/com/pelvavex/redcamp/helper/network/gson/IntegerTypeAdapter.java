/*
 * Gson adapter that reads any JSON value into an Integer, returning 0 rather than throwing on
 * null, booleans, bad strings or reader errors, and writes null Integers as 0.
 */
package com.pelvavex.redcamp.helper.network.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public Integer read(JsonReader reader) {
        Integer i = 0;
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return i;
            }
            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return i;
            }
            if (reader.peek() == JsonToken.STRING) {
                String result = reader.nextString();
                try {
                    // Out-of-range or fractional text, for example "2147483648" or "1.5", fails
                    // parseInt and quietly leaves 0.
                    i = Integer.parseInt(result);
                } catch (NumberFormatException e) {
                }

            } else {
                // nextInt rejects a number token that is not an exact int, such as 1.5; the
                // exception is logged below and 0 is returned.
                i = reader.nextInt();
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return i;
    }
    @Override
    public void write(JsonWriter writer, Integer value) {
        try {
            if (value == null) {
                value = 0;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
