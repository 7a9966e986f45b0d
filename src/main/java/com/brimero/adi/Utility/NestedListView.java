/*
 * A ListView that, unless its height is fixed, sizes itself to the summed height of its first 99
 * item views plus dividers, capped by the parent's limit, so it can sit inside another scrolling
 * container. It also listens to its own scroll and touch events. For adapters longer than 99
 * items, while the stored scroll state equals SCROLL_STATE_FLING, it shifts the list by one pixel.
 */
package com.brimero.adi.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView implements View.OnTouchListener, AbsListView.OnScrollListener
{
    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own scroll and touch listener, so a later setOnScrollListener or
        // setOnTouchListener call replaces these handlers.
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpec;
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSpec = getMeasuredHeight();
        } else {
            heightSpec = 0;

            final ListAdapter adapter = getAdapter();
            if (adapter != null && !adapter.isEmpty()) {
                // measure at most the first 99 items
                for (int i = 0; i < adapter.getCount() && i < 99; i++)
                {
                    // Each item view is created fresh with no recycled view and is only measured,
                    // never attached; ViewGroup items get wrap-content layout params first.
                    View itemView = adapter.getView(i, null, this);
                    if (itemView instanceof ViewGroup)
                        itemView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemView.measure(widthMeasureSpec, heightMeasureSpec);
                    heightSpec += itemView.getMeasuredHeight();
                }
                // Dividers are counted once per measured item, not between items: three items of
                // 40 pixels with a 1-pixel divider give 120 + 3 = 123.
                heightSpec += (getDividerHeight() * Math.min(adapter.getCount(), 99));
            }

            // Under AT_MOST the total is cut to the available size, so 123 with a limit of 100
            // becomes 100; under UNSPECIFIED the full sum stays.
            if (heightMode == MeasureSpec.AT_MOST && heightSpec > heightSize) {
                if (heightSpec > heightSize) {
                    heightSpec = heightSize;
                }
            }
        }
        setMeasuredDimension(getMeasuredWidth(), heightSpec);
    }

    private int scrollState = -1;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstItem, int visibleItemCount, int totalItemCount) {
        if (this.getAdapter() != null) {
            // only for lists with more than 99 items
            if (this.getAdapter().getCount() > 99) {
                if(scrollState == SCROLL_STATE_FLING) {
                    scrollBy(0, -1);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.getAdapter() != null) {
            // only for lists with more than 99 items
            if (this.getAdapter().getCount() > 99) {
                if(scrollState == SCROLL_STATE_FLING) {
                    scrollBy(0, 1);
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the list's normal scrolling still
        // handles it.
        return false;
    }
}
