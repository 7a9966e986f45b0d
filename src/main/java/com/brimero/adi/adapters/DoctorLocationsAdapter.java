/*
 * Lists a doctor's working places in a RecyclerView, one row per WorkingDetails, with the location
 * and the charge in a single TextView. onCreateViewHolder inflates the same layout for every row,
 * and onBindViewHolder hands the item at that position to the holder's bindDetails.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimero.adi.R;
import com.brimero.adi.models.doctors.WorkingDetails;

import java.util.ArrayList;

public class DoctorLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<WorkingDetails> items;
    LayoutInflater inflater;

    public DoctorLocationsAdapter(ArrayList<WorkingDetails> items, Context context){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks to bind a row and items.get
        // is never reached.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WorkingDetailsViewHolder)holder).bindDetails(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_doctor_profile_location_enhanced, parent, false);
        return new WorkingDetailsViewHolder(view);
    }


    public class WorkingDetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocationName) TextView tvLocationName;

        public WorkingDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindDetails(WorkingDetails details){
            // Example: location "Clinic A" with charges 500 gives "Clinic A", a line break, then
            // "RS. 500". A null location throws at concat.
            String chargeStr = Integer.toString(details.getCharges());
            tvLocationName.setText(details.getLocation().concat("\n").concat("RS. "+chargeStr));
        }
    }
}
