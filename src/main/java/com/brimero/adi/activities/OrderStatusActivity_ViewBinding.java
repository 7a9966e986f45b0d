/*
 * Wires OrderStatusActivity's view fields to views from the inflated layout and clears them again.
 * The constructor looks up each required view by ID and casts it to the field's type; unbind nulls
 * the fields and the stored target.
 */
package com.brimero.adi.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class OrderStatusActivity_ViewBinding implements Unbinder {
    private OrderStatusActivity target;

    public OrderStatusActivity_ViewBinding(OrderStatusActivity target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'listView'", ExpandableListView.class);
        target.dotProgressBar = Utils.findRequiredViewAsType(source, R.id.dot_progress_bar, "field 'dotProgressBar'", DotProgressBar.class);
        target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderStatusActivity target = this.target;
        // A second call returns quietly, because the first already set target to null.
        if (target == null) return;
        this.target = null;

        target.listView = null;
        target.dotProgressBar = null;
        target.textNoData = null;
    }
}
