/*
 * Header holder for AvailabilityModel rows with a single time TextView; its constructor passes
 * BaseViewHolder a null parent and layout 0.
 */
package com.brimero.adi.adapters;

import android.widget.TextView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.models.AvailabilityModel;
import com.brimero.adi.viewholder.BaseViewHolder;

public class DoctorAvailabilityAdapter$AvailabilityTimeHeader extends BaseViewHolder<AvailabilityModel> {
  @BindView(R.id.tvAvailabilityTime) TextView tvAvailabilityTime;

  protected DoctorAvailabilityAdapter$AvailabilityTimeHeader() {
    super(null, 0);
  }
}
