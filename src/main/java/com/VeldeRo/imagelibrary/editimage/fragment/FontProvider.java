/*
 * Supplies Typeface objects for a fixed set of twenty font names, each mapped to a TTF file under
 * the assets "fonts/" folder. The name-to-file map is filled once in the constructor. Typefaces
 * are loaded from assets only on the first request for a name, then cached in a map for reuse.
 * Callers get the list of names from getFontNames and pass one back to getTypeface.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides Typefaces for the entire app
 *
 * Typefaces are instantiated lazily
 *
 */
public class FontProvider {

    /**
     * This name is one of the keys registered in the constructor, so it resolves to "font12.ttf".
     */
    private static final String DEFAULT_FONT_NAME
            = "font12";

    private final Resources resources;

    // String fontName -> Typeface
    private final Map<String, Typeface> typefaces;

    /**
     * Maps each font name to the asset file name, which getTypeface prefixes with "fonts/".
     */
    private final Map<String, String> fontNameToTypefaceFile;

    private final List<String> fontNames;

    public FontProvider(Resources resources) {

        this.resources = resources;
        this.typefaces = new HashMap<String, Typeface>();

        this.fontNameToTypefaceFile = new HashMap<String, String>();
        this.fontNameToTypefaceFile.put("font1", "font1.ttf");
        this.fontNameToTypefaceFile.put("font2", "font2.ttf");
        this.fontNameToTypefaceFile.put("font3", "font3.ttf");
        this.fontNameToTypefaceFile.put("font4"  , "font4.ttf");
        this.fontNameToTypefaceFile.put("font5"  , "font5.ttf");
        this.fontNameToTypefaceFile.put("font6", "font6.ttf");
        this.fontNameToTypefaceFile.put("font7", "font7.ttf");
        this.fontNameToTypefaceFile.put("font8", "font8.ttf");
        this.fontNameToTypefaceFile.put("font9", "font9.ttf");
        this.fontNameToTypefaceFile.put("font10", "font10.ttf");
        this.fontNameToTypefaceFile.put("font11", "font11.ttf");
        this.fontNameToTypefaceFile.put("font12", "font12.ttf");
        this.fontNameToTypefaceFile.put("font13", "font13.ttf");
        this.fontNameToTypefaceFile.put("font14", "font14.ttf");
        this.fontNameToTypefaceFile.put("font15", "font15.ttf");
        this.fontNameToTypefaceFile.put("font16", "font16.ttf");
        this.fontNameToTypefaceFile.put("font17", "font17.ttf");
        this.fontNameToTypefaceFile.put("font18", "font18.ttf");
        this.fontNameToTypefaceFile.put("font19", "font19.ttf");
        this.fontNameToTypefaceFile.put("font20", "font20.ttf");

        // The list copies the HashMap key set, so its order follows HashMap iteration rather than
        // font1 to font20.
        this.fontNames = new ArrayList<String>(fontNameToTypefaceFile.keySet());      
    }

    /**
     * A null or empty name returns Typeface.DEFAULT without touching assets or the cache.
     */
    public Typeface getTypeface(String fontName) {

        if(TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }

        // On the first request for a name, the file is loaded from assets and stored, so later
        // calls return the same cached instance.
        if(typefaces.get(fontName) == null) {
            typefaces.put(
                    fontName,
                    Typeface.createFromAsset(
                            resources.getAssets(), "fonts/" + fontNameToTypefaceFile.get(fontName)));
        }

        return typefaces.get(fontName);
    }
   

    public List<String> getFontNames() {
        return fontNames;
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }
}
