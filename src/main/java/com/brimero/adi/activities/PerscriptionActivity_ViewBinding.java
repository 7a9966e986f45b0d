/*
 * Connects PerscriptionActivity's fields to views from the inflated layout and forwards list item
 * clicks to listItemClick. The list view serves both as a field and as the click source; it is
 * kept separately so unbind can detach the listener after clearing the fields. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class PerscriptionActivity_ViewBinding implements Unbinder {
  private PerscriptionActivity target;

  private View viewListPrescription;

  public PerscriptionActivity_ViewBinding(final PerscriptionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description names both uses for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.listPrescription, "field 'listPrescription' and method 'listItemClick'");
    target.listPrescription = Utils.castView(view, R.id.listPrescription, "field 'listPrescription'", ListView.class);
    // Held so unbind can remove the click listener from this exact view after the target's fields
    // are nulled.
    viewListPrescription = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, item view and row id are ignored.
        target.listItemClick(position);
      }
    });
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.imageNoData, "field 'imageNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    PerscriptionActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPrescription = null;
    target.dotProgressBar = null;
    target.imageNoData = null;

    ((AdapterView<?>) viewListPrescription).setOnItemClickListener(null);
    viewListPrescription = null;
  }
}
