/*
 * Generic adapter base holding items and a context, with getView left to subclasses. Item ids
 * equal positions. An empty list gives a count of 0 and null items.
 */
package net.jalnevio.member.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter<T, Q> extends BaseAdapter {
    protected Context context;
    private List<T> items;

    public ListBaseAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.isEmpty() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
