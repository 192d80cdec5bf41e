/*
 * Stores the chosen theme's style id in its own preferences file, "multiple_theme", under
 * "theme_change". setTheme commits synchronously, and getTheme falls back to R.style.Theme1.
 */
package zcool.fy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import zcool.fy.R;

public class ThemeHelper {
    private static final String CURRENT_THEME = "theme_change";
    public static SharedPreferences getSharePreference(Context context){
        return  context.getSharedPreferences("multiple_theme",Context.MODE_PRIVATE);
    }
    public static void setTheme(Context context,int themeId){
        getSharePreference(context).edit().putInt(CURRENT_THEME,themeId).commit();
    }

    public static int getTheme(Context context){
        return getSharePreference(context).getInt(CURRENT_THEME,R.style.Theme1);
    }

}
