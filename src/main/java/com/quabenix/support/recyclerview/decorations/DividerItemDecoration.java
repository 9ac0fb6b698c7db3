/*
 * Reads the theme's listDivider drawable once and reserves its intrinsic size after each row in
 * getItemOffsets. In onDraw it sets the drawable's bounds from each child's edge, margin and
 * translation before drawing it. With no such drawable, both steps do nothing.
 */
package com.quabenix.support.recyclerview.decorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider after each row, inset by the divider padding at both ends.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int dividerPadding;

    public DividerItemDecoration(Context context) {
        this(context, LinearLayout.VERTICAL, 0);
    }

    /**
     * @param orientation      LinearLayout(Manager).VERTICAL for dividers below rows, HORIZONTAL
     *                         for dividers right of them
     * @param dividerPaddingPx inset at both ends of each divider
     */
    public DividerItemDecoration(Context context, int orientation, int dividerPaddingPx) {
        // The drawable comes from the context's theme. getDrawable returns null when the theme
        // defines none, which both overrides check.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
        this.dividerPadding = dividerPaddingPx;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;

        boolean vertical = orientation == LinearLayout.VERTICAL;
        // start and end span the list's padded inner edge, less dividerPadding at each end. For
        // example, width 1080, no list padding and dividerPadding 16 give 16 to 1064.
        int start = (vertical ? parent.getPaddingLeft() : parent.getPaddingTop()) + dividerPadding;
        int end = (vertical ? parent.getWidth() - parent.getPaddingRight()
                : parent.getHeight() - parent.getPaddingBottom()) - dividerPadding;

        // Only attached children are walked, so dividers are drawn for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding translationY keeps the divider under a row that is animating.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(start, top, end, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, start, left + divider.getIntrinsicWidth(), end);
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.setEmpty();
        } else if (orientation == LinearLayout.VERTICAL) {
            // The bottom offset makes room for the divider below every row, the last row included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
