/*
 * Assigns OrderStatus's three view fields from the inflated layout by ID and type, and unbind
 * later sets them back to null, releasing the views.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class OrderStatus_ViewBinding implements Unbinder {
  private OrderStatus target;

  public OrderStatus_ViewBinding(OrderStatus target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'listView'", ExpandableListView.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.imageNoData, "field 'imageNoData'", ImageView.class);
    target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderStatus target = this.target;
    // Unbinding twice is an error here: the first call nulls target, so a second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.imageNoData = null;
    target.dotProgressBar = null;
  }
}
