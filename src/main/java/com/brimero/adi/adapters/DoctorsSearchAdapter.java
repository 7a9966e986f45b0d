/*
 * Lists favourite-doctor search results; each row shows a name, a phone number, a picture and a
 * heart that toggles the favourite flag. Tapping the card hands the doctor to
 * DoctorSelectListener. Tapping the heart flips the flag, removes the row from the shared list and
 * notifies the RecyclerView. It then posts or deletes the favourite on the server, sending the
 * session token. Server replies are logged, and any error_message they contain is shown as a
 * toast.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.brimero.adi.R;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.models.doctors.FavoriteDoctor;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The constructor replaces this with the caller's list, so removals made from the heart click
     * change the caller's list as well.
     */
    ArrayList<FavoriteDoctor> doctors = new ArrayList<>();
    Context context;
    DoctorSelectListener listener;

    public DoctorsSearchAdapter(Context context, ArrayList<FavoriteDoctor> doctors, DoctorSelectListener listener) {

        this.doctors = doctors;
        this.context = context;
        this.listener = listener;
    }

    public interface DoctorSelectListener {
        void onDoctorSelected(FavoriteDoctor doctor);

    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every row uses the doctor search card.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((BaseViewHolder) holder).itemView.setTag(position);
        // The row's tag has just been set to its position, and this guard binds only positions
        // inside the list.
        if (position < doctors.size()) {
            ((BaseViewHolder) holder).bind(doctors.get(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DoctorOfferViewHolder(parent, R.layout.viewholder_doctor_search);

    }


    /**
     * Search card with a picture, a name, a phone number and a heart whose drawable follows the
     * favourite flag.
     */
    public class DoctorOfferViewHolder extends BaseViewHolder<Serializable> {

        @BindView(R.id.imageDoctor)
        ImageView imageDoctor;
        @BindView(R.id.imgFav)
        ImageView imgFav;


        @BindView(R.id.tvDoctorName)
        TextView tvDoctorName;

        @BindView(R.id.tvDoctorNumber)
        TextView tvDoctorNumber;

        @BindView(R.id.cardView)
        CardView cardView;


        public DoctorOfferViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(final Serializable item) {
            // Other Serializable items are ignored, and the recycled row keeps what it showed
            // before.
            if (item instanceof FavoriteDoctor) {

                final FavoriteDoctor doctor = (FavoriteDoctor) item;

                tvDoctorName.setText(doctor.getDisplayName());
                tvDoctorNumber.setText(doctor.getPhoneNumber());
                // A missing picture URL falls back to the bundled doctor drawable.
                if (doctor.getProfilePictureUrl() == null) {
                    com.bumptech.glide.Glide.with(context)
                            .load(R.drawable.doctor)
                            .into(imageDoctor);
                } else {
                    com.bumptech.glide.Glide.with(context)
                            .load(doctor.getProfilePictureUrl())
                            .into(imageDoctor);
                }


                // The filled or black heart drawable is chosen from isFavorite on every bind, so
                // recycled rows show the current flag.
                if (doctor.isFavorite()) {
                    com.bumptech.glide.Glide.with(context)
                            .load(R.drawable.ic_heartbeat)
                            .into(imgFav);
                } else {
                    com.bumptech.glide.Glide.with(context)
                            .load(R.drawable.ic_heartbeat_black)
                            .into(imgFav);
                }


                // The listener captures doctor and item from this bind, and reads the position
                // from getAdapterPosition at tap time.
                imgFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // toggle the flag, drop the row from the list, then sync with the server
                        if (doctor.isFavorite()) {

                            doctors.get(getAdapterPosition()).setFavorite(false);
                            doctors.remove(getAdapterPosition());
                            DoctorsSearchAdapter.this.notifyItemRemoved(getAdapterPosition());


                            removeFavourite(((FavoriteDoctor) item).getPhoneNumber());
                        } else {

                            doctors.get(getAdapterPosition()).setFavorite(true);
                            doctors.remove(getAdapterPosition());
                            DoctorsSearchAdapter.this.notifyItemRemoved(getAdapterPosition());


                            addFavourite(((FavoriteDoctor) item).getPhoneNumber());

                        }

                    }
                });


                // A card tap passes the bound doctor object to the listener, not a position.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.onDoctorSelected(doctor);
                    }
                });


            }


        }
    }


    /**
     * Posts a JSON body with doctor_id set to the given phone number and the session id in the
     * x-access-token header. The call is asynchronous, and its result shows up only as a log line
     * and a toast.
     */
    public void addFavourite(String phone) {

        JSONObject object = new JSONObject();

        try {
            object.put("doctor_id", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://prod.clinic.example/api/users/favourite_doctor");
        request.setPriority(Priority.HIGH);
        request.addJSONObjectBody(object);

        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response of fav doc", response.toString());
                try {
                    // getString throws when error_message is absent, so a reply without it is only
                    // logged and no toast appears.
                    String error = response.getString("error_message");

                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                // A failed request is only logged; the list change made on tap stays in place.
                Log.e("Response of fav doc", anError.toString());
            }
        });

    }


    /**
     * Builds the same body and header as addFavourite but sends it as a DELETE to the same
     * endpoint.
     */
    public void removeFavourite(String phone) {

        JSONObject object = new JSONObject();
        try {
            object.put("doctor_id", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder request = AndroidNetworking.delete("https://prod.clinic.example/api/users/favourite_doctor");
        request.setPriority(Priority.HIGH);
        request.addJSONObjectBody(object);

        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e("Response of fav doc", response.toString());
                try {
                    // As in addFavourite, a reply without error_message skips the toast.
                    String error = response.getString("error_message");

                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                Log.e("Response of fav doc", anError.toString());
            }
        });

    }
}
