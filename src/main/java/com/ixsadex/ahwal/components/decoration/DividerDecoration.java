/*
 * Draws in onDrawOver, after the children, so each line lies on top of row content at the bottom
 * edge of every visible child.
 */
package com.ixsadex.ahwal.components.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line under each row; inset keeps the line clear of the row's left and right edges.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int inset;

    public DividerDecoration(Context context, boolean inset) {
        this(context, inset, "#DDDDDD");
    }

    public DividerDecoration(Context context, boolean inset, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails at construction.
        paint.setColor(Color.parseColor(color));
        // Converts 16dp to pixels: at density 2.0 the inset is 32 px on each side. With false the
        // inset is 0 and the line spans the full padded width.
        this.inset = inset ? Math.round(16 * context.getResources().getDisplayMetrics().density) : 0;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom();
            // The line runs from the left padding plus inset to the width minus the right padding
            // minus inset. The Paint keeps its default stroke width of 0, which Android draws as a
            // hairline.
            canvas.drawLine(parent.getPaddingLeft() + inset, y, parent.getWidth() - parent.getPaddingRight() - inset, y, paint);
        }
    }
}
