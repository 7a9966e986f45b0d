/*
 * Plain holder for a doctor list row: picture, name, profession, cost labels, medical centre,
 * address and container layout. It has no constructor logic, and its fields are set by
 * DoctorsAdapter$MyViewHolder_ViewBinding.
 */
package com.brimero.adi.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimero.adi.R;

public class DoctorsAdapter$MyViewHolder {
  @BindView(R.id.imageDoctor) ImageView imageDoctor;
  @BindView(R.id.textDoctorName) TextView textDoctorName;
  @BindView(R.id.textDoctorProfession) TextView textDoctorProfession;
  @BindView(R.id.textVisitCost) TextView textVisitCost;
  @BindView(R.id.textCost) TextView textCost;
  @BindView(R.id.textMedicalCenter) TextView textMedicalCenter;
  @BindView(R.id.tvDoctorAddress) TextView tvDoctorAddress;
  @BindView(R.id.llContainer) LinearLayout llContainer;
}
