/*
 * Builds its views in the constructor: a vertical root holding a row of three tab cells, each a
 * TextView over a 2dp indicator, then a 300dp ListView. State is the shown level, the picks made
 * so far and the lists for the levels below them; every change ends in refresh, which redraws the
 * tabs and reloads the list from that state. A pick clears the picks under it, and the listener
 * receives the province, city and county with null for levels never reached. The selector stays
 * showing after it reports, so hiding it is up to the caller.
 */
package zcool.fy.utils.address.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.utils.address.bean.City;
import zcool.fy.utils.address.bean.County;
import zcool.fy.utils.address.bean.Province;
import zcool.fy.utils.address.db.manager.AddressDictManager;

/**
 * A region picker built in code: a row of level tabs (province, city, county) with an indicator
 * under the current one, and the list of that level below. Picking a county, or a level with
 * nothing under it, reports the choice to the listener; a tab tap goes back to its level.
 * The colour setters take colour resource ids.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * The level values also serve as indices into tabs and indicators.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;
    private static final String HINT = "请选择";

    private final Context context;
    private final AddressDictManager addressDictManager;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[3];
    private final View[] indicators = new View[3];
    private final ListView listView;
    private final ItemAdapter adapter = new ItemAdapter();

    private float textSize = 14;
    /**
     * These defaults are ARGB values, while the setters expect resource ids and resolve them.
     */
    private int textSelectedColor = 0xffff6600;
    private int textUnSelectedColor = 0xff333333;
    private int indicatorColor = 0xffff6600;

    private int level = LEVEL_PROVINCE;
    private List<Province> provinces;
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    private Province province;
    private City city;
    private County county;

    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        // Each selector builds its own dictionary, parsing the whole asset during construction.
        this.addressDictManager = new AddressDictManager(context);
        this.provinces = addressDictManager.getProvinceList();

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            // The loop index is copied into a final local so the anonymous click listener can
            // capture it.
            final int tabLevel = i;
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            int pad = dp(10);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab tap changes only the shown level and keeps the picks, so going back to
                    // provinces shows the list with the current pick highlighted.
                    level = tabLevel;
                    refresh();
                }
            });
            View indicator = new View(context);
            cell.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The indicator fills its cell, and the cell wraps its tab, so the line is as wide as
            // the tab text plus padding.
            cell.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabRow.addView(cell, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabs[i] = tab;
            indicators[i] = indicator;
        }
        view.addView(tabRow);

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        // The first refresh sets the hint text, hides the city and county tabs and fills the list
        // with provinces.
        refresh();
    }

    /**
     * Converts dp to pixels for the current screen, so dp(10) at density 2.0 gives 20 pixels; the
     * cast drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public View getView() {
        return view;
    }

    public AddressDictManager getAddressDictManager() {
        return addressDictManager;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size, in sp, of the tabs and the list. */
    public void setTextSize(float textSize) {
        // Every setter calls refresh so the change shows at once.
        this.textSize = textSize;
        refresh();
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        // ContextCompat.getColor resolves a colour resource id, so passing an ARGB value instead
        // of an id fails to resolve.
        this.indicatorColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    public void setTextSelectedColor(int colorRes) {
        this.textSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    public void setTextUnSelectedColor(int colorRes) {
        this.textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (level) {
            case LEVEL_PROVINCE:
                // Picking a province clears the city, the county and the county list, so picks
                // from an earlier province cannot carry over.
                province = provinces.get(position);
                city = null;
                county = null;
                cities = addressDictManager.getCityList(province.code);
                counties = new ArrayList<>();
                // A province without cities ends the pick at once, with city and county null, and
                // the level stays on provinces.
                if (cities.isEmpty()) {
                    finish();
                } else {
                    level = LEVEL_CITY;
                }
                break;
            case LEVEL_CITY:
                // The position indexes the list for the shown level, which getCount draws from the
                // same fields.
                city = cities.get(position);
                county = null;
                counties = addressDictManager.getCountyList(city.code);
                if (counties.isEmpty()) {
                    finish();
                } else {
                    level = LEVEL_COUNTY;
                }
                break;
            default:
                // A county pick always ends the selection, and the level stays on counties, so the
                // list stays visible with the pick highlighted.
                county = counties.get(position);
                finish();
                break;
        }
        refresh();
    }

    private void finish() {
        if (listener != null) {
            // The fourth argument is always null.
            listener.onAddressSelected(province, city, county, null);
        }
    }

    /** Redraws the tabs, the indicator and the list for the current level. */
    private void refresh() {
        // A level with no pick shows the hint text in its tab.
        String[] names = {
                province == null ? HINT : province.name,
                city == null ? HINT : city.name,
                county == null ? HINT : county.name};
        // The deepest visible tab is the level to pick next: with a province picked and no city,
        // deepest is 1, so the province and city tabs show and the county tab is GONE.
        int deepest = province == null ? LEVEL_PROVINCE : (city == null ? LEVEL_CITY : LEVEL_COUNTY);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(names[i]);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // The highlighted tab follows the shown level, not the deepest one, so after a tab tap
            // it can sit left of the last pick.
            tabs[i].setTextColor(i == level ? textSelectedColor : textUnSelectedColor);
            tabs[i].setVisibility(i <= deepest ? View.VISIBLE : View.GONE);
            indicators[i].setBackgroundColor(indicatorColor);
            // INVISIBLE keeps the indicator's space, so the tab row does not change height when
            // the level moves.
            indicators[i].setVisibility(i == level ? View.VISIBLE : View.INVISIBLE);
        }
        // The adapter keeps no data of its own, so this call makes the ListView ask getCount and
        // getView again for the current level.
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives the code of the pick at the shown level, or null when that level has no pick yet.
     */
    private String selectedCode() {
        if (level == LEVEL_PROVINCE) {
            return province == null ? null : province.code;
        }
        if (level == LEVEL_CITY) {
            return city == null ? null : city.code;
        }
        return county == null ? null : county.code;
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (level == LEVEL_PROVINCE) {
                return provinces.size();
            }
            return level == LEVEL_CITY ? cities.size() : counties.size();
        }

        @Override
        public Object getItem(int position) {
            if (level == LEVEL_PROVINCE) {
                return provinces.get(position);
            }
            return level == LEVEL_CITY ? cities.get(position) : counties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a TextView, which is the only row type this
            // adapter creates.
            TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int pad = dp(12);
            item.setPadding(pad, pad, pad, pad);
            String name;
            String code;
            if (level == LEVEL_PROVINCE) {
                name = provinces.get(position).name;
                code = provinces.get(position).code;
            } else if (level == LEVEL_CITY) {
                name = cities.get(position).name;
                code = cities.get(position).code;
            } else {
                name = counties.get(position).name;
                code = counties.get(position).code;
            }
            item.setText(name);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Code comes from getString and is never null, and equals with a null selected code is
            // false, so no row is highlighted before a pick.
            item.setTextColor(code.equals(selectedCode()) ? textSelectedColor : textUnSelectedColor);
            return item;
        }
    }
}
