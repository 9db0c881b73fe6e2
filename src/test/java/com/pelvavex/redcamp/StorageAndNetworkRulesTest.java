package com.pelvavex.redcamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvavex.redcamp.helper.network.gson.IntegerTypeAdapter;
import com.pelvavex.redcamp.helper.utils.SpUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StorageAndNetworkRulesTest {

    static class Counter {
        Integer count;
    }

    @Test
    public void preferencesKeepEachTypeAndStoreOtherValuesAsJson() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Redcamp", context.getString(R.string.app_name));

        SpUtilKt.put(context, "name", "ada");
        SpUtilKt.put(context, "age", 36);
        SpUtilKt.put(context, "map", Collections.singletonMap("k", 1));
        assertEquals("ada", SpUtilKt.getStringValue(context, "name", ""));
        assertEquals(36, SpUtilKt.getIntValue(context, "age", 0));
        assertEquals("{\"k\":1}", SpUtilKt.getStringValue(context, "map", ""));

        SpUtilKt.spClear(context);
        assertEquals("none", SpUtilKt.getStringValue(context, "name", "none"));
        assertFalse(SpUtilKt.getBooleanValue(context, "age", false));
    }

    @Test
    public void integerAdapterReadsQuotedNumbersAndFallsBackToZero() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerTypeAdapter()).create();
        assertEquals(Integer.valueOf(42), gson.fromJson("{\"count\":\"42\"}", Counter.class).count);
        assertEquals(Integer.valueOf(7), gson.fromJson("{\"count\":7}", Counter.class).count);
        assertEquals(Integer.valueOf(0), gson.fromJson("{\"count\":\"4.2\"}", Counter.class).count);
        assertEquals(Integer.valueOf(0), gson.fromJson("{\"count\":true}", Counter.class).count);
        assertEquals(Integer.valueOf(0), gson.fromJson("{\"count\":null}", Counter.class).count);
    }
}
