package com.pelvavex.redcamp.view.widget.chat.expression;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat's expressions: the code each is sent as, and the emoji it shows as.
 */
public class ChatResource {
    /**
     * LinkedHashMap keeps the insertion order, which is the order the picker lists the expressions
     * in.
     */
    private static final Map<String, String> EXPRESSIONS = new LinkedHashMap<>();

    public static synchronized void initChatResource(Context context) {
        // Only the first call fills the map; later calls return at once. synchronized keeps two
        // first calls from filling it together.
        if (!EXPRESSIONS.isEmpty()) {
            return;
        }
        // codes and emoji pair up by index, so both arrays must keep the same length and order.
        String[] codes = {"[微笑]", "[大笑]", "[赞]", "[鼓掌]", "[鲜花]", "[爱心]", "[握手]", "[加油]"};
        String[] emoji = {"\uD83D\uDE42", "\uD83D\uDE04", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83C\uDF39", "\u2764\uFE0F", "\uD83E\uDD1D", "\uD83D\uDCAA"};
        for (int i = 0; i < codes.length; i++) {
            EXPRESSIONS.put(codes[i], emoji[i]);
        }
    }

    /** Codes to the emoji they show as, in the order the picker lists them. */
    public static Map<String, String> getExpressions() {
        return EXPRESSIONS;
    }
}
