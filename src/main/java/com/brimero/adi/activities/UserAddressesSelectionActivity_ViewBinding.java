/*
 * Fills the three view fields of UserAddressesSelectionActivity from the inflated layout and nulls
 * them again on unbind. No click listeners are attached here.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class UserAddressesSelectionActivity_ViewBinding implements Unbinder {
  private UserAddressesSelectionActivity target;

  public UserAddressesSelectionActivity_ViewBinding(UserAddressesSelectionActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes the lookup throw, so the layout must
    // contain all three.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", RelativeLayout.class);
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
  }

  @Override
  public void unbind() {
    UserAddressesSelectionActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.llContainer = null;
    target.dotProgressBar = null;
  }
}
