/*
 * Shows doctor offer cards in a RecyclerView, one card per Doctor in the list given to the
 * constructor. getItemViewType returns 1 for every position, so onCreateViewHolder builds an
 * online-offer card for each row. Code 0 would give a clinic card with a fee range, and any other
 * code a manual-location card. Each doctor card's bind fills in name, first sub-specialty, fee
 * text and photo, and routes card taps to the matching Listener callback. The context field is
 * used for image loading in both doctor cards.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.WorkingDetails;
import com.brimero.adi.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineDoctorsOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Listener listener;
    Context context;
    /**
     * The constructor replaces this empty list with its argument, which it stores without copying.
     */
    ArrayList<Doctor> doctors =new ArrayList<>();

    public OnlineDoctorsOffersAdapter(Context context, ArrayList<Doctor> doctors, Listener listener){
        this.context=context;
        this.listener=listener;
        this.doctors=doctors;

    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Raw cast: every holder here extends BaseViewHolder, so bind takes the Doctor whatever
        // the holder's type parameter is. The position check skips binding for any position past
        // the end of the list.
        BaseViewHolder baseViewHolder = ((BaseViewHolder)holder);

        if(position < doctors.size())
            baseViewHolder.bind(doctors.get(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     // Code 0 maps to the clinic card, 1 to the online card, and anything else to the
     // manual-location card.
     if(viewType == 0) {
         return new DoctorOfferViewHolder(parent, R.layout.viewholder_doctor_offer);
     }
     else if(viewType == 1) {
         return new OnlineDoctorOfferViewHolder(parent, R.layout.viewholder_online_doctor_offer);
     }
     else
     {
         return new ManualLocationViewHolder(parent, R.layout.viewholder_location_manual);
     }
    }

    /**
     * Every row reports type 1, the online card.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

  /**
   * Clinic card showing a fee range taken from the doctor's working details. Data that is not a
   * Doctor leaves the card unbound.
   */
  public class DoctorOfferViewHolder extends BaseViewHolder<Serializable>{
      @BindView(R.id.imageDoctor) ImageView imageDoctor;
      @BindView(R.id.tvDoctorName) TextView tvDoctorName;
      @BindView(R.id.tvDoctorSpeciality) TextView tvDoctorSpeciality;
      @BindView(R.id.fees) TextView fees;
      @BindView(R.id.cardView) CardView cardView;
      @BindView(R.id.online_available) TextView online_available;

      public DoctorOfferViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
          super(parent, layout);
      }

      @Override
      public void bind(Serializable data) {
          if(data instanceof Doctor) {
              Doctor doctor=(Doctor)data;

              // Zero marks min and max as unset, so the first nonzero charge seeds both. For
              // example, charges 300, 500, 200 give min 200 and max 500. A leading 0 followed by
              // 400 gives 400 for both, because the zero is overwritten. 400 followed by 0 gives
              // min 0 and max 400. With no working details, both stay 0.
              int charges = 0;
              int minCharges = 0;
              int maxCharges = 0;

              for (WorkingDetails workingDetails : doctor.getWorkingDetails()) {
                  charges = workingDetails.getCharges();
                  if (minCharges == 0) {
                      minCharges = charges;
                  }
                  if (maxCharges == 0) {
                      maxCharges = charges;
                  }

                  /* Set maxCharges */
                  if (maxCharges < charges) {
                      maxCharges = charges;
                  }

                  /* Set minCharges */
                  if (minCharges > charges) {
                      minCharges = charges;
                  }
              }
              // Equal bounds show one amount after the rupee sign, e.g. ₹ 400. Otherwise the range
              // is shown, e.g. ₹ 200 - ₹ 500.
              if (minCharges == maxCharges) {
                  fees.setText("\u20B9 " + minCharges);
                  fees.setVisibility(View.VISIBLE);
              } else {
                  fees.setText("\u20B9 " + minCharges + " - " + "\u20B9 " + maxCharges);
                  fees.setVisibility(View.VISIBLE);
              }
              tvDoctorName.setText(doctor.getDisplayedInfo().getDisplayedName());
              online_available.setVisibility(View.VISIBLE);
              online_available.setText("Clinic");
              // Shows only the first sub-specialty; an empty list throws
              // IndexOutOfBoundsException.
              tvDoctorSpeciality.setText( doctor.getDisplayedInfo().getAreas().getSubSpecialty().get(0));
              // A profile URL goes to ImageLoader; without one, Glide loads the bundled doctor
              // drawable into the same view.
              if (doctor.getDisplayedInfo().getProfilePictureUrl() != null) {
                  ImageLoader.load(context, doctor.getDisplayedInfo().getProfilePictureUrl(), imageDoctor);
              } else if (doctor.getDisplayedInfo().getProfilePictureUrl() == null) {
                  Glide.with(context)
                          .load(R.drawable.doctor)
                          .into(imageDoctor);
              }
              // The listener is set again on every bind, so a tap reports the doctor currently
              // bound to this card.
              cardView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      listener.onDoctorClicked(doctor);
                  }
              });
          }
      }
  }
    /**
     * Online card: "Online" label, single-line speciality, and a flat fee from the doctor's online
     * availability.
     */
    public class OnlineDoctorOfferViewHolder extends BaseViewHolder<Serializable>{
        @BindView(R.id.imageDoctor) ImageView imageDoctor;
        @BindView(R.id.tvDoctorName) TextView tvDoctorName;
        @BindView(R.id.tvDoctorSpeciality) TextView tvDoctorSpeciality;
        @BindView(R.id.fees) TextView fees;
        @BindView(R.id.cardView) CardView cardView;
        @BindView(R.id.online_available) TextView online_available;



        public OnlineDoctorOfferViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        @Override
        public void bind(Serializable data) {


                // Cast without a type check, unlike the clinic card, so data that is not a Doctor
                // throws ClassCastException.
                Doctor doctor=(Doctor)data;

                online_available.setVisibility(View.VISIBLE);
                online_available.setText("Online");
                tvDoctorName.setText(doctor.getDisplayedInfo().getDisplayedName());
                tvDoctorSpeciality.setText( doctor.getDisplayedInfo().getAreas().getSubSpecialty().get(0));
                tvDoctorSpeciality.setMaxLines(1);
                // Flat fee after the rupee sign; for example, a fee whose string form is 500 shows
                // as ₹ 500.
                fees.setText("\u20B9 "+doctor.getOnline_availability().getFees().toString());
                fees.setVisibility(View.VISIBLE);
                if (doctor.getDisplayedInfo().getProfilePictureUrl() != null) {
                    ImageLoader.load(context, doctor.getDisplayedInfo().getProfilePictureUrl(), imageDoctor);
                } else if (doctor.getDisplayedInfo().getProfilePictureUrl() == null) {
                    Glide.with(context)
                            .load(R.drawable.doctor)
                            .into(imageDoctor);
                }
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onOnlineDoctorClicked(doctor);
                    }
                });

        }
    }

    /**
     * Card that ignores its bound String and only reports taps through onManualLocationClicked.
     */
    public class ManualLocationViewHolder extends BaseViewHolder<String>{
        @BindView(R.id.cardView) CardView cardView;

        public ManualLocationViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        @Override
        public void bind(String data) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onManualLocationClicked();
                }
            });
        }
    }
    /**
     * Callbacks for clinic-card, online-card and manual-location taps.
     */
    public interface Listener{
      void onDoctorClicked(Doctor doctor);
      void onManualLocationClicked();
      void onOnlineDoctorClicked(Doctor doctor);
    }
}
