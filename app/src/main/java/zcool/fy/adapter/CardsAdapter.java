/*
 * Builds each card view in code: a rounded CardView holding a full-size, centre-cropped picture
 * and a one-line title on a dark translucent strip at the bottom. getView builds the views only
 * when no recycled view is passed and keeps them in a ViewHolder tag. On every call it then binds
 * the picture URL and name of the item at that position.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.xutils.x;

import java.util.List;

import zcool.fy.bean.Card;
import zcool.fy.utils.HttpConstants;

/**
 * The cards of the swipe-card module: each card shows its picture with its title along the bottom.
 */
public class CardsAdapter extends ArrayAdapter<Card> {

    public CardsAdapter(Context context, List<Card> cards) {
        // Resource id 0 is passed because getView builds its own views and never inflates an
        // ArrayAdapter layout.
        super(context, 0, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Card card = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            Context context = getContext();
            CardView cardView = new CardView(context);
            cardView.setRadius(dp(6));
            cardView.setCardElevation(dp(2));
            holder = new ViewHolder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cardView.addView(holder.image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.name = new TextView(context);
            holder.name.setTextColor(Color.WHITE);
            // 0x80 in the alpha byte gives roughly half opacity over black, so the white title
            // stays readable on light pictures.
            holder.name.setBackgroundColor(0x80000000);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) dp(8);
            holder.name.setPadding(pad, pad, pad, pad);
            holder.name.setSingleLine(true);
            cardView.addView(holder.name, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            cardView.setTag(holder);
            convertView = cardView;
        } else {
            // A recycled view is always one this method built, so its tag is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // Picture and title are set on every call, so a recycled card is rebound to the item at
        // the new position.
        x.image().bind(holder.image, HttpConstants.getRealImgUrl(card.imageId));
        holder.name.setText(card.name);
        return convertView;
    }

    /**
     * Converts dp to pixels using the screen density. At density 2.0, dp(6) gives a 12 px corner
     * radius and dp(8) gives 16, which is truncated to int for setPadding.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
