/*
 * Subclasses pass the drag and swipe directions and still have to supply onSwiped. This class
 * refuses every move, and during a leftward swipe it paints the uncovered strip and right-aligned
 * action text before the superclass shifts the row. setActionText and setBackgroundColor take
 * effect on the next draw.
 */
package com.ixsadex.ahwal.components.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * Swipe handling for a list whose rows are removed by a swipe: while a row is swiped, its freed
 * space shows the background colour with the action text.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String actionText = "";

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, Context context) {
        super(dragDirs, swipeDirs);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Converts 16sp to pixels through scaledDensity, so the text follows the user's font-size
        // setting. The same value also serves as the text's right padding in onChildDraw.
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every drag-to-reorder move, whatever dragDirs allows.
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only a left swipe (negative dX) gets a background; a right swipe or a dX of 0 draws
        // nothing extra.
        if (dX < 0) {
            View item = viewHolder.itemView;
            // The rectangle reaches back from the row's right edge by the swipe distance: with
            // right 1080 and dX -300, it covers x from 780 to 1080.
            canvas.drawRect(item.getRight() + dX, item.getTop(), item.getRight(), item.getBottom(), backgroundPaint);
            float padding = textPaint.getTextSize();
            // Centres the text vertically. Ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline down from the row's middle.
            float baseline = (item.getTop() + item.getBottom()) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(actionText, item.getRight() - padding, baseline, textPaint);
        }
        // Called after the background is drawn, so the superclass still applies its shift of the
        // row's view.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
