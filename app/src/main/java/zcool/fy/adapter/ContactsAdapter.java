/*
 * Backs a swipe-menu RecyclerView with a list of Contact. SwipeMenuAdapter asks
 * onCreateContentView for the row content, and onCompatCreateViewHolder wraps that view in a
 * ViewHolder. onBindViewHolder then fills the row and decides whether to show the group letter.
 * The header logic compares each row with the one before it, so it expects rows with equal indexes
 * to sit together, which Contact.getChineseContacts guarantees by sorting.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.Contact;
import zcool.fy.utils.HttpConstants;

/**
 * The friends list, grouped by index letter: the first friend of each letter shows the letter
 * above the row. A tap reports the friend's user id. Rows use the layout passed in, which holds
 * tv_contact_index, iv_contact_head and tv_contact_name.
 */
public class ContactsAdapter extends SwipeMenuAdapter<ContactsAdapter.ViewHolder> {

    /**
     * Receives the muserid of the tapped contact.
     */
    public interface IOnItemClickListener {
        void clickItem(String id);
    }

    private final Context context;
    private List<Contact> contacts;
    private final int layoutId;
    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives their taps.
     */
    private IOnItemClickListener onItemClickListener;

    public ContactsAdapter(Context context, List<Contact> contacts, int layoutId) {
        this.context = context;
        this.contacts = contacts;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the given list and redraws all rows. */
    public void setData(List<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Contact contact = contacts.get(position);
        // For indexes A, A, B the letter shows at rows 0 and 2 only. getIndex is never null,
        // because the Contact constructor always sets it through indexOf.
        boolean firstOfGroup = position == 0 || !contact.getIndex().equals(contacts.get(position - 1).getIndex());
        // Both states are set on every bind because holders are recycled; GONE also frees the
        // header's space.
        holder.index.setVisibility(firstOfGroup ? View.VISIBLE : View.GONE);
        holder.index.setText(contact.getIndex());
        holder.name.setText(contact.getName());
        Picasso.with(context).load(HttpConstants.getRealImgUrl(contact.getHeadImg())).into(holder.head);
        // The listener captures this bind's contact, so a recycled row reports the contact it
        // shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickItem(contact.getMuserid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, such as after setData(null), shows no rows instead of failing.
        return contacts == null ? 0 : contacts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView index;
        ImageView head;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            index = (TextView) itemView.findViewById(R.id.tv_contact_index);
            head = (ImageView) itemView.findViewById(R.id.iv_contact_head);
            name = (TextView) itemView.findViewById(R.id.tv_contact_name);
        }
    }
}
