/*
 * Wraps one private SharedPreferences file named after this class's full name. Loads return a
 * default for missing keys: an empty string, 0, false, or a caller-supplied value. The
 * single-value saves write with commit, and the two reset methods batch their writes and apply
 * them.
 */
package com.zaltatra.tekatekisilang;

import android.content.Context;
import android.content.SharedPreferences;

public class TtsPreferences {
    Context c;
    public static final String PREFERENCES = TtsPreferences.class
            .getName();
    SharedPreferences mPreferences;
    /**
     * Replaced by a fresh editor at the start of each save or reset.
     */
    SharedPreferences.Editor editor;

    /**
     * Same as calling the constructor.
     */
    public static TtsPreferences newInsatnce(final Context context) {
        return new TtsPreferences(context);
    }

    public TtsPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES,
                Context.MODE_PRIVATE);
    }

    public String loadPreference(String id) {
        return mPreferences.getString(id, "");
    }

    public int loadInt(String id) {
        return mPreferences.getInt(id, 0);
    }

    public boolean loadBoolean(String id){
        return mPreferences.getBoolean(id,false);
    }

    public int loadInt(String id,int no) {
        return mPreferences.getInt(id, no);
    }

    public String loadPreference(String id, String nilai) {
        return mPreferences.getString(id, nilai);
    }

    /**
     * commit writes synchronously before returning.
     */
    public void savedPreference(String id, String txt) {
        editor = mPreferences.edit();
        editor.putString(id, txt);
        editor.commit();
    }

    public void savedInt(String id,int txt) {
        editor = mPreferences.edit();
        editor.putInt(id, txt);
        editor.commit();
    }

    public void savedBoolean(String id, boolean b) {
        editor = mPreferences.edit();
        editor.putBoolean(id, b);
        editor.commit();
    }

    /**
     * Empties the per-cell keys "0" to "143" (one per cell of a 12x12 grid), turns help off and
     * sets points to 100. Level, score and font sizes are left as they are.
     */
    public void resetPreference() {
        editor = mPreferences.edit();
        for (int i = 0; i < 144; i++) {
            editor.putString("" + i, "");
        }
        editor.putBoolean(Utils.BANTUAN, false);
        editor.putInt(Utils.POINT, 100);
        editor.apply();
    }

    /**
     * Does everything resetPreference does, and also sets level to 1, score to 0 and the font
     * sizes to 20 and 16. The size and screen keys are kept.
     */
    public void resetAllPreference(){
        editor = mPreferences.edit();
        for (int i = 0; i < 144; i++) {
            editor.putString("" + i, "");
        }
        editor.putBoolean(Utils.BANTUAN, false);
        editor.putInt(Utils.LEVEL, 1);
        editor.putInt(Utils.SKORS, 0);
        editor.putInt(Utils.POINT, 100);
        editor.putInt(Utils.SIZE_FONT_KOTAK, 20);
        editor.putInt(Utils.SIZE_FONT_PETUNJUK, 16);
        editor.apply();
    }

}
