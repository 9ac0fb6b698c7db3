/*
 * Holds the state of one value button drawn through RemoteViews and identified by its view id:
 * whether it accepts presses and how many minutes it shows. Each mutator records the state locally
 * and writes the matching background, text color or label into the RemoteViews it is given.
 */
package com.belrotia.features.parking;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.belrotia.R;

import java.util.Locale;

public final class RemoteViewValueButton {

    private final int buttonId;

    private boolean enabled;
    /**
     * Minutes shown on the button; -1 until setTime is first called.
     */
    private int time;

    public RemoteViewValueButton(int buttonId) {
        this.buttonId = buttonId;
        this.enabled = true;
        this.time = -1;
    }

    public void enable(Context context, RemoteViews remoteViews, @DrawableRes int background, @ColorRes int color) {
        enabled = true;
        remoteViews.setInt(buttonId, "setBackgroundResource", background);
        remoteViews.setTextColor(buttonId, ContextCompat.getColor(context, color));
    }

    /**
     * A disabled button gets the gray background, and setButtonBackground leaves it alone until
     * enable is called.
     */
    public void disable(Context context, RemoteViews remoteViews) {
        remoteViews.setInt(buttonId, "setBackgroundResource", R.drawable.shape_gray_button);
        remoteViews.setTextColor(buttonId, ContextCompat.getColor(context, R.color.white));
        enabled = false;
    }

    /**
     * Negative minutes are clamped to 0 before the label is formatted.
     */
    public void setTime(RemoteViews remoteViews, int minutes) {
        if (minutes < 0) {
            this.time = 0;
        } else {
            this.time = minutes;
        }
        updateText(remoteViews);
    }

    public void setText(RemoteViews remoteViews, CharSequence text) {
        remoteViews.setTextViewText(buttonId, text);
    }

    public int getId() {
        return buttonId;
    }

    public int getTime() {
        return time;
    }

    public void setButtonBackground(RemoteViews remoteViews, @DrawableRes int drawableResId) {
        if (enabled) {
            remoteViews.setInt(buttonId, "setBackgroundResource", drawableResId);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Under an hour shows two-digit minutes (5 gives 05m), whole hours show hours only (120 gives
     * 2h), and anything else shows hours plus two-digit minutes (95 gives 1h35m).
     */
    private void updateText(RemoteViews remoteViews) {
        if (time < 60) {
            setText(remoteViews, String.format(Locale.US, "%02dm", time));
        } else if (time % 60 == 0) {
            setText(remoteViews, String.format(Locale.US, "%01dh", time / 60));
        } else {
            setText(remoteViews, String.format(Locale.US, "%01dh%02dm", time / 60, time % 60));
        }
    }
}
