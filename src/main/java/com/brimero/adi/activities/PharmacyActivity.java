/*
 * Shows the pharmacy layout and sends the user to MainActivity as a fresh task, whether they tap
 * the close icon or press back.
 */
package com.brimero.adi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimero.adi.R;

public class PharmacyActivity extends Activity {
    @BindView(R.id.ivClose)
    ImageView ivClose;


    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before MainActivity starts,
        // so back from MainActivity cannot return here or to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; MainActivity is then started on a cleared task.
        super.onBackPressed();
        navigateToMain();
    }

    @OnClick(R.id.ivClose)
    public void onCloseClicked() {
        navigateToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);

        ButterKnife.bind(this);
    }
}
