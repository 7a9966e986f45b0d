/*
 * Feeds a list of appointments to an AdapterView, one row per AppointmentListItem showing the
 * doctor name, diagnosis and date. getView inflates item_appointment only when no recycled row is
 * offered, keeps a MyViewHolder in the row's tag, and then on every call rewrites the three value
 * texts and sets fonts from the app's assets through the shared AppHelper instance. The list given
 * to the constructor is kept by reference, so later changes to it are what getCount and getItem
 * see.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.models.AppointmentListItem;

import java.util.ArrayList;

public class AppointmentAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument, so a null argument makes getCount
     * and getItem throw.
     */
    ArrayList<AppointmentListItem> items = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * Reassigned from AppHelper.getInstance() on every getView call, not in the constructor.
     */
    AppHelper fontHelper;
    public AppointmentAdapter(Context context, ArrayList<AppointmentListItem> items){
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Keeps the six TextViews of one row so a recycled row skips the view lookups; ButterKnife
     * fills the fields from the row view.
     */
    public class MyViewHolder {
        @BindView(R.id.textItemDoctor) TextView textItemDoctor;
        @BindView(R.id.textDoctorValue) TextView textDoctorValue;
        @BindView(R.id.textItemDiagnosis) TextView textItemDiagnosis;
        @BindView(R.id.textDiagnosisValue) TextView textDiagnosisValue;
        @BindView(R.id.textItemDate) TextView textItemDate;
        @BindView(R.id.textDateValue) TextView textDateValue;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public AppointmentListItem getItem(int i) {
        return items.get(i);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder holder = null;

        // Inflate and attach a holder only for a new row; a recycled row already carries its
        // holder in the tag.
        if(view == null){
            view = inflater.inflate(R.layout.item_appointment,viewGroup,false);
            holder = new MyViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (MyViewHolder) view.getTag();
        }

        AppointmentListItem mCurrent = getItem(position);

        holder.textDoctorValue.setText(mCurrent.getProfileDocName());
        holder.textDiagnosisValue.setText(mCurrent.getProfileDiagnosis());
        holder.textDateValue.setText(mCurrent.getProfileDate());

        // Fonts are set on every bind, recycled rows included, and also on the label views whose
        // text this adapter never changes.
        fontHelper = AppHelper.getInstance();
        fontHelper.setFont(context.getAssets(), holder.textDoctorValue, "Roboto-Medium.ttf");
        fontHelper.setFont(context.getAssets(), holder.textItemDoctor, "Roboto-Medium.ttf");
        fontHelper.setFont(context.getAssets(), holder.textDiagnosisValue, "Roboto-Regular.ttf");
        fontHelper.setFont(context.getAssets(), holder.textItemDiagnosis, "Roboto-Regular.ttf");
        fontHelper.setFont(context.getAssets(), holder.textItemDate, "Roboto-Regular.ttf");
        fontHelper.setFont(context.getAssets(), holder.textDateValue, "Roboto-Regular.ttf");

        return view;
    }
}
