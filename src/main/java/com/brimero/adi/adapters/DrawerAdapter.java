/*
 * Builds drawer rows, each with a title and an icon, from a list of DrawerItem. getView inflates
 * drawer_baseadapter and finds its views only for a new row, keeping them in a DrawerViewHolder
 * tag so recycled rows skip the lookups.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimero.adi.R;
import com.brimero.adi.models.DrawerItem;

import java.util.List;

public class DrawerAdapter extends BaseAdapter {
    List<DrawerItem> items;
    Context context;
    Typeface typeface;

    public DrawerAdapter(Context context, List<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself rather than the DrawerItem, so callers get an Integer back.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        DrawerViewHolder holder = null;
        if (v == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = mLayoutInflater.inflate(R.layout.drawer_baseadapter, null);
            holder = new DrawerViewHolder();
            holder.title = v.findViewById(R.id.txt_title);
            // The typeface is loaded from assets and applied only when a row is first created;
            // recycled rows keep the font already set on their title.
            typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            holder.title.setTypeface(typeface);
            holder.icon = v.findViewById(R.id.image_icon);
            v.setTag(holder);
        } else {
            holder = (DrawerViewHolder) v.getTag();
        }

        // Title and icon are reset on every call, so recycled rows show the current item.
        holder.title.setText(items.get(pos).getItemName());
        holder.icon.setImageResource(items.get(pos).getImgResID());
        return v;
    }

    private class DrawerViewHolder {
        TextView title;
        ImageView icon;
    }
}
