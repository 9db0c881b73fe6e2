/*
 * Builds, once at class load, an ordered table from image file names to mipmap resource ids, and
 * serves it in two forms: a fresh list of Emotion objects in table order, and a name lookup that
 * returns -1 when nothing matches. A separate helper turns a Unicode code point into a String. The
 * only shared state is the public static map, which every method here reads.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.text.TextUtils;

import com.pelvavex.live.imkit.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Emotions {
    /**
     * LinkedHashMap keeps insertion order, so iteration yields face_0.png through face_47.png in
     * the order they are put below (48 entries).
     */
    public static Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {
        // Keys carry the .png extension, so a lookup must pass the full name, e.g. "face_3.png";
        // "face_3" would miss.
        EMOTIONS.put("face_0.png", R.mipmap.face_0);
        EMOTIONS.put("face_1.png", R.mipmap.face_1);
        EMOTIONS.put("face_2.png", R.mipmap.face_2);
        EMOTIONS.put("face_3.png", R.mipmap.face_3);
        EMOTIONS.put("face_4.png", R.mipmap.face_4);
        EMOTIONS.put("face_5.png", R.mipmap.face_5);
        EMOTIONS.put("face_6.png", R.mipmap.face_6);
        EMOTIONS.put("face_7.png", R.mipmap.face_7);
        EMOTIONS.put("face_8.png", R.mipmap.face_8);
        EMOTIONS.put("face_9.png", R.mipmap.face_9);
        EMOTIONS.put("face_10.png", R.mipmap.face_10);
        EMOTIONS.put("face_11.png", R.mipmap.face_11);
        EMOTIONS.put("face_12.png", R.mipmap.face_12);
        EMOTIONS.put("face_13.png", R.mipmap.face_13);
        EMOTIONS.put("face_14.png", R.mipmap.face_14);
        EMOTIONS.put("face_15.png", R.mipmap.face_15);
        EMOTIONS.put("face_16.png", R.mipmap.face_16);
        EMOTIONS.put("face_17.png", R.mipmap.face_17);
        EMOTIONS.put("face_18.png", R.mipmap.face_18);
        EMOTIONS.put("face_19.png", R.mipmap.face_19);
        EMOTIONS.put("face_20.png", R.mipmap.face_20);
        EMOTIONS.put("face_21.png", R.mipmap.face_21);
        EMOTIONS.put("face_22.png", R.mipmap.face_22);
        EMOTIONS.put("face_23.png", R.mipmap.face_23);
        EMOTIONS.put("face_24.png", R.mipmap.face_24);
        EMOTIONS.put("face_25.png", R.mipmap.face_25);
        EMOTIONS.put("face_26.png", R.mipmap.face_26);
        EMOTIONS.put("face_27.png", R.mipmap.face_27);
        EMOTIONS.put("face_28.png", R.mipmap.face_28);
        EMOTIONS.put("face_29.png", R.mipmap.face_29);
        EMOTIONS.put("face_30.png", R.mipmap.face_30);
        EMOTIONS.put("face_31.png", R.mipmap.face_31);
        EMOTIONS.put("face_32.png", R.mipmap.face_32);
        EMOTIONS.put("face_33.png", R.mipmap.face_33);
        EMOTIONS.put("face_34.png", R.mipmap.face_34);
        EMOTIONS.put("face_35.png", R.mipmap.face_35);
        EMOTIONS.put("face_36.png", R.mipmap.face_36);
        EMOTIONS.put("face_37.png", R.mipmap.face_37);
        EMOTIONS.put("face_38.png", R.mipmap.face_38);
        EMOTIONS.put("face_39.png", R.mipmap.face_39);
        EMOTIONS.put("face_40.png", R.mipmap.face_40);
        EMOTIONS.put("face_41.png", R.mipmap.face_41);
        EMOTIONS.put("face_42.png", R.mipmap.face_42);
        EMOTIONS.put("face_43.png", R.mipmap.face_43);
        EMOTIONS.put("face_44.png", R.mipmap.face_44);
        EMOTIONS.put("face_45.png", R.mipmap.face_45);
        EMOTIONS.put("face_46.png", R.mipmap.face_46);
        EMOTIONS.put("face_47.png", R.mipmap.face_47);
    }

    /**
     * Builds a new list on each call in map order, so changing the returned list leaves the map
     * untouched.
     */
    public static List<Emotion> getEmotions() {
        List<Emotion> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : EMOTIONS.entrySet()) {
            list.add(new Emotion(entry.getKey(), entry.getValue()));
        }

        return list;
    }

    /**
     * 将 unicode 码点转换为字符串
     */
    public static String emotionCode2String(int emotionCode) {
        // Code points above 0xFFFF become a surrogate pair, e.g. 0x1F600 yields a String of length
        // 2; an invalid code point makes Character.toChars throw IllegalArgumentException.
        return new String(Character.toChars((emotionCode)));
    }

    public static int getDrawableResByName(String imgName) {
        // Null, empty and unknown names all give -1, and checking containsKey first keeps get from
        // returning null, which would fail when unboxed to int.
        if (TextUtils.isEmpty(imgName) || !Emotions.EMOTIONS.containsKey(imgName)) {
            return -1;
        }
        return Emotions.EMOTIONS.get(imgName);
    }

}
