/*
 * Gson adapter that reads any JSON value into a Float, returning 0 instead of failing on null,
 * booleans, bad text or reader errors, and writes floats back as JSON strings.
 */
package com.pelvavex.redcamp.helper.network.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public Float read(JsonReader reader) {

        Float f = 0f;
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return f;
            }
            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return f;
            }
            if (reader.peek() == JsonToken.STRING) {
                String result = reader.nextString();
                try {
                    f = Float.parseFloat(result);
                } catch (NumberFormatException e) {
                }
            } else {
                // For a number token the raw text is taken, so 2.5 is read as the string "2.5" and
                // then parsed; a parse failure is logged below and leaves 0.
                f = Float.valueOf(reader.nextString());
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }

        return f;
    }

    @Override
    public void write(JsonWriter writer, Float value) {
        try {
            if (value == null) {
                value = 0F;
            }
            // Because toString is written, 3.5 goes out quoted as "3.5" and a null Float as "0.0".
            writer.value(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
