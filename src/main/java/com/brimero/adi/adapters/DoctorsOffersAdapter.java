/*
 * Feeds a RecyclerView one flat list of doctors followed by hospitals, shows each entry as a card
 * and sends taps back through OfferClickListener. The adapter keeps the two lists and the
 * listener. Its inner view holders read context and listener from it, so they can only exist
 * inside an adapter instance. getItemViewType picks a holder type and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then maps the flat position to a doctor, a hospital or a
 * fixed string and passes it to the holder's bind.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimero.adi.R;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.Hospital;
import com.brimero.adi.models.doctors.WorkingDetails;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorsOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The constructor overwrites these empty initial lists, so the adapter reads and later clears
     * the very lists the caller passed in.
     */
    ArrayList<Doctor> doctors = new ArrayList<>();
    ArrayList<Hospital> hospitals = new ArrayList<>();
    Context context;
    OfferClickListener listener;

    /**
     * Nothing is copied or checked here; a null list fails at the first getItemCount call.
     */
    public DoctorsOffersAdapter(Context context, ArrayList<Doctor> doctors, ArrayList<Hospital> hospitals, OfferClickListener listener) {
        this.hospitals = hospitals;
        this.doctors = doctors;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each holder's bind installs a click listener that calls one of these methods.
     */
    public interface OfferClickListener {
        void onManualLocationClick();

        void onOnlineDoctorClick(Doctor doctor);

        void onClinicDoctorClick(Doctor doctor);

        void onHospitalClick(Hospital hospital);
    }

    @Override
    public int getItemCount() {
        // One row per doctor and one per hospital; for example, 3 doctors and 2 hospitals give 5
        // rows.
        return doctors.size() + hospitals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below the combined size gets type 0, so doctors and hospitals are both
        // inflated as DoctorOfferViewHolder. The method returns 2 only for positions at or past
        // the count.
        if (position < (doctors.size() + hospitals.size()))
            return 0;
        return 2;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // doctors come first, then hospitals, then the manual-location entry
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (position < doctors.size()) {
            viewHolder.bind(doctors.get(position));
            return;
        }
        // For example, with 3 doctors and 2 hospitals, position 4 gives hospital index 1, the
        // second hospital. An index at or past the hospital count binds the fixed string instead.
        int positionHosp = position - doctors.size();
        if (positionHosp < hospitals.size())
            viewHolder.bind(hospitals.get(positionHosp));
        else
            viewHolder.bind("manual location");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds the clinic/hospital card, type 1 the online doctor card, and any other
        // value the manual location card, each with its own layout.
        if (viewType == 0)

            return new DoctorOfferViewHolder(parent, R.layout.viewholder_doctor_offer);

        else if (viewType == 1)
            return new OnlineDoctorOfferViewHolder(parent, R.layout.viewholder_online_doctor_offer);
        else
            return new ManualLocationViewHolder(parent, R.layout.viewholder_location_manual);
    }


    /**
     * Shows either a clinic doctor or a hospital in the same card layout, chosen by the runtime
     * type of the item.
     */
    public class DoctorOfferViewHolder extends BaseViewHolder<Serializable> {

        @BindView(R.id.imageDoctor)
        ImageView imageDoctor;

        @BindView(R.id.tvDoctorName)
        TextView tvDoctorName;

        @BindView(R.id.tvDoctorSpeciality)
        TextView tvDoctorSpeciality;

        @BindView(R.id.fees)
        TextView fees;

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.online_available)
        TextView online_available;

        public DoctorOfferViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(Serializable item) {
            // Any item that is not a Doctor is cast to Hospital, so only those two types may be
            // bound here.
            if (item instanceof Doctor) {

                // Zero marks a bound as not yet set: the first charge fills both bounds, and later
                // charges widen them. For example, charges 500, 300, 800 give min 300 and max 800.
                // A charge of 0 is overwritten by the next non-zero one, and with no working
                // details both bounds stay 0.
                int maxCharges = 0;
                int minCharges = 0;

                final Doctor doctor = (Doctor) item;
                for (WorkingDetails workingDetail : doctor.getWorkingDetails()) {

                    int charges = workingDetail.getCharges();

                    if (minCharges == 0)
                        minCharges = charges;
                    if (maxCharges == 0)
                        maxCharges = charges;
                    if (maxCharges < charges)
                        maxCharges = charges;
                    if (minCharges > charges)
                        minCharges = charges;
                }
                // Equal bounds show one amount, such as ₹ 500; an empty list shows ₹ 0. Otherwise
                // the text is a range, such as ₹ 300 - ₹ 800.
                if (minCharges == maxCharges) {
                    fees.setText("₹ " + minCharges);
                    fees.setVisibility(View.VISIBLE);
                } else {
                    fees.setText("₹ " + minCharges + " - " + "₹ " + maxCharges);
                    fees.setVisibility(View.VISIBLE);
                }

                tvDoctorName.setText(doctor.getDisplayedInfo().getDisplayedName());
                online_available.setVisibility(View.VISIBLE);
                online_available.setText("Clinic");
                // Only the first sub-specialty is shown, so each doctor must carry at least one.
                tvDoctorSpeciality.setText(doctor.getDisplayedInfo().getAreas().getSubSpecialty().get(0));

                // A doctor with no picture URL gets the bundled doctor drawable through Glide.
                if (doctor.getDisplayedInfo().getProfilePictureUrl() != null) {
                    ImageLoader.loadImage(context, doctor.getDisplayedInfo().getProfilePictureUrl(), imageDoctor);
                } else if (doctor.getDisplayedInfo().getProfilePictureUrl() == null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(R.drawable.doctor)
                            .into(imageDoctor);
                }


                // The listener is set again on every bind, so a recycled card always reports the
                // doctor it shows now.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.onClinicDoctorClick(doctor);

                    }
                });

            } else {


                final Hospital hospital = (Hospital) item;

                tvDoctorName.setText(hospital.getName());
                // Text and visibility are reset here because the card may be recycled from a
                // doctor row, which made fees and the label visible.
                tvDoctorSpeciality.setText("");
                fees.setVisibility(View.GONE);
                online_available.setVisibility(View.GONE);

                // A hospital with no picture URL falls back to the hospital drawable.
                if (hospital.getProfilePictureUrl() != null) {
                    ImageLoader.loadImage(context, hospital.getProfilePictureUrl(), imageDoctor);

                } else {
                    com.bumptech.glide.Glide.with(context)
                            .load(R.drawable.hospital)
                            .into(imageDoctor);
                }

                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.onHospitalClick(hospital);
                    }
                });

            }

        }
    }


    /**
     * Card for a doctor seen online. It is labelled Online and priced from the doctor's online
     * fees rather than a range of clinic charges.
     */
    public class OnlineDoctorOfferViewHolder extends BaseViewHolder<Serializable> {

        @BindView(R.id.imageDoctor)
        ImageView imageDoctor;

        @BindView(R.id.tvDoctorName)
        TextView tvDoctorName;

        @BindView(R.id.tvDoctorSpeciality)
        TextView tvDoctorSpeciality;


        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.online_available)
        TextView online_available;

        @BindView(R.id.fees)
        TextView fees;

        public OnlineDoctorOfferViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(Serializable item) {
            // The item is cast without a check, so only Doctor instances may reach this holder.
            final Doctor doctor = (Doctor) item;
            online_available.setVisibility(View.VISIBLE);
            online_available.setText("Online");
            tvDoctorName.setText(doctor.getDisplayedInfo().getDisplayedName());
            tvDoctorSpeciality.setText(doctor.getDisplayedInfo().getAreas().getSubSpecialty().get(0));
            tvDoctorSpeciality.setMaxLines(1);
            fees.setText( "\u20B9 " + doctor.getOnline_availability().getFees().toString());
            fees.setVisibility(View.VISIBLE);

            if (doctor.getDisplayedInfo().getProfilePictureUrl() != null) {
                ImageLoader.loadImage(context, doctor.getDisplayedInfo().getProfilePictureUrl(), imageDoctor);
            } else if (doctor.getDisplayedInfo().getProfilePictureUrl() == null) {
                com.bumptech.glide.Glide.with(context)
                        .load(R.drawable.doctor)
                        .into(imageDoctor);
            }

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onOnlineDoctorClick(doctor);

                }
            });
        }
    }


    /**
     * Fixed card whose bound string is ignored; tapping it only calls onManualLocationClick.
     */
    public class ManualLocationViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.cardView)
        CardView cardView;

        public ManualLocationViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(String item) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onManualLocationClick();

                }
            });
        }
    }

    /**
     * The lists belong to the caller, so clearing them here also empties the caller's lists.
     * notifyDataSetChanged then redraws the whole list with zero rows.
     */
    public void clearOffers() {
        doctors.clear();
        hospitals.clear();
        notifyDataSetChanged();
    }
}
