/*
 * Passes each stored pinyin or russian value through unchanged, so screens show exactly what
 * data.dat holds.
 */
package com.syvemex.learnrussian.utils;

/**
 * Every screen runs the pinyin and russian columns through decode. The data this app shipped hid
 * those columns; data.dat here holds them as plain text, so decode hands each value back as it is
 * stored and no decoding is written.
 */
public class DecodeUtil {

    public String decode(String text) {
        return text;
    }
}
