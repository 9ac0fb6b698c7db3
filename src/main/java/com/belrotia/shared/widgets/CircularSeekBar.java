package com.belrotia.shared.widgets;

import android.content.Context;
import android.content.res.TypedArray;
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

import com.belrotia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular dial whose progress is picked by dragging the pointer around the circle. A secondary
 * progress is drawn over the progress, and break points mark the values a selection may stop on:
 * one every max / quantity from a starting value, plus custom coloured points.
 */
public class CircularSeekBar extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint breakPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private final float circleStrokeWidth;
    private final float circleXRadius;
    private final float circleYRadius;
    private final float startAngle;
    private final float totalDegrees;
    private final boolean lockEnabled;
    private final boolean moveOutsideCircle;
    private final boolean maintainEqualCircle;
    private final boolean useCustomRadii;
    private final int pointerColor;
    private final int pointerAlphaOnTouch;
    private final int pointerHaloColor;
    private final int pointerHaloColorOnTouch;
    private final float pointerRadius;
    private final float pointerHaloWidth;
    private final float pointerHaloBorderWidth;
    private final int breakPointColor;
    private final float breakPointWidth;

    private Drawable pointerDrawable;
    private int max;
    private int progress;
    private int secondaryProgress;
    private boolean secondaryProgressEnabled;
    private boolean isTouchEnabled = true;
    private boolean moveToBreakPoint = true;
    private boolean isTracking;
    private int breakPointsQuantity;
    private int breakPointsFrom;
    // Each entry is {progress, color}.
    private final List<int[]> customBreakPoints = new ArrayList<>();
    private OnCircularSeekBarChangeListener onSeekBarChangeListener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar, defStyleAttr, 0);
        circleStrokeWidth = a.getDimension(R.styleable.CircularSeekBar_circle_stroke_width, 5 * density);
        circleXRadius = a.getDimension(R.styleable.CircularSeekBar_circle_x_radius, 30 * density);
        circleYRadius = a.getDimension(R.styleable.CircularSeekBar_circle_y_radius, 30 * density);
        startAngle = a.getFloat(R.styleable.CircularSeekBar_start_angle, 270f);
        float endAngle = a.getFloat(R.styleable.CircularSeekBar_end_angle, 270f);
        // Equal start and end angles make a whole circle.
        float degrees = ((endAngle - startAngle) % 360f + 360f) % 360f;
        totalDegrees = degrees == 0f ? 360f : degrees;
        lockEnabled = a.getBoolean(R.styleable.CircularSeekBar_lock_enabled, true);
        moveOutsideCircle = a.getBoolean(R.styleable.CircularSeekBar_move_outside_circle, false);
        maintainEqualCircle = a.getBoolean(R.styleable.CircularSeekBar_maintain_equal_circle, true);
        useCustomRadii = a.getBoolean(R.styleable.CircularSeekBar_use_custom_radii, false);
        pointerColor = a.getColor(R.styleable.CircularSeekBar_pointer_color, Color.WHITE);
        pointerAlphaOnTouch = a.getInt(R.styleable.CircularSeekBar_pointer_alpha_ontouch, 100);
        pointerHaloColor = a.getColor(R.styleable.CircularSeekBar_pointer_halo_color, Color.TRANSPARENT);
        pointerHaloColorOnTouch = a.getColor(R.styleable.CircularSeekBar_pointer_halo_color_ontouch, pointerHaloColor);
        pointerRadius = a.getDimension(R.styleable.CircularSeekBar_pointer_radius, 7 * density);
        pointerHaloWidth = a.getDimension(R.styleable.CircularSeekBar_pointer_halo_width, 0f);
        pointerHaloBorderWidth = a.getDimension(R.styleable.CircularSeekBar_pointer_halo_border_width, 0f);
        pointerDrawable = a.getDrawable(R.styleable.CircularSeekBar_pointer_drawable);
        breakPointColor = a.getColor(R.styleable.CircularSeekBar_break_point_color, Color.DKGRAY);
        breakPointWidth = a.getDimension(R.styleable.CircularSeekBar_break_point_width, 2 * density);
        max = Math.max(a.getInt(R.styleable.CircularSeekBar_max, 100), 0);
        progress = clamp(a.getInt(R.styleable.CircularSeekBar_progress, 0));
        secondaryProgress = clamp(a.getInt(R.styleable.CircularSeekBar_secondary_progress, 0));
        secondaryProgressEnabled = a.getBoolean(R.styleable.CircularSeekBar_secondary_progress_enabled, false);

        setupStroke(circlePaint, a.getColor(R.styleable.CircularSeekBar_circle_color, Color.LTGRAY));
        setupStroke(progressPaint, a.getColor(R.styleable.CircularSeekBar_circle_progress_color, Color.GREEN));
        setupStroke(secondaryProgressPaint, a.getColor(R.styleable.CircularSeekBar_circle_secondary_progress_color, Color.BLUE));
        setupStroke(breakPointPaint, breakPointColor);
        fillPaint.setColor(a.getColor(R.styleable.CircularSeekBar_circle_fill, Color.TRANSPARENT));
        a.recycle();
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
        this.max = Math.max(max, 0);
        progress = clamp(progress);
        secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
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
        return breakPoints.isEmpty() || breakPoints.contains(progress);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    private List<Integer> getBreakPoints() {
        List<Integer> breakPoints = new ArrayList<>();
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
        return startAngle + (max == 0 ? 0f : totalDegrees * clamp(value) / max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maintainEqualCircle) {
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }

    /**
     * Keeps room around the circle for the stroke and the pointer.
     */
    private void updateOval() {
        float rx;
        float ry;
        if (useCustomRadii) {
            rx = circleXRadius;
            ry = circleYRadius;
        } else {
            float pointerSize = pointerDrawable != null
                    ? Math.max(pointerDrawable.getIntrinsicWidth(), pointerDrawable.getIntrinsicHeight()) / 2f
                    : pointerRadius + pointerHaloWidth + pointerHaloBorderWidth;
            float inset = Math.max(circleStrokeWidth / 2f, pointerSize);
            rx = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - inset;
            ry = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - inset;
            if (maintainEqualCircle) {
                rx = ry = Math.min(rx, ry);
            }
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - rx, cy - ry, cx + rx, cy + ry);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateOval();
        if (fillPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawOval(oval, fillPaint);
        }
        canvas.drawArc(oval, startAngle, totalDegrees, false, circlePaint);
        canvas.drawArc(oval, startAngle, progressToAngle(progress) - startAngle, false, progressPaint);
        if (secondaryProgressEnabled) {
            canvas.drawArc(oval, startAngle, progressToAngle(secondaryProgress) - startAngle, false, secondaryProgressPaint);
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
            breakPointPaint.setColor(i < regularCount ? breakPointColor : customBreakPoints.get(i - regularCount)[1]);
            canvas.drawArc(oval, progressToAngle(breakPoints.get(i)) - sweep / 2f, sweep, false, breakPointPaint);
        }
    }

    private void drawPointer(Canvas canvas) {
        double angle = Math.toRadians(progressToAngle(progress));
        float x = (float) (oval.centerX() + oval.width() / 2f * Math.cos(angle));
        float y = (float) (oval.centerY() + oval.height() / 2f * Math.sin(angle));
        if (pointerDrawable != null) {
            int halfWidth = pointerDrawable.getIntrinsicWidth() / 2;
            int halfHeight = pointerDrawable.getIntrinsicHeight() / 2;
            pointerDrawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
            pointerDrawable.setAlpha(isTracking ? pointerAlphaOnTouch : 255);
            pointerDrawable.draw(canvas);
            return;
        }
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(isTracking ? pointerHaloColorOnTouch : pointerHaloColor);
        canvas.drawCircle(x, y, pointerRadius + pointerHaloWidth, pointerPaint);
        if (pointerHaloBorderWidth > 0) {
            pointerPaint.setStyle(Paint.Style.STROKE);
            pointerPaint.setStrokeWidth(pointerHaloBorderWidth);
            pointerPaint.setColor(pointerColor);
            canvas.drawCircle(x, y, pointerRadius + pointerHaloWidth + pointerHaloBorderWidth / 2f, pointerPaint);
            pointerPaint.setStyle(Paint.Style.FILL);
        }
        pointerPaint.setColor(pointerColor);
        if (isTracking) {
            pointerPaint.setAlpha(pointerAlphaOnTouch);
        }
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
        float dx = (event.getX() - oval.centerX()) / Math.max(oval.width() / 2f, 1f);
        float dy = (event.getY() - oval.centerY()) / Math.max(oval.height() / 2f, 1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnCircle(dx, dy)) {
                    isTracking = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStartTrackingTouch(this);
                    }
                    moveToTouch(dx, dy, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTracking) {
                    if (moveOutsideCircle || isOnCircle(dx, dy)) {
                        moveToTouch(dx, dy, true);
                    } else {
                        stopTracking();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                break;
        }
        return true;
    }

    /**
     * Within the stroke and the pointer around the circle, measured on the unit circle.
     */
    private boolean isOnCircle(float dx, float dy) {
        float band = (Math.max(circleStrokeWidth / 2f, pointerRadius + pointerHaloWidth) * 2f)
                / Math.max(Math.min(oval.width(), oval.height()) / 2f, 1f);
        double distance = Math.hypot(dx, dy);
        return distance >= 1f - band && distance <= 1f + band;
    }

    private void moveToTouch(float dx, float dy, boolean dragging) {
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((angle - startAngle) % 360f + 360f) % 360f;
        if (fromStart > totalDegrees) {
            // In the gap of an open arc: the nearer end.
            fromStart = fromStart - totalDegrees < (360f - fromStart) ? totalDegrees : 0f;
        }
        int newProgress = Math.round(max * fromStart / totalDegrees);
        // Dragging across the start from one end to the other keeps the pointer at the end it came
        // from.
        if (dragging && lockEnabled && Math.abs(newProgress - progress) > max / 2) {
            newProgress = progress > max / 2 ? max : 0;
        }
        if (moveToBreakPoint) {
            newProgress = nearestBreakPoint(newProgress);
        }
        if (newProgress != progress) {
            // A long click must not fire while the pointer is dragged.
            cancelLongPress();
        }
        updateProgress(newProgress, true);
    }

    private int nearestBreakPoint(int value) {
        int nearest = value;
        int distance = Integer.MAX_VALUE;
        for (int breakPoint : getBreakPoints()) {
            if (Math.abs(breakPoint - value) < distance) {
                distance = Math.abs(breakPoint - value);
                nearest = breakPoint;
            }
        }
        return nearest;
    }

    private void stopTracking() {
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

        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }
}
