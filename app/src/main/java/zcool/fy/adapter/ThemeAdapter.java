/*
 * Lists selectable themes, each row with a name, a colour card and two markers. Outside edit mode,
 * a label marks the theme that ThemeHelper reports as active. In edit mode that label stays hidden
 * and a selection icon shows instead, with its image depending on whether the row equals
 * currentPosition. setEdit and setCurrentPosition both rebind the whole list, and taps on a colour
 * card go to the registered ThemeClick with the row's position.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.ThemeBean;
import zcool.fy.utils.ThemeHelper;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    private Context context;
    private List<ThemeBean> value;
    /**
     * Index of the row drawn with the selected icon. Starting at 10 means no row is marked unless
     * the list has at least eleven items.
     */
    private int currentPosition = 10;
    /**
     * True while the list is in selection mode, which switches the rows from the current label to
     * the selection icon.
     */
    private boolean edit = false;
    private ThemeClick themeClick;

    public ThemeAdapter(Context context, List<ThemeBean> value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.theme_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, final int position) {
        ThemeBean themeBean = value.get(position);
        holder.name.setText(themeBean.getName());
        holder.cover.setCardBackgroundColor(themeBean.getValue());
        // Reset first because holders are reused, so the branches below only change what differs
        // for this row.
        holder.current.setVisibility(View.GONE);
        holder.state.setVisibility(View.VISIBLE);
        // Rows 0 to 2 keep their divider line, and every later row hides it.
        if (position > 2) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // Outside edit mode, the row whose theme matches the active one shows the current label.
        // In edit mode, the label stays hidden from the reset above.
        if (!edit) {
            if (ThemeHelper.getTheme(context) == themeBean.getTheme()) {
                holder.current.setVisibility(View.VISIBLE);
                holder.state.setVisibility(View.GONE);
            } else {
                holder.current.setVisibility(View.GONE);
                holder.state.setVisibility(View.VISIBLE);
            }
        }

        // This sets the icon's final visibility, so it is shown exactly when edit is on, whatever
        // the branch above chose.
        if (edit) {
            holder.state.setVisibility(View.VISIBLE);
        } else {
            holder.state.setVisibility(View.GONE);
        }
        if (position == currentPosition) {
            holder.state.setImageResource(R.mipmap.theme_y);
        } else {
            holder.state.setImageResource(R.mipmap.theme_n);
        }

        // A listener is attached only if setThemeClick was called before this row bound, and the
        // position passed on is the one captured at bind time.
        if (themeClick != null) {
            holder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    themeClick.themeChange(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return value != null ? value.size() : 0;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setEdit(boolean b) {
        this.edit = b;
        notifyDataSetChanged();
    }

    //主题接口
    public interface ThemeClick {
        public void themeChange(int position);
    }

    public void setThemeClick(ThemeClick themeClick) {
        this.themeClick = themeClick;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        ImageView state;
        TextView current, name;
        CardView cover;
        View line;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            cover = (CardView) itemView.findViewById(R.id.rlv_them_item);
            current = (TextView) itemView.findViewById(R.id.tv_theme_current);
            state = (ImageView) itemView.findViewById(R.id.iv_selete_state_item);
            name = (TextView) itemView.findViewById(R.id.theme_name_item);
            line = itemView.findViewById(R.id.view_line);
        }
    }
}
