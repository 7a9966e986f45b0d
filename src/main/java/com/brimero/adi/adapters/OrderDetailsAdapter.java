/*
 * Supplies order line items to an AdapterView list and recycles row views through a MyViewHolder
 * stored in each row's tag. Each row shows the medicine name underlined, the calculated price
 * after a rupee sign, and the quantity, with fonts applied on every bind.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.models.OrderDetailItem;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {

    List<OrderDetailItem> items = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    AppHelper fontHelper;

    /**
     * Stores the given list without copying. The inflater is created once from the context and
     * used for all rows.
     */
    public OrderDetailsAdapter(Context context, List<OrderDetailItem> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public OrderDetailItem getItem(int position) {
        return items.get(position);
    }
    @Override
    public int getCount() {
        return items.size();
    }
    /**
     * Every position returns the list size as its id, so all rows share one id; for example, three
     * items each report 3.
     */
    @Override
    public long getItemId(int position) {
        return items.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // A new row is inflated and given a holder in its tag; a recycled row reuses the holder
        // already stored there.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_cart, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        OrderDetailItem orderDetailItem = getItem(position);
        myViewHolder.textMedicineName.setText(orderDetailItem.getMedicine_name());
        // OR-ing the underline flag has no further effect on recycled rows that already carry it.
        myViewHolder.textMedicineName.setPaintFlags(myViewHolder.textMedicineName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        String calculated_price = orderDetailItem.getCalculated_price();
        // concat throws NullPointerException when the calculated price is null. For example, a
        // price of "120" becomes "₹ 120".
        myViewHolder.textMedicineCost.setText("₹ ".concat(calculated_price));

        myViewHolder.textMedicinePacks.setText(orderDetailItem.getQuantity());

        // The shared AppHelper instance is fetched and the fonts are applied again on each call,
        // recycled rows included.
        fontHelper = AppHelper.getInstance();
        fontHelper.setFont(context.getAssets(), myViewHolder.textMedicineName, "Roboto-Medium.ttf");
        fontHelper.setFont(context.getAssets(), myViewHolder.textMedicineCost, "Roboto-Regular.ttf");
        fontHelper.setFont(context.getAssets(), myViewHolder.textMedicinePacks, "Roboto-Regular.ttf");
        return convertView;
    }

    public class MyViewHolder {
        @BindView(R.id.textMedicineName)
        TextView textMedicineName;
        @BindView(R.id.textMedicineCost)
        TextView textMedicineCost;
        @BindView(R.id.textMedicinePacks)
        TextView textMedicinePacks;


        /**
         * ButterKnife.bind fills the three fields from the row view, so the holder must be built
         * from a list_item_cart row.
         */
        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
