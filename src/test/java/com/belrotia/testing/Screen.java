/*
 * Reads and drives a Robolectric view tree as a person would. idleUntil runs the main looper until
 * a condition holds, and the waiting helpers here and in the other test classes all go through it,
 * so its 60-second limit bounds every wait. texts and withText walk the view tree depth-first and
 * count only shown views. tap, dialogWith and error build on those walks, and png renders the
 * decor view to a file.
 */
package com.belrotia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrotia.presentation.util.LocalizedFormatter;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** What a person sees: the texts on the screen, a picture of it, and waiting while the backend answers. */
public final class Screen {
    private Screen() {
    }

    /** Runs the main looper until the condition holds (io-thread calls to the backend post their results there). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is 60 seconds of real time, checked only after each pass.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Runs the tasks already due on the main looper before the condition is checked, so
            // even a condition that is true at once gets one idle pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the screen");
            }
            try {
                // The short sleep lets background threads answering the backend make progress
                // before the next pass.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown texts of a view tree, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, as a person would see it. An empty field
            // hinted "CPF" adds the line CPF.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        // Pre-order, so a group's own text comes before its children's texts.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown view whose text is the given one. */
    public static TextView withText(View view, String text) {
        // The whole text must match exactly, not as a substring. isShown also requires every
        // ancestor to be visible, and the first match in depth-first order wins.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The error a form field's TextInputLayout shows, or null. */
    public static String error(Activity activity, int field) {
        // Takes the field's grandparent to be the TextInputLayout. Any other layout fails the
        // cast.
        CharSequence error = ((TextInputLayout) activity.findViewById(field).getParent().getParent()).getError();
        return error == null ? null : error.toString();
    }

    /** An amount as the app shows it. */
    public static String money(float reais) {
        // Uses the app's own formatter, so the expected string follows the app's currency format.
        return LocalizedFormatter.getInstance().formatCurrency(reais);
    }

    /** Waits for a showing dialog with that text among its texts, and returns it. */
    public static android.app.Dialog dialogWith(String text) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        idleUntil(() -> {
            // The list may include dialogs that have since been dismissed, hence the isShowing
            // check.
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // A substring match over all the texts the dialog shows.
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a shown text as a person would: the click lands on its first clickable ancestor (a list row, a button). */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen:\n" + texts(root));
        }
        // Climbs from the text view to the first clickable ancestor, which receives the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Draws the activity's window into target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Never smaller than 1x1, because createBitmap rejects zero sizes, as for a window that is
        // not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolved against the working directory of the test run.
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
