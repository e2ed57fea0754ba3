/*
 * Loads the font asset rockeb.ttf once and keeps it in a static table, so later calls return that
 * same Typeface; a failed load returns null and caches nothing, so the next call tries again.
 */
package com.learn.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class FontCache {

    private static final Hashtable fontCache = new Hashtable();

    public static Typeface loadFont(Context context) {
        Typeface tf = (Typeface) fontCache.get("rockeb.ttf");
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), "rockeb.ttf");
            } catch (Exception e) {
                return null;
            }
            fontCache.put("rockeb.ttf", tf);
        }
        return tf;
    }
}
