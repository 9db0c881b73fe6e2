/*
 * Turns each [name] in a text into a 20 dp image of that emotion, leaving names that can't be
 * resolved as plain text.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字里的 [表情名] 换成表情图片
 */
public class EmojiSpanBuilder {
    /**
     * Matches a bracket pair with at least one non-bracket character between the brackets. In
     * "[[smile]]" only the inner "[smile]" matches, and group 1 is "smile".
     */
    public static final Pattern PATTERN = Pattern.compile("\\[([^\\[\\]]+)\\]");

    public static Spannable buildEmotionSpannable(Context context, String text) {
        // A null text gives an empty result.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = PATTERN.matcher(spannable);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        while (matcher.find()) {
            // A lookup result of -1, or a drawable that can't be loaded, skips that match.
            int res = Emotions.getDrawableResByName(matcher.group(1));
            if (res == -1) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, res);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            // The span covers the brackets too, so the whole tag shows as one image.
            // EXCLUSIVE_EXCLUSIVE keeps text typed at its edges outside the span.
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
