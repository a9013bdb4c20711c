/*
 * Loads each font asset once per process, then returns the same Typeface from a static map keyed
 * by asset path, whatever AssetManager later calls pass; the map is never cleared.
 */
package com.elrivik.trprefuni;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

// Her yazi tipini bir kez yukleyip sonraki cagrilar icin sakliyoruz
class TypefaceCache {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    static Typeface get(AssetManager assets, String path) {
        Typeface typeface = CACHE.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, path);
            CACHE.put(path, typeface);
        }
        return typeface;
    }
}
