package com.pelvavex.redcamp.view.widget.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvavex.redcamp.view.widget.chat.gif.SpanResource;

/**
 * The message input of the live chat.
 */
public class ChatEditText extends AppCompatEditText {
    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts an expression's code into the text at index. */
    public void insertAvatar(String code, int index) {
        if (code != null) {
            // index is an offset into the current text and must lie within 0..length. A null code
            // inserts nothing.
            getText().insert(index, code);
        }
    }

    /** The text as it is sent: expressions as their codes. */
    public String getChatText() {
        return getText().toString();
    }

    /** The text as it shows: expressions as their emoji. */
    public String getRichText() {
        // The text keeps its codes; only this returned copy has the emoji.
        return SpanResource.converSendTextToem(getChatText());
    }
}
