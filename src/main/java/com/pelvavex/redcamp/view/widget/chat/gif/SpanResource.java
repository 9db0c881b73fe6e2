package com.pelvavex.redcamp.view.widget.chat.gif;

import com.pelvavex.redcamp.view.widget.chat.expression.ChatResource;

import java.util.Map;

/**
 * Turns the text of a chat message into what the chat list shows.
 */
public class SpanResource {
    /** The expression codes in the text become their emoji. */
    public static String converSendTextToem(String text) {
        if (text == null) {
            return "";
        }
        // Each code is replaced everywhere in the text, in the map's order.
        for (Map.Entry<String, String> e : ChatResource.getExpressions().entrySet()) {
            text = text.replace(e.getKey(), e.getValue());
        }
        return text;
    }

    /** One line of the chat list: line breaks become spaces. */
    public static String convertToSendRichText(String text) {
        // For example, "a \n  b" becomes "a b", and leading and trailing whitespace is trimmed.
        return text == null ? "" : text.replaceAll("\\s*\\n\\s*", " ").trim();
    }
}
