/*
 * Shows an order screen: a toolbar titled "Order" whose back icon closes the activity, over an
 * ItemsFragment built from an optional prescription tag in the launching intent.
 */
package com.brimero.adi.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimero.adi.Fragment.ItemsFragment;
import com.brimero.adi.R;

public class OrderActivity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Stays 0 when the intent carries no prescription.tag extra.
     */
    private long prescriptionTag = 0l;

    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ImageView ivBack = toolbar.findViewById(R.id.ivBack);
        TextView tvTitle = toolbar.findViewById(R.id.tvToolbarTitle);
        tvTitle.setText("Order");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Replaces whatever is in the container and uses the fragment's simple class name as both its
     * tag and its back-stack name.
     */
    public void addFragment(int containerViewId, AppCompatActivity activity, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);

        // The tag is read only when the extra is present; otherwise the default of 0 is passed on.
        if (getIntent() != null && getIntent().hasExtra("prescription.tag")) {
            prescriptionTag = getIntent().getLongExtra("prescription.tag", 0l);
        }

        setupToolbar();
        // Not added to the back stack, so pressing back leaves the activity instead of emptying
        // the frame.
        addFragment(R.id.mainFrame, this, ItemsFragment.newInstance(prescriptionTag), false);
    }
}
