/*
 * Keeps one Calendar, start, as the only state between calls. initView creates it on first use and
 * queries, and the date picker overwrites its date and queries again. query turns start into a
 * one-day range, sends it and writes the reply's counts into three TextViews. A failed request or
 * an unparsable reply is only logged, so the views keep their previous counts.
 */
package zcool.fy.fragment.cs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.base.BaseFragment;
import zcool.fy.utils.HttpConstants;

/**
 * The 「日」 tab of CsDataActivity: the package's user total, new orders and cancellations
 * of one day, from mblOrderRelation/search. It opens on
 * today; a tap on the date picks another day.
 */
public class DayFragment extends BaseFragment {
    private static final String TAG = "DayFragment";
    @BindView(R.id.day_late)
    TextView dayLate;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.new_num)
    TextView newNum;
    @BindView(R.id.tuiding_num)
    TextView tuidingNum;
    /**
     * Set by the one-argument constructor, or taken from mContext in initView when that
     * constructor was not used; the picker and the error toast need it.
     */
    private Context context;
    /**
     * First day of the shown day.
     */
    private Calendar start;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public DayFragment() {
    }

    public DayFragment(Context context) {
        this.context = context;
    }

    @Override
    public int createView() {
        return R.layout.fragment_cs_day;
    }

    /**
     * start is created only while it is null, so a view built again for the same instance keeps
     * the picked day instead of resetting to today.
     */
    @Override
    public void initView() {
        if (context == null) {
            context = mContext;
        }
        if (start == null) {
            start = Calendar.getInstance();
        }
        query();
    }

    @OnClick(R.id.day_late)
    public void onClick() {
        // The picker opens on start's date. Calendar and DatePickerDialog both number months from
        // 0, so month is passed through and set back unchanged.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day change; the time of day stays, and only the date part
                // is formatted.
                start.set(year, month, dayOfMonth);
                query();
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Sends startTime and endTime (both yyyy-MM-dd, inclusive) and shows the three counts of the
     * reply {head:{rspCode,rspMsg},body:{totalNum,newNum,tuidingNum}}.
     */
    private void query() {
        String startTime = format.format(start.getTime());
        // Start and end are the same string, for example both the 5th of the shown month, which
        // makes a one-day range.
        String endTime = startTime;
        // The label updates before the reply arrives, so it can show a day whose counts have not
        // loaded yet.
        dayLate.setText(startTime);
        OkHttpUtils.get()
                .url(HttpConstants.CS_QUERY + startTime + "&endTime=" + endTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject head = obj.getJSONObject("head");
                            // rspCode "0" marks success; any other code shows rspMsg and leaves
                            // the counts untouched.
                            if (head.getString("rspCode").equals("0")) {
                                JSONObject body = obj.getJSONObject("body");
                                totalNum.setText(body.getString("totalNum"));
                                newNum.setText(body.getString("newNum"));
                                tuidingNum.setText(body.getString("tuidingNum"));
                            } else {
                                // optString avoids a JSONException when rspMsg is absent.
                                Toast.makeText(context, head.optString("rspMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Invalid JSON, or a missing head, body or count key, lands here and
                            // is only logged.
                            Log.e(TAG, "onResponse: " + e);
                        }
                    }
                });
    }
}
