/*
 * Holds font asset names and SharedPreferences keys shared by the other classes. customFont turns
 * a font name into an asset path, for example DIMBO into "fonts/dimbo.ttf", and builds a new
 * Typeface on each call.
 */
package com.zaltatra.tekatekisilang;

import android.content.Context;
import android.graphics.Typeface;

public class Utils {
    public static final String DIMBO = "dimbo";
    public static final String COMIC_NEUE_BOLD = "ComicNeue-Bold";

    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String SCREEN_WIDHT = "screen_widht";

    protected static final String SIZE = "size";
    protected static final String SIZE_FONT_KOTAK = "size_font_kotak";
    protected static final String SIZE_FONT_PETUNJUK = "size_font_petunjuk";

    public static final String POINT = "point";
    public static final String BANTUAN = "bantuan";
    public static final String LEVEL = "level";
    public static final String RATE = "rate";
    protected static final String BONUS = "bonus";
    public static final String SKORS = "skors";

    public static Typeface customFont(Context c,String customFont){
        return Typeface.createFromAsset(c.getAssets(),"fonts/"+customFont+".ttf");
    }
}
