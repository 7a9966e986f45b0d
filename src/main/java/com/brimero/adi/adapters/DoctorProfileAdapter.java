/*
 * Builds a doctor profile screen in a RecyclerView. Position 0 is a header for the Doctor, and
 * each later position shows one TimingItemView, either a clinic location or a free time slot.
 * getItemViewType picks the row kind, onCreateViewHolder maps that kind to a holder and layout,
 * and onBindViewHolder passes the doctor or timings.get(position - 1) to that holder's bind. The
 * header fills all its views once, in its constructor, from the adapter's fields. User actions go
 * back through AdapterListener as a booking, a cancellation or a chosen free time.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimero.adi.R;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.models.ClinicInfo;
import com.brimero.adi.models.DoctorFreeTime;
import com.brimero.adi.models.TimingItemView;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class DoctorProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only by the header holder. Its displayed info must be non-null because the name,
     * speciality and picture are read from it without a check.
     */
    Doctor doctor;
    ArrayList<TimingItemView> timings = new ArrayList<>();
    AdapterListener listener;
    /**
     * When true, the header shows the cancel link and puts the booked slot on the button instead
     * of wiring the button to booking.
     */
    boolean cancellable = false;
    /**
     * Read only when cancellable is true, where it is handed to DateUtils for both the date and
     * the time on the button.
     */
    String slotKey = null;
    boolean showBookButton = false;


    /**
     * Callbacks for the three user actions on this screen; a null listener makes any of those
     * clicks throw.
     */
    public interface AdapterListener {
        void onFreeTimeSelected(DoctorFreeTime freeTime);
        void onCancelClicked();
        void onBookClicked();
    }


    public DoctorProfileAdapter(Context context, Doctor doctor, ArrayList<TimingItemView> timings,
                                AdapterListener listener, boolean cancellable,
                                String slotKey, boolean showBookButton) {
        this.doctor = doctor;
        this.timings = timings;
        this.cancellable = cancellable;
        this.slotKey = slotKey;
        this.showBookButton = showBookButton;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // One extra row for the header; timings must not be null.
        return timings.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: timings [ClinicInfo, DoctorFreeTime, DoctorFreeTime] gives view types 0, 1, 2,
        // 2 for positions 0 to 3, so list order is display order.
        return position == 0 ? 0 : timings.get(position-1) instanceof ClinicInfo ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a BaseViewHolder, so this raw cast holds for
        // all positions.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if(position == 0){
            baseViewHolder.bind(doctor);
        }else{
            baseViewHolder.bind(timings.get(position-1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 0 or 1 falls through to a free time row.
        if(viewType == 0){
            return new DoctorProfileHeaderViewHolder(parent, R.layout.viewholder_doctor_profile_header);
        }else if(viewType == 1){
            return new ClinicLocationViewHolder(parent, R.layout.viewholder_doctor_profile_location);
        }else{
            return new FreeTimeViewHolder(parent, R.layout.viewholder_free_time);
        }
    }


    /**
     * All work happens in the constructor and bind is empty, so rebinding position 0 changes no
     * views after the holder is created.
     */
    public class DoctorProfileHeaderViewHolder extends BaseViewHolder<Doctor> {
        @BindView(R.id.ivDoctorProfile) ImageView ivDoctorProfile;
        @BindView(R.id.tvDrNumber) TextView tvDrNumber;
        @BindView(R.id.tvDoctorSpeciality) TextView tvDoctorSpeciality;
        @BindView(R.id.tvExperienceYears) TextView tvExperienceYears;
        @BindView(R.id.tvLicenceNumber) TextView tvLicenceNumber;
        @BindView(R.id.tvCancelAppointment) TextView tvCancelAppointment;
        @BindView(R.id.btnGetAppointment) Button btnGetAppointment;

        public DoctorProfileHeaderViewHolder(ViewGroup parent, int layout){
            super(parent, layout);

            // The bound views are used right after super returns, so they must already be filled
            // by then.
            tvDrNumber.setText(doctor.getDisplayedInfo().getDisplayedName());

            // A non-empty council string is shown; in every other case the view is hidden, because
            // the else-if covers exactly what remains.
            if(doctor.getRegCouncil() != null && !doctor.getRegCouncil().isEmpty()){
                tvLicenceNumber.setText(doctor.getRegCouncil());
            }else if(doctor.getRegCouncil() == null || doctor.getRegCouncil().isEmpty()){
                tvLicenceNumber.setVisibility(View.GONE);
            }

            // Example: 7 gives "7 years of practice"; 0 or missing displayed info hides the view.
            if(doctor.getDisplayedInfo() != null && doctor.getDisplayedInfo().getExpYears() != 0){
                tvExperienceYears.setText(Integer.toString(doctor.getDisplayedInfo().getExpYears()).concat(" years of practice"));
            }else if(doctor.getDisplayedInfo() == null || doctor.getDisplayedInfo().getExpYears() == 0){
                tvExperienceYears.setVisibility(View.GONE);
            }

            tvDoctorSpeciality.setText(doctor.getDisplayedInfo().getAreas().getSpecality());

            // With a null URL, the image view keeps whatever its layout gives it.
            if(doctor.getDisplayedInfo().getProfilePictureUrl() != null)
                ImageLoader.loadImage(parent.getContext(), doctor.getDisplayedInfo().getProfilePictureUrl(), ivDoctorProfile);

            // Show book appointment button whenever required
            btnGetAppointment.setVisibility(showBookButton ? View.VISIBLE : View.GONE);

            // When cancellable, show the cancel option and put the booked slot on the button
            if(!cancellable){
                // When not cancellable, the button starts a booking, and the cancel link keeps the
                // visibility set in its layout.
                btnGetAppointment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onBookClicked();
                    }
                });
            }else if(cancellable){
                // The button still shows only if showBookButton is true, but its click listener is
                // not set on this path.
                tvCancelAppointment.setVisibility(View.VISIBLE);
                tvCancelAppointment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCancelClicked();
                    }
                });
                // Shows "<date> at <time>", with both parts taken from the same slotKey; a null
                // result from either DateUtils call would throw at concat.
                btnGetAppointment.setText(DateUtils.normalizeDate(slotKey).concat(" at ").concat(DateUtils.formatTime(slotKey)));
            }

        }

        @Override
        public void bind(Doctor item) {
            // No implementation required
        }
    }


    /**
     * Row for ClinicInfo entries; it shows the item's getContent text.
     */
    public class ClinicLocationViewHolder extends BaseViewHolder<TimingItemView> {

        @BindView(R.id.tvLocationName) TextView tvLocationName;

        public ClinicLocationViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);

        }

        @Override
        public void bind(TimingItemView item) {
            tvLocationName.setText(item.getContent());
        }
    }


    /**
     * Row for every non-ClinicInfo entry; tapping its container reports the slot to the listener.
     */
    public class FreeTimeViewHolder extends BaseViewHolder<TimingItemView> {

        @BindView(R.id.tvTime) TextView tvTime;

        public FreeTimeViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void bind(TimingItemView item) {
            tvTime.setText(item.getContent());
        }

        @OnClick(R.id.cvContainer)
        public void onContainerClicked(){

            // Reads timings at its position minus one and casts it; that entry must be a DoctorFreeTime or
            // a ClassCastException is thrown.
            listener.onFreeTimeSelected((DoctorFreeTime) timings.get(getAdapterPosition()-1));
        }
    }
}
