// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener
// (me.majiajie.pagerbottomtabstrip.listener): a new tab was chosen, or the chosen one again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
