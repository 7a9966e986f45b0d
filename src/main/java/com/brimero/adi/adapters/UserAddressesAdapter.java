/*
 * Lists the user's saved addresses in a RecyclerView and adds one final "add more" row.
 * getItemViewType marks the row at index addresses.size() as type 100 and every other row as 200.
 * onCreateViewHolder turns those types into an AddMoreAddressViewHolder or an
 * AddressItemViewHolder, and onBindViewHolder passes the holder either its address or an empty
 * string. Edit, remove and add taps are not handled here; they go to the AddressActionListener
 * given at construction.
 */
package com.brimero.adi.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimero.adi.R;
import com.brimero.adi.models.responses.UserAddressViewItem;
import com.brimero.adi.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class UserAddressesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class AddressItemViewHolder extends BaseViewHolder<UserAddressViewItem> {
        @BindView(R.id.tvAddressIndexTitle)
        TextView tvAddressIndexTitle;

        @BindView(R.id.etAddress)
        EditText etAddress;

        @BindView(R.id.ivClose)
        ImageView ivClose;


        public AddressItemViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(UserAddressViewItem itemData) {
            // Titles count from one, so a getAdapterPosition() of 0 shows "Location 1".
            tvAddressIndexTitle.setText("Location ".concat(Integer.toString(getAdapterPosition()+1)));
            // Joins the two address lines with a comma and no space; concat throws if either line
            // is null.
            etAddress.setText(itemData.getAddress1().concat(",").concat(itemData.getAddress2()));
            ivClose.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.etAddress)
        public void onEditAddressClicked(){
            listener.onEdit(getAdapterPosition());
        }

        @OnClick(R.id.ivClose)
        public void onItemRemoved() {
            listener.onRemove(getAdapterPosition());
        }
    }

    public class AddMoreAddressViewHolder extends BaseViewHolder<String> {
        public AddMoreAddressViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(String item) {

        }

        @OnClick(R.id.layoutAddLocations)
        public  void onAddClicked() {
            listener.onAddMore();
        }
    }

    ArrayList<UserAddressViewItem> addresses;
    AddressActionListener listener;

    public UserAddressesAdapter(ArrayList<UserAddressViewItem> addressesList,
                                AddressActionListener listener) {
        this.listener = listener;
        this.addresses = addressesList;
    }

    // One extra row at the end for the "add more" entry
    @Override
    public int getItemCount() {
        return addresses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With two addresses the count is 3 and only position 2 gets type 100; these numbers must
        // match the test in onCreateViewHolder.
        return position == addresses.size() ? 100 : 200;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object viewitem;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if(position < addresses.size()) {
            viewitem = addresses.get(position);
        }else{
            // The add-more row carries no data, so it gets an empty string, which its bind
            // ignores.
            viewitem = "";
        }
        baseViewHolder.bind(viewitem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 100) {
            return new AddMoreAddressViewHolder(parent, R.layout.viewholder_address_add_more);
        } else {
            return new AddressItemViewHolder(parent, R.layout.viewholder_address_entry);
        }
    }

    public void setAddresses(ArrayList<UserAddressViewItem> addresses) {
        // Replaces the held list reference and redraws all rows, including the add-more row.
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void addAddress(UserAddressViewItem item) {
        // Appends to the held list, which is the same object the caller passed in, then redraws
        // every row.
        this.addresses.add(item);
        notifyDataSetChanged();
    }

    public interface AddressActionListener {
        public void onRemove(int position);
        public void onEdit(int position);
        public void onAddMore();
    }
}
