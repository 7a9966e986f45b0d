/*
 * Wires up the views of DoctorFullInfoWithTimingsActivity. The constructor looks up the toolbar
 * title, list and progress bar by id and stores them in the activity's fields, then makes the back
 * button call onBackClicked. unbind reverses this by clearing those fields and the click listener.
 * It nulls the target first, so a second unbind throws IllegalStateException.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class DoctorFullInfoWithTimingsActivity_ViewBinding implements Unbinder {
    private DoctorFullInfoWithTimingsActivity target;

    /**
     * Held only so that unbind can remove its click listener.
     */
    private View backButton;

    public DoctorFullInfoWithTimingsActivity_ViewBinding(final DoctorFullInfoWithTimingsActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
        backButton = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a double tap does not call onBackClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DoctorFullInfoWithTimingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvData = null;
        target.dotProgressBar = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
