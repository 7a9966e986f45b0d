/*
 * Header holder for AvailabilityModel rows with a single location TextView; its constructor passes
 * BaseViewHolder a null parent and layout 0.
 */
package com.brimero.adi.adapters;

import android.widget.TextView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.models.AvailabilityModel;
import com.brimero.adi.viewholder.BaseViewHolder;

public class DoctorAvailabilityAdapter$AvailabilityLocationHeader extends BaseViewHolder<AvailabilityModel> {
  @BindView(R.id.tvAvailabilityLocation) TextView tvAvailabilityLocation;

  protected DoctorAvailabilityAdapter$AvailabilityLocationHeader() {
    super(null, 0);
  }
}
