package com.dratania.ofa.activity;

import java.lang.reflect.Field;

/**
 * This implementation type is to use hump name on java convert name on xml. the value of id
 * component is the hump field name in named xml string.
 * the hump mark have lowercase letter, prefixed underline and It is converted to a lowercase letter.
 *
 *
 */
public class HumpMarkedInjectMapping extends EqualInjectMapping {

    // Convert the hump name to xml name.
    @Override
    public String getIdNameByField(Field field) {
        // Example: userNameText -> user_name_text; index starts at 1, so a leading capital stays,
        // as in TextView -> Text_view.
        String humpName = field.getName();
        StringBuilder xmlName = new StringBuilder(humpName);
        char tmp;
        char lowercase;
        String replacement;
        for (int index = 1; index < xmlName.length(); index++) {
            tmp = xmlName.charAt(index);
            if (Character.isUpperCase(tmp)) {
                lowercase = Character.toLowerCase(tmp);
                replacement = new StringBuilder().append('_').append(lowercase).toString();
                // After the replacement the loop steps onto the lowercase letter, so consecutive
                // capitals each get a '_': myURL -> my_u_r_l.
                xmlName.replace(index, index + 1, replacement);
            }
        }

        return xmlName.toString();
    }
}
