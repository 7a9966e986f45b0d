/*
 * Shows the doctors of the Hospital passed in the intent. The three chat extras are kept in fields
 * so that the click listener can forward them unchanged to DoctorProfileActivity, together with
 * the tapped doctor.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimero.adi.R;
import com.brimero.adi.adapters.DoctorsAdapter;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.Hospital;

/*
 * A hospital's doctors (extra hospital.tag, from the chat's doctors-in-vicinity answer); a tap
 * opens the doctor's profile with the chat id, problem and speciality of the chat.
 */
public class HospitalDoctorListActivity extends AppCompatActivity {
    /**
     * Held for the click listener, which copies them into each profile intent.
     */
    String chatId, userProblem, speciality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_doctor_list);
        // The hospital extra is required: its name sets the title and its doctors fill the list.
        Hospital hospital = (Hospital) getIntent().getSerializableExtra("hospital.tag");
        chatId = getIntent().getStringExtra("chat.id");
        userProblem = getIntent().getStringExtra("user.problem");
        speciality = getIntent().getStringExtra("doctor.speciality");
        setTitle(hospital.getName());

        RecyclerView rvDoctors = findViewById(R.id.rvDoctors);
        rvDoctors.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the hospital name along with its doctors.
        rvDoctors.setAdapter(new DoctorsAdapter(this, hospital.getDoctors(), hospital.getName(), new DoctorsAdapter.Listener() {
            @Override
            public void onDoctorClicked(Doctor doctor) {
                Intent intent = new Intent(HospitalDoctorListActivity.this, DoctorProfileActivity.class);
                intent.putExtra("doctor.tag", doctor);
                intent.putExtra("chat.id", chatId);
                intent.putExtra("user.problem", userProblem);
                intent.putExtra("doctor.speciality", speciality);
                startActivity(intent);
            }
        }));
    }
}
