/*
 * Keeps the app's small persistent settings and user data in one private SharedPreferences file
 * named "cs", behind an enum singleton. init must run before any other method, since every getter
 * reads mPreferences and every setter writes through mEditor, and both are null until then.
 * Setters share that single Editor and mostly call apply, so writes are queued to disk
 * asynchronously while later reads see the new value at once. Unset keys read back as false, 0 or
 * null, except the theme, which falls back to R.style.Theme1. Per-category tab lists are saved as
 * Gson JSON under keys built from a theme type id.
 */
package zcool.fy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import zcool.fy.R;

public enum Preferences {
    INSTANCE;
    private static final String TAG = "Preferences";

    //WiFi播放
    private static final String ALLOW_WIFI_PLAY = "setting_allow_wifi_play";
    //接受消息
    private static final String ALLOW_MSG = "setting_msg";
    //下载
    private static final String ALLOW_DOWNLOAD = "setting_allow_download";

    private static final String PREFERENCES_NAME = "cs";

    private static final String IS_FIRST_IN = "isfirstl";
    private static final String EDIT_INFO = "editinfo";
    private static final String USER_ID = "userid";
    private static final String USER_HEAD_ICON = "user_head_icon";
    private static final String USER_INFO = "userinfo";
    private static final String USER_PHONE = "userphone";
    private static final String THEME_CHANGE = "theme_change";
    private static final String TAB = "tab";

    /**
     * Because this default is null, getHomeTabCollect returns null until putHomeTab has stored a
     * value.
     */
    private static final String DEFAULT_TAB = null;

    private static final String HOME_TAB_COLLECT = "home_tab_collect";
    public static final String ISLOGIN = "isLogin";
    public static final String HAVEVIP = "havavip";

    public static final String IS_VIP = "isVip";
    public static final String ISSHARE = "isshare";
    public static final String ISFREE = "isFree";

    public static final String SHOWWIFI = "showwifi";
    public static final String SHOWPULL = "showpull";


    public static final String SHOWNEWPOP = "newpop";
    public static final String AYNUM = "aynum";

    private SharedPreferences mPreferences;
    /**
     * One Editor serves every setter, so any change queued on it is written by the next apply or
     * commit, whichever method issues it.
     */
    private SharedPreferences.Editor mEditor;


    private static final String WIFI = "wifi";
    private static final String SETTING_SKIP = "setting_skip";

    public static final String ZAN = "zan";

    public static final String COLLECT= "collect";

    public static final String DIYI= "diyi";

    public static final String VIPENDTIMR = "endtime";

    public static final String OVERDUE = "overdue";

    /**
     * Calling init again rebinds both fields to the same file. The commit here has no pending
     * changes, so it writes nothing new.
     */
    public void init(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        mEditor.commit();
    }
    /**
     * Editor.clear removes every key in the "cs" file, including login state, VIP data, theme and
     * tab lists. commit writes this synchronously, so later reads see an empty store.
     */
    public void clear(){
        mEditor.clear();
        mEditor.commit();
    }
    /**
     * Returns 0 when no end time has been stored, as after clear.
     */
    public long getVipEndTime(){
        return mPreferences.getLong(VIPENDTIMR, 0L);
    }
    public void putVipEndTime(long tab){
        mEditor.putLong(VIPENDTIMR, tab);
        mEditor.apply();
    }

    public int getaynum(){
        return mPreferences.getInt(AYNUM, 0);
    }
    public void putaynum(int tab){
        mEditor.putInt(AYNUM, tab);
        mEditor.apply();
    }

    public boolean getnewpop(){
        return mPreferences.getBoolean(SHOWNEWPOP, false);
    }
    public void putnewpop(boolean tab){
        mEditor.putBoolean(SHOWNEWPOP, tab);
        mEditor.apply();
    }


    public String getHomeTabCollect() {
        return mPreferences.getString(HOME_TAB_COLLECT, DEFAULT_TAB);
    }

    public void putHomeTab(String tab) {
        mEditor.putString(HOME_TAB_COLLECT, tab);
        mEditor.apply();
    }

    /**
     * The id is logged before it is saved.
     */
    public void putUserID(String userid) {
        Log.e(TAG, "putUserID: "+userid );
        mEditor.putString(USER_ID, userid);
        mEditor.apply();
    }

    public String getUserId() {
        return mPreferences.getString(USER_ID, null);
    }

    public void putUserPhone(String phone) {
        mEditor.putString(USER_PHONE, phone);
        mEditor.apply();
    }

    public String getUserPhone() {
        return mPreferences.getString(USER_PHONE, null);
    }

    public void putIsFree(boolean flag) {
        mEditor.putBoolean(ISFREE, flag);
        mEditor.apply();
    }

    public boolean getIsFree() {
        return mPreferences.getBoolean(ISFREE, false);
    }

    public void putshowwifi(boolean flag) {
        mEditor.putBoolean(SHOWWIFI, flag);
        mEditor.apply();
    }
    public boolean getshowwifi() {
        return mPreferences.getBoolean(SHOWWIFI, false);
    }

    public void putIsVIP(boolean flag) {
        mEditor.putBoolean(IS_VIP, flag);
        mEditor.apply();
    }

    public boolean getIsVip() {
        return mPreferences.getBoolean(IS_VIP, false);
    }

    public void putIsShare(boolean flag) {
        mEditor.putBoolean(ISSHARE, flag);
        mEditor.apply();
    }

    public boolean getIsShare() {
        return mPreferences.getBoolean(ISSHARE, false);
    }

    /**
     * Writes the same ISSHARE key that putIsShare writes, so getIsShare reads back whichever of
     * the two ran last.
     */
    public void putVideoVIP(boolean flag) {
        mEditor.putBoolean( ISSHARE, flag);
        mEditor.apply();
    }

