// Stands in for dialogui's DialogUIUtils (the library is not served here), built on plain Android widgets:
// toasts are android.widget.Toast, the alert, sheet and date picker are android.app.Dialogs, and the list popup
// is an android.widget.PopupWindow.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.PopuBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.TdataListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DialogUIUtils {

    /** Date type of showDatePick that picks a day and a time of day. */
    private static final int DATE_TYPE_DATE_TIME = 2;

    private static Context appContext;

    /**
     * Keeps the application context the toasts use; call it before the first toast.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCenter(String msg) {
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void dismiss(DialogInterface... dialogs) {
        if (dialogs == null) {
            return;
        }
        for (DialogInterface dialog : dialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A dialog showing the given view, placed by gravity.
     */
    public static BuildBean showCustomAlert(Context context, View contentView, int gravity, boolean cancelable,
                                            boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return new BuildBean(dialog);
    }

    /**
     * A list popup below the anchor, width pixels wide. The listener fills the rows; a tapped row closes the
     * popup and reaches listener.onItemClick.
     */
    public static PopupWindow showPopuWindow(Context context, int width, int gravity, View anchor,
                                             final TdataListener listener) {
        List<PopuBean> data = new ArrayList<>();
        listener.initPupoData(data);
        List<String> titles = new ArrayList<>();
        for (PopuBean bean : data) {
            titles.add(bean.getTitle());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        final PopupWindow popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            listener.onItemClick(parent, view, position);
        });
        popupWindow.showAsDropDown(anchor, 0, 0, gravity);
        return popupWindow;
    }

    /**
     * A date picker (dateType 2 adds the time of day) starting at date (milliseconds). Its OK button hands the
     * choice to listener.onSaveSelectedDate(tag, …) as "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with the time.
     */
    public static BuildBean showDatePick(Context context, int gravity, String title, long date, int dateType,
                                         final int tag, final DialogUIDateTimeSaveListener listener) {
        final boolean withTime = dateType == DATE_TYPE_DATE_TIME;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(date);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        box.addView(datePicker);
        final TimePicker timePicker = withTime ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(start.get(Calendar.MINUTE));
            box.addView(timePicker);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(box)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (timePicker != null) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        picked.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    String pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
                    listener.onSaveSelectedDate(tag, new SimpleDateFormat(pattern, Locale.US).format(picked.getTime()));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return new BuildBean(dialog);
    }

    /**
     * A sheet listing the items with a bottom button labelled bottomTxt. A tap closes it and reaches
     * listener.onItemClick(text, position) or listener.onBottomBtnClick().
     */
    public static BuildBean showSheet(Context context, List<TieBean> items, String bottomTxt, int gravity,
                                      boolean cancelable, boolean outsideTouchable,
                                      final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final List<CharSequence> titles = new ArrayList<>();
        for (TieBean item : items) {
            titles.add(item.getTitle());
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onItemClick(titles.get(position), position);
        });
        box.addView(listView);
        Button bottom = new Button(context);
        bottom.setText(bottomTxt);
        bottom.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onBottomBtnClick();
        });
        box.addView(bottom);

        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new BuildBean(dialog);
    }
}
