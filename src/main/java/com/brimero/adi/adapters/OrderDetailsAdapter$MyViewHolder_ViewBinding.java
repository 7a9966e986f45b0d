/*
 * Fills the three text fields of an OrderDetailsAdapter.MyViewHolder from its row view by id, and
 * fails when any id is missing or is not a TextView. ButterKnife.bind in MyViewHolder's
 * constructor reaches this class, and unbind does nothing.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class OrderDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public OrderDetailsAdapter$MyViewHolder_ViewBinding(OrderDetailsAdapter.MyViewHolder target, View source) {
      target.textMedicineName = Utils.findRequiredViewAsType(source, R.id.textMedicineName, "field 'textMedicineName'", TextView.class);
      target.textMedicineCost = Utils.findRequiredViewAsType(source, R.id.textMedicineCost, "field 'textMedicineCost'", TextView.class);
      target.textMedicinePacks = Utils.findRequiredViewAsType(source, R.id.textMedicinePacks, "field 'textMedicinePacks'", TextView.class);
      }

    @Override
    public void unbind() {
    }
  }
