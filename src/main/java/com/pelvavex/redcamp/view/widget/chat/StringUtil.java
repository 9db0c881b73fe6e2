package com.pelvavex.redcamp.view.widget.chat;

/** Checks of what a user types. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Eleven digits starting with 1: a mainland mobile number. */
    public static boolean isElevenNumAndStartOne(String s) {
        // matches needs the whole string to fit, so spaces or a leading "+" fail.
        return s != null && s.matches("1\\d{10}");
    }

    /** Only letters and digits, with at least one of each. */
    public static boolean isNumAndLetter(String s) {
        return s != null && s.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+");
    }
}
