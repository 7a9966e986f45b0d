/*
 * Feeds an ExpandableListView with one group row per order and five labelled detail lines as that
 * order's children. Group and child views both come from the row helper, which fills the text1
 * view of a stock Android single-text layout. The details are rebuilt from the order model on each
 * count and content call, so they follow its current values. Positions serve as ids, and no child
 * can be selected.
 */
package com.brimero.adi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brimero.adi.models.OrderStatusModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Orders of the user: a group row per order, its details as the child rows. */
public class OrderStatusAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference and not copied, so changes the caller makes to this list reach the adapter
     * directly.
     */
    private final ArrayList<OrderStatusModel> orders;
    private final LayoutInflater inflater;

    public OrderStatusAdapter(Context context, ArrayList<OrderStatusModel> orders) {
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Both getChildrenCount and getChild go through this method, so a line added here changes the
     * count and the content together. A null model field prints as the word null through string
     * concatenation.
     */
    private List<String> details(OrderStatusModel order) {
        return Arrays.asList("Pharmacy: " + order.getPharmacy_name(), "Doctor: " + order.getDoctor_name(),
                "Delivery address: " + order.getDelivery_address(), "Agent: " + order.getAgent_name(),
                "Ordered on: " + order.getCreated_date());
    }

    /**
     * Reuses convertView when the list passes one, otherwise inflates the layout without attaching
     * it. Both stock layouts used here contain a text1 TextView, and the cast relies on that.
     */
    private View row(int layout, View convertView, ViewGroup parent, String text) {
        View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        return view;
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return details(orders.get(groupPosition)).size();
    }

    @Override
    public OrderStatusModel getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return details(orders.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow an order if the list's contents shift.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OrderStatusModel order = getGroup(groupPosition);
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent,
                "Order #" + order.getCustomer_order_id() + " - " + order.getOrder_status());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, convertView, parent, getChild(groupPosition, childPosition));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
