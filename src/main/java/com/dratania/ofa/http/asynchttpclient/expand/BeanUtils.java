/*
 * Two helpers: Gson parsing of a JSON string into a given class, and a reflective copy of a bean's
 * non-null String fields into a name-to-value map.
 */
package com.dratania.ofa.http.asynchttpclient.expand;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class BeanUtils {
    /**
     * json字符串到对象
     *
     * @param json
     * @param clz
     */
    public static final <T> T jsonToObject(final String json, final Class<T> clz) {
        // A new Gson with default settings is built on each call.
        Gson gson = new Gson();
        return gson.fromJson(json, clz);

    }

    /**
     * 将对象中非空的String字段转化为一个map;
     */
    public static HashMap<String, String> object2map(Object bean) {
        // 检查是否为空
        if (bean == null)
            return new HashMap<>();
        // 反射
        Class<?> cls = bean.getClass();
        // Insertion order follows the getDeclaredFields array, which covers only the bean's own
        // class, not inherited fields.
        LinkedHashMap<String, String> valueMap = new LinkedHashMap<>();
        // 取出bean里的所有字段
        Field[] fields = cls.getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                // Only fields declared exactly as String pass; null values are skipped too, so a
                // bean with no set strings yields an empty map.
                if (!(field.getType() == String.class))
                    continue;
                if (field.get(bean) == null)
                    continue;
                valueMap.put(field.getName(), (String) field.get(bean));
            }
        } catch (Exception e) {
            // Reflection failures surface as an unchecked exception wrapping the cause.
            throw new RuntimeException(e);
        }
        return valueMap;
    }
}
