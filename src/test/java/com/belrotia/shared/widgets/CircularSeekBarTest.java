package com.belrotia.shared.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircularSeekBarTest {

    @Test
    public void aTouchOnTheDialSnapsToTheNearestBreakPointUnlessTouchIsOff() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CircularSeekBar dial = new CircularSeekBar(screen);
        FrameLayout frame = new FrameLayout(screen);
        frame.addView(dial, new ViewGroup.LayoutParams(200, 200));
        screen.setContentView(frame);
        frame.measure(0, 0);
        frame.layout(0, 0, 200, 200);
        dial.setMax(120);
        dial.setBreakPointsQuantity(4);
        int[] reported = {-1};
        dial.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
                reported[0] = fromUser ? progress : -2;
            }
            @Override public void onStartTrackingTouch(CircularSeekBar seekBar) { }
            @Override public void onStopTrackingTouch(CircularSeekBar seekBar) { }
        });

        touch(dial, 40);
        assertEquals(30, dial.getProgress());
        assertEquals(30, reported[0]);
        assertTrue(dial.isTimeFractionSelectedAllowedToParking());
        touch(dial, 80);
        assertEquals(90, dial.getProgress());

        dial.moveProgressToABreakPoint(false);
        touch(dial, 100);
        assertEquals(100, dial.getProgress());
        assertFalse(dial.isTimeFractionSelectedAllowedToParking());

        dial.setIsTouchEnabled(false);
        touch(dial, 60);
        assertEquals(100, dial.getProgress());
    }

    /** Taps the circle where the given progress of 120 lies (from the top, clockwise). */
    private static void touch(CircularSeekBar dial, int progress) {
        double angle = Math.toRadians(270 + 360.0 * progress / 120);
        float radius = 93;
        float x = 100 + (float) (radius * Math.cos(angle));
        float y = 100 + (float) (radius * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
