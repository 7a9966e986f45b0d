/*
 * Connects the address activity's toolbar title, list and progress bar to its fields, and routes
 * back-button clicks to onBackClicked. The constructor fills the fields from the layout. unbind
 * clears them and detaches the click listener.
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

public class EnhancedUserAddressesActivtiy_ViewBinding implements Unbinder {
  private EnhancedUserAddressesActivtiy target;

  private View backButton;

  public EnhancedUserAddressesActivtiy_ViewBinding(final EnhancedUserAddressesActivtiy target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a view with this id is missing or is not of the given type, so layout
    // and field must stay in step.
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'textToolbar'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    backButton = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnhancedUserAddressesActivtiy target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textToolbar = null;
    target.rvData = null;
    target.dotProgressBar = null;

    // The listener is detached before the reference is dropped, so the button no longer calls back
    // into the finished activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