    public void putIsFirst(boolean flag) {
        mEditor.putBoolean(IS_FIRST_IN, flag);
        mEditor.apply();
    }

    public boolean getIsFirst() {
        return mPreferences.getBoolean(IS_FIRST_IN, false);
    }

    public void putEditInfo(boolean edit) {
        mEditor.putBoolean(EDIT_INFO, edit);
        mEditor.apply();
    }

    public boolean getEditInfo() {
        return mPreferences.getBoolean(EDIT_INFO, false);
    }

    public void putIsLogin(boolean login) {
        mEditor.putBoolean(ISLOGIN, login);
        mEditor.apply();
    }

    public boolean getIsLogin() {
        return mPreferences.getBoolean(ISLOGIN, false);
    }

    public void putUserInfo(String userinfo) {
        mEditor.putString(USER_INFO, userinfo);
        mEditor.apply();
    }

    public String getUserInfo() {
        return mPreferences.getString(USER_INFO, null);
    }


    /**
     * The value is a style resource id under key "theme_change" in the "cs" file. ThemeHelper uses
     * the same key name in a separate file, "multiple_theme", so the two stores do not share a
     * value.
     */
    public void setNewTheme(int theme) {
        mEditor.putInt(THEME_CHANGE, theme);
        mEditor.apply();
    }

    /**
     * With nothing stored, callers get R.style.Theme1 as the theme.
     */
    public int getTheme() {
        return mPreferences.getInt(THEME_CHANGE, R.style.Theme1);
    }


    /**
     * Each theme type id gets its own key: "tab" plus the id, so id "3" uses "tab3". The list is
     * stored as a JSON array such as ["a","b"], and the put queued after the remove on the same
     * Editor leaves the new JSON as the stored value, replacing any earlier list.
     */
    public void setNewTag(String themeTypeId, ArrayList<String> mTab) {
        Gson gson = new Gson();
        String s = gson.toJson(mTab);
        String _tab = TAB + themeTypeId;
        mEditor.remove(_tab);
        mEditor.putString(_tab, s);
        mEditor.apply();
    }

    /**
     * Returns null when nothing is stored for this id. Gson parses into a raw ArrayList, so the
     * element types come from the JSON; strings written by setNewTag come back as String.
     */
    public ArrayList<String> getNewTag(String themeTypeId) {
        Gson newGson = new Gson();
        String strJson = mPreferences.getString(TAB+themeTypeId, null);
        if (strJson!=null){
            return newGson.fromJson(strJson, ArrayList.class);
        }
        return null;
    }
    /**
     * Removes only the list for this theme type id; lists stored for other ids stay.
     */
    public void clearTab(String themeTypeId){
        mEditor.remove(TAB+themeTypeId);
        mEditor.apply();
    }

    public void putUserIcon(String headImg) {
        mEditor.putString(USER_HEAD_ICON, headImg);
        mEditor.apply();
    }

    public String getUserIcon() {
        return mPreferences.getString(USER_HEAD_ICON, null);
    }

    public void setSettingSkip(boolean skip) {
        mEditor.putBoolean(SETTING_SKIP, skip);
        mEditor.apply();
    }

    public boolean getSettingSkip() {
        return mPreferences.getBoolean(SETTING_SKIP, false);
    }

    public void setAllowDownload(boolean allow) {
        mEditor.putBoolean(ALLOW_DOWNLOAD, allow);
        mEditor.apply();
    }

    public boolean getAllowDownload() {
        return mPreferences.getBoolean(ALLOW_DOWNLOAD, false);
    }

    /**
     * Off until setAllowMsg(true) has been called, since the default is false.
     */
    public boolean getAllowMsg() {
        return mPreferences.getBoolean(ALLOW_MSG, false);
    }
    public void setAllowMsg(boolean allow) {
        mEditor.putBoolean(ALLOW_MSG, allow);
        mEditor.apply();
    }
    public void setWifiPlay(boolean allow) {
        mEditor.putBoolean(ALLOW_WIFI_PLAY, allow);
        mEditor.apply();
    }

    public boolean getWifiPlay() {
        return mPreferences.getBoolean(ALLOW_WIFI_PLAY, false);
    }
    /**
     * WIFI is a separate key from ALLOW_WIFI_PLAY and SHOWWIFI, so setWifi, setWifiPlay and
     * putshowwifi each keep an independent flag.
     */
    public void setWifi(boolean b) {
        mEditor.putBoolean(WIFI, b);
        mEditor.apply();
    }
    public void setIsZan(boolean allow){
        mEditor.putBoolean(ZAN, allow);
        mEditor.apply();
    }
    public boolean getIsZan(){
        return mPreferences.getBoolean(ZAN, false);
    }

    public void setIsFirstJin(boolean allow){
        mEditor.putBoolean(DIYI, allow);
        mEditor.apply();
    }
    public boolean getIsFirstJin(){
        return mPreferences.getBoolean(DIYI, false);
    }

    public void setIsCollect(boolean allow){
        mEditor.putBoolean(COLLECT, allow);
        mEditor.apply();
    }
    public boolean getIsCollect(){
        return mPreferences.getBoolean(COLLECT, false);
    }
    public boolean getWifi() {
        return mPreferences.getBoolean(WIFI, false);
    }

    public boolean getVipIsOverDue() {
        return mPreferences.getBoolean(OVERDUE, false);
    }

    public void setVipIsOverDue(boolean allow) {
        mEditor.putBoolean(OVERDUE, allow);
        mEditor.apply();
    }

    public boolean getshowpull() {
        return mPreferences.getBoolean(SHOWPULL, false);
    }
    public void setshowpull(boolean allow) {
        mEditor.putBoolean(SHOWPULL, allow);
        mEditor.apply();
    }
}
