package com.dratania.ofa.activity;

import java.lang.reflect.Field;

/**
 *
 * This implementation type is to use hump name on java convert name on xml. the value of id
 * component is the hump field name in named xml string and ignore prefix length.
 * the hump mark have lowercase letter, prefixed underline and It is converted to a lowercase letter.
 *
 *
 */
public class IgnorePrefixHumpMarkedInjectMapping extends EqualInjectMapping {

    /**
     * Number of leading characters dropped before conversion; the default is 1.
     */
    public int mPrefixLength;

    /**
     * The constructor of IgnorePrefixMappingType.
     * it's default values is 1.
     * eq. mTextView#getIdNameByField will be return text_view.
     */
    public IgnorePrefixHumpMarkedInjectMapping() {
        this(1);
    }

    /**
     * The constructor of IgnorePrefixMappingType.
     * @param prefixLength prefix mark name length.
     */
    public IgnorePrefixHumpMarkedInjectMapping(int prefixLength) {
        mPrefixLength = prefixLength;
    }

    @Override
    public String getIdNameByField(Field field) {
        // A name no longer than the prefix is returned unchanged, without any hump conversion.
        if (mPrefixLength >= field.getName().length()) {
            return super.getIdNameByField(field);
        }
        StringBuilder xmlName = new StringBuilder(field.getName());
        // Example with prefix 1: mTextView -> TextView -> textView -> text_view.
        xmlName.delete(0, mPrefixLength);
        // The first letter must lower case letter.
        char firstLetter = xmlName.charAt(0);
        // Without this, the capital left after the prefix would become a leading '_' in the loop
        // below.
        xmlName.replace(0, 1, new StringBuilder().append(Character.toLowerCase(firstLetter)).toString());
        // get the xml name.
        char tmp;
        char lowercase;
        String replacement;
        for (int index = 1; index < xmlName.length(); index++) {
            tmp = xmlName.charAt(index);
            if (Character.isUpperCase(tmp)) {
                lowercase = Character.toLowerCase(tmp);
                replacement = new StringBuilder().append('_').append(lowercase).toString();
                xmlName.replace(index, index + 1, replacement);
            }
        }

        return xmlName.toString();
    }

}
