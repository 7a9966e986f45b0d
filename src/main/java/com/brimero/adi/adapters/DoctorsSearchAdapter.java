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

import c.b.f.g_2;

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
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((BaseViewHolder) holder).itemView.setTag(position);
        if (position < doctors.size()) {
            ((BaseViewHolder) holder).bind(doctors.get(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DoctorOfferViewHolder(parent, R.layout.viewholder_doctor_search);

    }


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
            if (item instanceof FavoriteDoctor) {

                final FavoriteDoctor doctor = (FavoriteDoctor) item;

                tvDoctorName.setText(doctor.getDisplayName());
                tvDoctorNumber.setText(doctor.getPhoneNumber());
                if (doctor.getProfilePictureUrl() == null) {
                    com.bumptech.glide.e_2.t(context)
                            .s(R.drawable.doctor)
                            .t0(imageDoctor);
                } else {
                    com.bumptech.glide.e_2.t(context)
                            .t(doctor.getProfilePictureUrl())
                            .t0(imageDoctor);
                }


                if (doctor.isFavorite()) {
                    com.bumptech.glide.e_2.t(context)
                            .s(R.drawable.ic_heartbeat)
                            .t0(imgFav);
                } else {
                    com.bumptech.glide.e_2.t(context)
                            .s(R.drawable.ic_heartbeat_black)
                            .t0(imgFav);
                }


                imgFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // toggle the flag, drop the row from the list, then sync with the server
                        if (doctor.isFavorite()) {

                            doctors.get(j()).setFavorite(false);
                            doctors.remove(j());
                            DoctorsSearchAdapter.this.j(j());


                            removeFavourite(((FavoriteDoctor) item).getPhoneNumber());
                        } else {

                            doctors.get(j()).setFavorite(true);
                            doctors.remove(j());
                            DoctorsSearchAdapter.this.j(j());


                            addFavourite(((FavoriteDoctor) item).getPhoneNumber());

                        }

                    }
                });


                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.onDoctorSelected(doctor);
                    }
                });


            }


        }
    }


    public void addFavourite(String phone) {

        JSONObject object = new JSONObject();

        try {
            object.put("doctor_id", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        c.b.c.a_2.l request = c.b.a_2.d("https://prod.clinic.example/api/users/favourite_doctor");
        request.x(c.b.c.e_2.HIGH);
        request.t(object);

        request.s("x-access-token", MiscUtils.getSessionId());
        request.v().p(new g_2() {
            @Override
            public void b(JSONObject response) {
                Log.e("Response of fav doc", response.toString());
                try {
                    String error = response.getString("error_message");

                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(ANError anError) {
                Log.e("Response of fav doc", anError.toString());
            }
        });

    }


    public void removeFavourite(String phone) {

        JSONObject object = new JSONObject();
        try {
            object.put("doctor_id", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        c.b.c.a_2.l request = c.b.a_2.a("https://prod.clinic.example/api/users/favourite_doctor");
        request.x(c.b.c.e_2.HIGH);
        request.t(object);

        request.s("x-access-token", MiscUtils.getSessionId());
        request.v().p(new g_2() {
            @Override
            public void b(JSONObject response) {

                Log.e("Response of fav doc", response.toString());
                try {
                    String error = response.getString("error_message");

                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(ANError anError) {
                Log.e("Response of fav doc", anError.toString());
            }
        });

    }
}
