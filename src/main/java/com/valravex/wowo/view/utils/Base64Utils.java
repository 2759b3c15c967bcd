package com.valravex.wowo.view.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of strings, as the request envelope sends them: the UTF-8 bytes, standard alphabet,
 * padded, on one line.
 */
public class Base64Utils {

    public static String encodeStr(String text) {
        // NO_WRAP keeps it on one line, e.g. "ab" gives "YWI=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
