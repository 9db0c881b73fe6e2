/*
 * Gson adapter that reads any JSON value into a Long, falling back to 0 on null, booleans,
 * unparsable strings or reader errors, and writes a null Long as 0.
 */
package com.pelvavex.redcamp.helper.network.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LongTypeAdapter extends TypeAdapter<Long> {


    @Override
    public Long read(JsonReader reader) {

        Long l = 0L;

        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return l;
            }
            // nextBoolean consumes the token and its value goes into the log text, so true logs
            // "true is not a number".
            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return l;
            }
            if (reader.peek() == JsonToken.STRING) {
                String result = reader.nextString();
                try {
                    // Only plain integer text parses; "12.0" or "9223372036854775808" fail and
                    // leave 0 without a log entry.
                    l = Long.parseLong(result);
                } catch (NumberFormatException e) {
                }

            } else {
                l = reader.nextLong();
            }

        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return l;
    }

    @Override
    public void write(JsonWriter writer, Long value) {

        try {
            if (value == null) {
                value = 0L;
            }
            writer.value(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
