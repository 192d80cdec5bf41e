/*
 * Builds each row in code: a vertical column of three texts beside a buy button. The ViewHolder is
 * kept as the row's tag, so a recycled row skips construction and only has its texts and button
 * tag reset. One click listener serves every row and tells rows apart only by the button tag.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The purchase choices of a brand zone. Each row shows the map's "name", "price" and "desc"; its
 * buy button carries the row's "purchaseTpye" as its tag and calls the given click listener.
 */
public class PpqBuyAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, String>> items;
    private final View.OnClickListener onBuyClick;

    /**
     * The list is kept as given, and no method tells the list view that it changed.
     */
    public PpqBuyAdapter(Context context, List<Map<String, String>> items, View.OnClickListener onBuyClick) {
        this.context = context;
        this.items = items;
        this.onBuyClick = onBuyClick;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row and its children are built only when no view is available for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            // dp(12) at a density of 2 gives 24 px of padding on each side.
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setTextColor(Color.BLACK);
            holder.price = new TextView(context);
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.price.setTextColor(0xffff6600);
            holder.desc = new TextView(context);
            holder.desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.desc.setTextColor(Color.GRAY);
            texts.addView(holder.name);
            texts.addView(holder.price);
            texts.addView(holder.desc);
            // A width of 0 with weight 1 lets the text column take all the space the button does
            // not need.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            holder.buy = new Button(context);
            holder.buy.setText("订购");
            row.addView(holder.buy, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The holder is stored on the row so the else branch can get it back without searching
            // the views.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set again on each call, because a recycled row still shows its previous
        // item.
        Map<String, String> item = items.get(position);
        holder.name.setText(item.get("name"));
        holder.price.setText(item.get("price"));
        holder.desc.setText(item.get("desc"));
        // The purchase type travels as the button's tag, so the shared listener reads it from the
        // clicked view.
        holder.buy.setTag(item.get("purchaseTpye"));
        holder.buy.setOnClickListener(onBuyClick);
        return convertView;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen metrics and truncates the result to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        TextView name;
        TextView price;
        TextView desc;
        Button buy;
    }
}
