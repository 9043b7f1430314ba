/*
 * Turns a list of DayItems into equal-width text columns laid side by side. Each applyData call
 * discards the previous columns and builds new ones, so it can be called again with fresh data.
 */
package com.ixsadex.ahwal.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsadex.ahwal.model.DayItem;
import com.ixsadex.ahwal.util.ActivityUtils;
import com.ixsadex.ahwal.util.DateUtils;

import java.util.List;

/**
 * The weather screen's next hours: one column per item with its time, temperature and condition.
 */
public class ForecastComponent extends LinearLayout {

    public ForecastComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list leaves the component with no children; a null list throws when the loop
     * starts.
     */
    public void applyData(List<DayItem> items) {
        removeAllViews();
        for (DayItem item : items) {
            TextView column = new TextView(getContext());
            column.setGravity(Gravity.CENTER);
            // Each column has three lines: the time as HH:mm, the formatted temperature, and the
            // condition text that ActivityUtils builds from the item's id and description.
            column.setText(DateUtils.format(item.time, DateUtils.TimeFormat.HH_mm) + "\n"
                    + ActivityUtils.formatTemperature(item.temperature, getContext()) + "\n"
                    + ActivityUtils.getConditionText(item.id, item.description, getContext()));
            // Width 0 with weight 1 splits the row evenly, so four items each take a quarter of
            // the width whatever their text length.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
