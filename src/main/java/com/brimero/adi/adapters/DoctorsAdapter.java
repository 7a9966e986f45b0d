/*
 * Lists a hospital's doctors with picture, name, speciality, and the working details at that
 * hospital (the first where none names it) with its visit cost;
 * a tap on a row reports that doctor to the Listener.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.WorkingDetails;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class DoctorsAdapter extends RecyclerView.Adapter<DoctorsAdapter.MyViewHolder> {

  Context context;
  ArrayList<Doctor> doctors;
  String hospitalName;
  Listener listener;

  public interface Listener {
    void onDoctorClicked(Doctor doctor);
  }

  public DoctorsAdapter(Context context, ArrayList<Doctor> doctors, String hospitalName, Listener listener) {
    this.context = context;
    this.doctors = doctors;
    this.hospitalName = hospitalName;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return doctors.size();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyViewHolder(parent, R.layout.viewholder_doctor_item);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    holder.bind(doctors.get(position));
  }

  /*
   * Holder for a doctor list row: picture, name, profession, cost labels, medical centre,
   * address and container layout. Its fields are set by DoctorsAdapter$MyViewHolder_ViewBinding.
   */
  public class MyViewHolder extends BaseViewHolder<Doctor> {
    @BindView(R.id.imageDoctor) ImageView imageDoctor;
    @BindView(R.id.textDoctorName) TextView textDoctorName;
    @BindView(R.id.textDoctorProfession) TextView textDoctorProfession;
    @BindView(R.id.textVisitCost) TextView textVisitCost;
    @BindView(R.id.textCost) TextView textCost;
    @BindView(R.id.textMedicalCenter) TextView textMedicalCenter;
    @BindView(R.id.tvDoctorAddress) TextView tvDoctorAddress;
    @BindView(R.id.llContainer) LinearLayout llContainer;

    public MyViewHolder(ViewGroup parent, int layout) {
      super(parent, layout);
    }

    @Override
    public void bind(Doctor doctor) {
      textDoctorName.setText(doctor.getDisplayedInfo().getDisplayedName());
      textDoctorProfession.setText(doctor.getDisplayedInfo().getAreas().getSpecality());
      // The clinic's location reads "name, address", as the address screens store it.
      WorkingDetails clinic = doctor.getWorkingDetails().get(0);
      for (WorkingDetails details : doctor.getWorkingDetails()) {
        if (details.getLocation().contains(hospitalName)) {
          clinic = details;
          break;
        }
      }
      String[] place = clinic.getLocation().split(",", 2);
      textMedicalCenter.setText(place[0]);
      tvDoctorAddress.setText(place.length > 1 ? place[1].trim() : "");
      textCost.setText("\u20B9 " + clinic.getCharges());
      if (doctor.getDisplayedInfo().getProfilePictureUrl() != null) {
        ImageLoader.load(context, doctor.getDisplayedInfo().getProfilePictureUrl(), imageDoctor);
      } else {
        imageDoctor.setImageResource(R.drawable.doctor);
      }
      llContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onDoctorClicked(doctor);
        }
      });
    }
  }
}
