/*
 * Wires up the views of DoctorProfileActivity. The constructor looks up the profile list, sheet
 * container and progress bar by id and stores them in the activity's fields, then makes the close
 * icon call onCloseClicked. unbind clears those fields and the listener after nulling the target,
 * so calling it twice throws IllegalStateException.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class DoctorProfileActivity_ViewBinding implements Unbinder {
    private DoctorProfileActivity target;

    /**
     * Held only so that unbind can detach its click listener.
     */
    private View closeButton;

    public DoctorProfileActivity_ViewBinding(final DoctorProfileActivity target, View source) {
        this.target = target;

        View view;
        target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
        // findRequiredView fails at bind time if the layout lacks this id, and its message names
        // the bound method.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClicked'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DoctorProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProfile = null;
        target.rlContainer = null;
        target.dotProgressBar = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
