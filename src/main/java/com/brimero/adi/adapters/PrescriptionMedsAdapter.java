/*
 * Shows one row per MedicationEntity with the medicine name, the formatted start and end dates,
 * the instructions and a readable list of the times of day the medicine is taken. Rows are
 * inflated from viewholder_medication only when no recycled view arrives; otherwise the
 * MedicationViewholder kept in the view's tag is reused. Every text is overwritten on each bind so
 * no old value remains. The adapter uses the caller's list as given.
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
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.entity.MedicationEntity;

import java.util.ArrayList;

public class PrescriptionMedsAdapter
        extends BaseAdapter {

    public class MedicationViewholder {
        @BindView(R.id.textMedicationNameValue)
        TextView textMedicationNameValue;
        @BindView(R.id.textStartTakingValue)
        TextView textStartTakingValue;
        @BindView(R.id.textEndTakingValue)
        TextView textEndTakingValue;
        @BindView(R.id.textTakingDescriptionValue)
        TextView textTakingDescriptionValue;
        @BindView(R.id.takenAtValue)
        TextView takenAtValue;


        public MedicationViewholder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    ArrayList<MedicationEntity> items;
    LayoutInflater inflater;


    public PrescriptionMedsAdapter(Context context, ArrayList<MedicationEntity> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids follow row order rather than item identity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MedicationViewholder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_medication, viewGroup, false);
            holder = new MedicationViewholder(view);
            view.setTag(holder);
        }else{
            if(view != null){
                holder = (MedicationViewholder)view.getTag();
            }
        }

        // Each matched slot adds a label prefixed by a comma and a space; the leading separator is
        // removed at the end.
        String takenAt = "";
        holder.textMedicationNameValue.setText(items.get(i).getMedicineName());
        holder.textStartTakingValue.setText(MiscUtils.formatDate(items.get(i).getStartDate()));
        holder.textEndTakingValue.setText(MiscUtils.formatDate(items.get(i).getEndDate()));
        holder.textTakingDescriptionValue.setText(items.get(i).getInstructions());

        // Each position of the frequency string flags one time of day
        String frequency = items.get(i).getFrequency();
        // The length checks let a short string skip the later slots instead of throwing; for
        // example, "10" only tests morning and afternoon.
        int len = items.get(i).getFrequency().length();
        if(len > 0 && frequency.charAt(0) == '1'){
            takenAt += ", "+"Morning";
        }
        if(len > 1 && frequency.charAt(1) == '1'){
            takenAt += ", "+"Afternoon";
        }
        if(len > 2 && frequency.charAt(2) == '1'){
            takenAt += ", "+"Evening";
        }
        if(len > 3 && frequency.charAt(3) == '1'){
            takenAt += ", "+"Night";
        }

        // Drops the first two characters, the leading ", ": "1011" builds ", Morning, Evening,
        // Night" and shows "Morning, Evening, Night", while "0000" or "" shows empty text.
        holder.takenAtValue.setText(takenAt.isEmpty() ? "" : takenAt.substring(2));

        return view;
    }
}
