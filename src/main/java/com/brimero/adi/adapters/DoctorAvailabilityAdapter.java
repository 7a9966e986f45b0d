/*
 * Lists a doctor's availability: a location header row for each AvailabilityModel that is a
 * header, and a time row for the others.
 */
package com.brimero.adi.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.models.AvailabilityModel;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class DoctorAvailabilityAdapter extends RecyclerView.Adapter<BaseViewHolder<AvailabilityModel>> {

  /**
   * The caller's list itself is kept, not a copy, so later changes the caller makes to it show
   * after a notify call.
   */
  ArrayList<AvailabilityModel> items;

  public DoctorAvailabilityAdapter(ArrayList<AvailabilityModel> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Type 0 marks a header row and type 1 a time row; onCreateViewHolder reads the same numbers.
    return items.get(position).isHeader() ? 0 : 1;
  }

  @Override
  public BaseViewHolder<AvailabilityModel> onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any type other than 0 gets the time layout.
    if (viewType == 0) {
      return new AvailabilityLocationHeader(parent, R.layout.viewholder_availability_location);
    }
    return new AvailabilityTimeHeader(parent, R.layout.viewholder_availability_time);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<AvailabilityModel> holder, int position) {
    // Both holders take the same AvailabilityModel; the view type chosen above decides which
    // layout shows its title.
    holder.bind(items.get(position));
  }

  /*
   * Header holder for AvailabilityModel rows with a single location TextView.
   */
  public class AvailabilityLocationHeader extends BaseViewHolder<AvailabilityModel> {
    @BindView(R.id.tvAvailabilityLocation) TextView tvAvailabilityLocation;

    protected AvailabilityLocationHeader(ViewGroup parent, int layout) {
      super(parent, layout);
    }

    @Override
    public void bind(AvailabilityModel data) {
      // A header row shows the model's title as the location.
      tvAvailabilityLocation.setText(data.getTitle());
    }
  }

  /*
   * Header holder for AvailabilityModel rows with a single time TextView.
   */
  public class AvailabilityTimeHeader extends BaseViewHolder<AvailabilityModel> {
    @BindView(R.id.tvAvailabilityTime) TextView tvAvailabilityTime;

    protected AvailabilityTimeHeader(ViewGroup parent, int layout) {
      super(parent, layout);
    }

    @Override
    public void bind(AvailabilityModel data) {
      // Used for every row whose model is not a header; it shows the same title field as the
      // location holder, in the time layout.
      tvAvailabilityTime.setText(data.getTitle());
    }
  }
}
