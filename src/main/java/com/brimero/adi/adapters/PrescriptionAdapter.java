/*
 * Fills a list widget with prescription rows, one for each PrescriptionListItem, showing a doctor
 * image, name and speciality. getView inflates list_item_prescription only when no recycled view
 * is passed in. It stores a MyViewHolder in that view's tag, and on reuse it reads the holder back
 * instead of finding the views again. The adapter keeps a reference to the caller's list, so
 * changes to that list appear the next time the widget asks for views.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.models.PrescriptionListItem;

import java.util.ArrayList;

public class PrescriptionAdapter extends BaseAdapter {

    public class MyViewHolder {

        @BindView(R.id.imagePresDoctor)
        ImageView imagePresDoctor;
        @BindView(R.id.textPresDoctorName)
        TextView textPresDoctorName;
        @BindView(R.id.textPresCenter)
        TextView textPresCenter;

        public MyViewHolder(View v) {
            ButterKnife.bind(this, v);

        }
    }

    ArrayList<PrescriptionListItem> items = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    AppHelper fontManager;

    public PrescriptionAdapter(Context context, ArrayList<PrescriptionListItem> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PrescriptionListItem getItem(int pos) {
        return this.items.get(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        MyViewHolder mHolder;
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_prescription, parent, false);
            mHolder = new MyViewHolder(v);
            v.setTag(mHolder);

        } else {
            mHolder = (MyViewHolder) v.getTag();
        }

        // Every field is set again on each call, so a recycled row never shows the previous item's
        // text or image.
        PrescriptionListItem listItem = getItem(pos);
        mHolder.textPresCenter.setText(listItem.getSpeciality());
        mHolder.textPresDoctorName.setText(listItem.getDoctorName());
        ImageLoader.loadImage(context, listItem.getImageDoctor(), mHolder.imagePresDoctor);

        // Fonts are applied on every bind, to new and recycled rows alike: Roboto-Medium for the
        // name and Roboto-Regular for the speciality.
        fontManager = AppHelper.getInstance();
        fontManager.setFont(context.getAssets(), mHolder.textPresDoctorName, "Roboto-Medium.ttf");
        fontManager.setFont(context.getAssets(), mHolder.textPresCenter, "Roboto-Regular.ttf");
        return v;
    }

}
