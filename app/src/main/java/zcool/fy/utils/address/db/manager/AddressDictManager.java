/*
 * Parses the whole asset once in the constructor into a province list and two maps keyed by parent
 * code: province code to its cities, and city code to its counties. After that every lookup is a
 * map get, and an unknown code gives an empty list instead of null. A missing asset or malformed
 * JSON makes construction fail with IllegalStateException.
 */
package zcool.fy.utils.address.db.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zcool.fy.utils.address.bean.City;
import zcool.fy.utils.address.bean.County;
import zcool.fy.utils.address.bean.Province;

/**
 * The region dictionary of the address picker, read once from assets/address.json
 * (provinces → cities → counties). It has no street level, so a pick ends at the county.
 */
public class AddressDictManager {

    private static final String FILE = "address.json";

    /**
     * These collections are returned to callers as they are, so a caller's change to a returned
     * list changes the dictionary itself.
     */
    private final List<Province> provinces = new ArrayList<>();
    private final Map<String, List<City>> cities = new LinkedHashMap<>();
    private final Map<String, List<County>> counties = new LinkedHashMap<>();

    public AddressDictManager(Context context) {
        try {
            JSONArray provinceArray = new JSONObject(readAsset(context)).getJSONArray("provinces");
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                String provinceCode = p.getString("code");
                provinces.add(new Province(provinceCode, p.getString("name")));
                List<City> cityList = new ArrayList<>();
                // optJSONArray gives null when the key is absent, and the loop condition checks
                // for it, so a province without cities still gets an empty list.
                JSONArray cityArray = p.optJSONArray("cities");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    String cityCode = c.getString("code");
                    cityList.add(new City(cityCode, c.getString("name")));
                    List<County> countyList = new ArrayList<>();
                    JSONArray countyArray = c.optJSONArray("counties");
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject co = countyArray.getJSONObject(k);
                        countyList.add(new County(co.getString("code"), co.getString("name")));
                    }
                    // A repeated city code replaces the county list stored earlier.
                    counties.put(cityCode, countyList);
                }
                cities.put(provinceCode, cityList);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }

    /**
     * All the bytes are gathered first and decoded once, so a UTF-8 character split across two
     * 4096-byte reads still decodes correctly.
     */
    private static String readAsset(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public List<Province> getProvinceList() {
        return provinces;
    }

    public List<City> getCityList(String provinceCode) {
        return listOf(cities.get(provinceCode));
    }

    public List<County> getCountyList(String cityCode) {
        return listOf(counties.get(cityCode));
    }

    /**
     * Giving an empty list for an unknown code lets the selector test isEmpty without a null check
     * and end the pick at that level.
     */
    private static <T> List<T> listOf(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
