/*
 * Shows a tappable list of pre-saved addresses, each with its first and second line in one
 * TextView separated by a newline. There is only one view type: onCreateViewHolder always inflates
 * viewholder_address_selection, and onBindViewHolder casts the holder and hands it the address at
 * that position. A tap on the text calls the AddressSelectListener with getAdapterPosition(), and the listener
 * decides what happens next.
 */
package com.brimero.adi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimero.adi.R;
import com.brimero.adi.models.responses.PreSavedUserAddress;

import java.util.ArrayList;

public class UserLocationViewAddressesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public class UserAddressViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLocationAddress)
        TextView tvLocationAddress;

        public UserAddressViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * address1 is used as is, so it must not be null, while a null address2 becomes an empty
         * second line. Example: "Home" with "xFlat 2" shows "Home" above "Flat 2".
         */
        public void bind(PreSavedUserAddress address) {
            // A non-empty second line is shown without its first character
            if (address.getAddress2() != null && !address.getAddress2().isEmpty())
                tvLocationAddress.setText(address.getAddress1().concat("\n").concat(address.
                        getAddress2().substring(1, address.getAddress2().length())));
            else
                tvLocationAddress.setText(address.getAddress1().concat("\n")
                        .concat(address.getAddress2() == null ? "" : address.getAddress2()));
        }

        @OnClick(R.id.tvLocationAddress)
        public void onAddressClicked() {
            listener.onAddressSelected(getAdapterPosition());
        }

    }

    ArrayList<PreSavedUserAddress> addresses;
    AddressSelectListener listener;

    public UserLocationViewAddressesAdapter(ArrayList<PreSavedUserAddress> addresses, AddressSelectListener listener) {
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There are no extra rows; the count equals the list size, so an empty list shows nothing.
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserAddressViewholder) holder).bind(addresses.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.viewholder_address_selection, parent, false);
        return new UserAddressViewholder(view);
    }

    public interface AddressSelectListener {
        public void onAddressSelected(int position);
    }
}
