/*
 * Values run from 0 to max and map linearly onto a clockwise sweep that starts at the top of the
 * circle. onDraw recomputes the drawing oval on every pass and paints, in order, the track, the
 * progress, the optional secondary progress, the ticks and the pointer. Touches are measured
 * against a unit circle around that oval. A press on the ring starts a drag, and each move turns
 * the angle into a value, guards against wrapping past the top, optionally snaps to a break point
 * and reports to the listener.
 */
package com.belrotia.shared.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular dial whose progress is picked by dragging the pointer around the circle. A secondary
 * progress is drawn over the progress, and break points mark the values a selection may stop on:
 * one every max / quantity from a starting value, plus custom coloured points.
 */
public class CircularSeekBar extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so 270 degrees puts value 0 at the top and
     * values grow clockwise.
     */
    private static final float START_ANGLE = 270f;
    private static final int POINTER_ALPHA_ON_TOUCH = 100;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint breakPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private final float circleStrokeWidth;
    private final float pointerRadius;
    private final float breakPointWidth;

    private Drawable pointerDrawable;
    private int max = 100;
    private int progress;
    private int secondaryProgress;
    private boolean secondaryProgressEnabled;
    private boolean isTouchEnabled = true;
    private boolean moveToBreakPoint = true;
    /**
     * True from a press on the ring until the drag ends; it makes the pointer translucent and
     * gates ACTION_MOVE handling.
     */
    private boolean isTracking;
    private int breakPointsQuantity;
    private int breakPointsFrom;
    // Each entry is {progress, color}.
    private final List<int[]> customBreakPoints = new ArrayList<>();
    private OnCircularSeekBarChangeListener onSeekBarChangeListener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp and become pixels here; at density 2 the stroke is 10 px, the pointer
        // radius 14 px and a tick 4 px long.
        float density = getResources().getDisplayMetrics().density;
        circleStrokeWidth = 5 * density;
        pointerRadius = 7 * density;
        breakPointWidth = 2 * density;
        setupStroke(circlePaint, Color.LTGRAY);
        setupStroke(progressPaint, Color.GREEN);
        setupStroke(secondaryProgressPaint, Color.BLUE);
        setupStroke(breakPointPaint, Color.DKGRAY);
        pointerPaint.setColor(Color.WHITE);
    }

    private void setupStroke(Paint paint, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleStrokeWidth);
        paint.setColor(color);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Values already set are clamped to the new range without telling the listener. A negative
        // max becomes 0, which leaves only one value.
        this.max = Math.max(max, 0);
        progress = clamp(progress);
        secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Programmatic changes report fromUser false, and a value equal to the current one after
        // clamping reports nothing.
        updateProgress(progress, false);
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        this.secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    public void setSecondaryProgressEnabled(boolean secondaryProgressEnabled) {
        this.secondaryProgressEnabled = secondaryProgressEnabled;
        invalidate();
    }

    /**
     * A dial without touch ignores dragging but still reports clicks and long clicks.
     */
    public void setIsTouchEnabled(boolean isTouchEnabled) {
        this.isTouchEnabled = isTouchEnabled;
        if (!isTouchEnabled) {
            // Ends any drag in progress, so the listener gets its onStopTrackingTouch and the
            // pointer is drawn opaque again.
            stopTracking();
        }
    }

    public void setPointerBitmap(@DrawableRes int drawableId) {
        pointerDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        invalidate();
    }

    /**
     * Splits max into this many equal steps, each end a break point; 0 leaves none.
     */
    public void setBreakPointsQuantity(int breakPointsQuantity) {
        this.breakPointsQuantity = breakPointsQuantity;
        invalidate();
    }

    /**
     * Value the equal steps start from.
     */
    public void setBreakPointsFrom(int breakPointsFrom) {
        this.breakPointsFrom = breakPointsFrom;
        invalidate();
    }

    /**
     * Removes the equal steps and the custom points.
     */
    public void clearBreakPoints() {
        breakPointsQuantity = 0;
        customBreakPoints.clear();
        invalidate();
    }

    public void addCustomBreakPointRes(int progress, @ColorRes int colorId) {
        // The colour is resolved to an int now. The value is neither clamped nor checked for
        // duplicates.
        customBreakPoints.add(new int[]{progress, ContextCompat.getColor(getContext(), colorId)});
        invalidate();
    }

    /**
     * Whether a dragged pointer snaps to the nearest break point; on by default.
     */
    public void moveProgressToABreakPoint(boolean moveToBreakPoint) {
        this.moveToBreakPoint = moveToBreakPoint;
    }

    /**
     * True when the dial has no break points or the progress is on one of them.
     */
    public boolean isTimeFractionSelectedAllowedToParking() {
        List<Integer> breakPoints = getBreakPoints();
        // Compares the progress with every point, regular and custom. With max 100 and 4 steps
        // from 0, a progress of 50 passes and 40 does not.
        return breakPoints.isEmpty() || breakPoints.contains(progress);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    private List<Integer> getBreakPoints() {
        List<Integer> breakPoints = new ArrayList<>();
        // Example: max 100 and 3 steps from 10 give a step of 33.33 and points 10, 43 and 77. The
        // next point, 110, exceeds max and ends the loop. From 0 the same call gives 0, 33, 67 and
        // 100.
        if (breakPointsQuantity > 0) {
            float step = (float) max / breakPointsQuantity;
            for (int i = 0; i <= breakPointsQuantity; i++) {
                int breakPoint = breakPointsFrom + Math.round(i * step);
                if (breakPoint > max) {
                    break;
                }
                breakPoints.add(breakPoint);
            }
        }
        // Custom points come after the regular ones, unsorted; drawBreakPoints relies on this
        // order to pick each point's colour.
        for (int[] customBreakPoint : customBreakPoints) {
            breakPoints.add(customBreakPoint[0]);
        }
        return breakPoints;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, max));
    }

    private void updateProgress(int newProgress, boolean fromUser) {
        newProgress = clamp(newProgress);
        if (newProgress == progress) {
            return;
        }
        progress = newProgress;
        invalidate();
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    private float progressToAngle(int value) {
        // With max 100 a value of 25 gives 360, which is three o'clock. With max 0 everything
        // stays at the top.
        return START_ANGLE + (max == 0 ? 0f : 360f * clamp(value) / max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    /**
     * Keeps room around the circle for the stroke and the pointer.
     */
    private void updateOval() {
        float pointerSize = pointerDrawable != null
                ? Math.max(pointerDrawable.getIntrinsicWidth(), pointerDrawable.getIntrinsicHeight()) / 2f
                : pointerRadius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200 px square without padding or drawable, with a 10 px stroke and a 14 px
        // pointer, gives a radius of 100 − 14 = 86 px.
        float radius = Math.min(width, height) / 2f - Math.max(circleStrokeWidth / 2f, pointerSize);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateOval();
        canvas.drawArc(oval, START_ANGLE, 360f, false, circlePaint);
        // The sweep is 360 × progress / max, so at max the arc closes the full circle.
        canvas.drawArc(oval, START_ANGLE, progressToAngle(progress) - START_ANGLE, false, progressPaint);
        if (secondaryProgressEnabled) {
            // Drawn after the progress arc, so where both cover the circle the secondary colour
            // shows.
            canvas.drawArc(oval, START_ANGLE, progressToAngle(secondaryProgress) - START_ANGLE, false, secondaryProgressPaint);
        }
        drawBreakPoints(canvas);
        drawPointer(canvas);
    }

    private void drawBreakPoints(Canvas canvas) {
        // A break point is a short segment of the circle breakPointWidth long.
        float sweep = (float) Math.toDegrees(breakPointWidth / Math.max(oval.width() / 2f, 1f));
        List<Integer> breakPoints = getBreakPoints();
        int regularCount = breakPoints.size() - customBreakPoints.size();
        for (int i = 0; i < breakPoints.size(); i++) {
            // Indexes below regularCount are the evenly spaced points in grey; the rest map one to
            // one onto customBreakPoints in insertion order.
            breakPointPaint.setColor(i < regularCount ? Color.DKGRAY : customBreakPoints.get(i - regularCount)[1]);
            canvas.drawArc(oval, progressToAngle(breakPoints.get(i)) - sweep / 2f, sweep, false, breakPointPaint);
        }
    }

    private void drawPointer(Canvas canvas) {
        double angle = Math.toRadians(progressToAngle(progress));
        // With y growing downward, the 270 degree start lands at the top centre.
        float x = (float) (oval.centerX() + oval.width() / 2f * Math.cos(angle));
        float y = (float) (oval.centerY() + oval.height() / 2f * Math.sin(angle));
        if (pointerDrawable != null) {
            int halfWidth = pointerDrawable.getIntrinsicWidth() / 2;
            int halfHeight = pointerDrawable.getIntrinsicHeight() / 2;
            pointerDrawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
            pointerDrawable.setAlpha(isTracking ? POINTER_ALPHA_ON_TOUCH : 255);
            pointerDrawable.draw(canvas);
            return;
        }
        pointerPaint.setAlpha(isTracking ? POINTER_ALPHA_ON_TOUCH : 255);
        canvas.drawCircle(x, y, pointerRadius, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view itself still detects clicks and long clicks.
        boolean handled = super.onTouchEvent(event);
        if (!isTouchEnabled) {
            return handled;
        }
        updateOval();
        // The offset is scaled by the radius, so the ring itself lies at distance 1. The radius is
        // floored at 1 px, so an empty oval cannot divide by zero.
        float dx = (event.getX() - oval.centerX()) / Math.max(oval.width() / 2f, 1f);
        float dy = (event.getY() - oval.centerY()) / Math.max(oval.height() / 2f, 1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnCircle(dx, dy)) {
                    isTracking = true;
                    // Keeps a scrolling parent from taking over the gesture once the drag has
                    // begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStartTrackingTouch(this);
                    }
                    // The first touch may jump anywhere on the ring, since the wrap guard applies
                    // only to dragging.
                    moveToTouch(dx, dy, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTracking) {
                    if (isOnCircle(dx, dy)) {
                        moveToTouch(dx, dy, true);
                    } else {
                        // Sliding off the ring ends the drag, and later moves are ignored until a
                        // new press lands on it.
                        stopTracking();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                break;
        }
        // Returns true whenever touch is enabled, even if the press missed the ring, so the rest
        // of that gesture comes to this view.
        return true;
    }

    /**
     * Within the stroke and the pointer around the circle, measured on the unit circle.
     */
    private boolean isOnCircle(float dx, float dy) {
        // The band is twice the larger of half the stroke and pointerRadius, scaled to the radius.
        // With 10 and 14 px and an 86 px radius it is about 0.33, so touches between about 58 and
        // 114 px from the centre count.
        float band = Math.max(circleStrokeWidth / 2f, pointerRadius) * 2f / Math.max(oval.width() / 2f, 1f);
        double distance = Math.hypot(dx, dy);
        return distance >= 1f - band && distance <= 1f + band;
    }

    private void moveToTouch(float dx, float dy, boolean dragging) {
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Puts the angle in 0 to 360, measured clockwise from the top. A touch at three o'clock
        // has atan2 0 and gives 90, which is value 25 at max 100. Just left of the top gives 359,
        // which rounds to max.
        float fromStart = ((angle - START_ANGLE) % 360f + 360f) % 360f;
        int newProgress = Math.round(max * fromStart / 360f);
        // Dragging across the start from one end to the other keeps the pointer at the end it came
        // from.
        if (dragging && Math.abs(newProgress - progress) > max / 2) {
            newProgress = progress > max / 2 ? max : 0;
        }
        if (moveToBreakPoint) {
            newProgress = nearestBreakPoint(newProgress);
        }
        if (newProgress != progress) {
            // A long click must not fire while the pointer is dragged.
            cancelLongPress();
        }
        // updateProgress clamps again, so a custom break point beyond max leaves the progress at
        // max.
        updateProgress(newProgress, true);
    }

    private int nearestBreakPoint(int value) {
        int nearest = value;
        int distance = Integer.MAX_VALUE;
        for (int breakPoint : getBreakPoints()) {
            // Strictly less keeps the earlier point on a tie: with points 0, 33, 67 and 100, a
            // value of 50 snaps to 33. With no points the value is returned unchanged.
            if (Math.abs(breakPoint - value) < distance) {
                distance = Math.abs(breakPoint - value);
                nearest = breakPoint;
            }
        }
        return nearest;
    }

    private void stopTracking() {
        // Returning early when no drag is active means every onStopTrackingTouch follows exactly
        // one onStartTrackingTouch.
        if (!isTracking) {
            return;
        }
        isTracking = false;
        invalidate();
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    public interface OnCircularSeekBarChangeListener {

        /**
         * fromUser is true for drags and false for setProgress; only real changes after clamping
         * are reported.
         */
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        /**
         * Called when a press lands on the ring, before the first onProgressChanged of that drag.
         */
        void onStartTrackingTouch(CircularSeekBar seekBar);

        /**
         * Called on release, on cancel, on sliding off the ring, or when touch is disabled during
         * a drag.
         */
        void onStopTrackingTouch(CircularSeekBar seekBar);
    }
}
