/*
 * Base class for RecyclerView holders. The constructor inflates the given layout using the parent
 * without attaching it, then binds ButterKnife views on this holder, and subclasses fill those
 * views in bind.
 */
package com.brimero.adi.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(
                LayoutInflater.from(parent.getContext())
                        .inflate(layoutRes, parent, false));

        // Must come after super, because itemView is only set once the inflated view has been
        // passed up.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T data);
}
