/*
 * Connects DoctorSearchActivity's two view fields to views in a layout and later clears them. The
 * constructor looks up each view by id and fails if it is missing or of the wrong type. unbind
 * sets both fields to null.
 */
package com.brimero.adi.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimero.adi.R;

public class DoctorSearchActivity_ViewBinding implements Unbinder {
    private DoctorSearchActivity target;

    public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerViewDocter = Utils.findRequiredViewAsType(source, R.id.recyclerViewDocter, "field " +
                "'recyclerViewDocter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorSearchActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.recyclerViewDocter = null;
    }
}
