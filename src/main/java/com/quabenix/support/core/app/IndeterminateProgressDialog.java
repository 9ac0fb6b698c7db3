/*
 * Shows an AlertDialog whose body is a circular indeterminate spinner beside a message line, built
 * in code rather than inflated. The static show overloads fill in defaults (not cancelable, no
 * cancel listener). The string-resource forms resolve ids through ResourceHelper, and then all of
 * them reach the five-argument CharSequence form, which configures and shows the dialog. The
 * message TextView exists only once onCreate has built the layout, so setMessage stores text in
 * the message field until then and onCreate replays it.
 */
package com.quabenix.support.core.app;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.quabenix.support.R;
import com.quabenix.support.core.helpers.ResourceHelper;

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class IndeterminateProgressDialog extends AlertDialog {

    private TextView tvMessage;

    private CharSequence message;

    public static IndeterminateProgressDialog show(Context context, CharSequence title,
                                                   CharSequence message) {
        return show(context, title, message, false);
    }

    public static IndeterminateProgressDialog show(Context context, CharSequence title,
                                                   CharSequence message, boolean cancelable) {
        return show(context, title, message, cancelable, null);
    }

    public static IndeterminateProgressDialog show(Context context, CharSequence title,
                                                   CharSequence message, boolean cancelable,
                                                   OnCancelListener cancelListener) {
        IndeterminateProgressDialog dialog = new IndeterminateProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static IndeterminateProgressDialog show(Context context, @StringRes int titleId,
                                                   @StringRes int messageId) {
        return show(context, titleId, messageId, false);
    }

    public static IndeterminateProgressDialog show(Context context, @StringRes int titleId,
                                                   @StringRes int messageId, boolean cancelable) {
        return show(context, titleId, messageId, cancelable, null);
    }

    public static IndeterminateProgressDialog show(Context context, @StringRes int titleId,
                                                   @StringRes int messageId, boolean cancelable,
                                                   OnCancelListener cancelListener) {
        // An id of 0 yields null here instead of a resource lookup.
        CharSequence title = ResourceHelper.getText(context, titleId);
        CharSequence message = ResourceHelper.getText(context, messageId);
        return show(context, title, message, cancelable, cancelListener);
    }

    public IndeterminateProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = createLayout();
        // setView runs before super.onCreate so the custom view is already set when AlertDialog's
        // own onCreate builds its content.
        setView(view);
        // createLayout has just assigned tvMessage, so this call now writes the stored text into
        // the view instead of storing it again.
        if (message != null) {
            setMessage(message);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Once the view exists the text goes straight to it and the message field is left
        // unchanged, so that field only ever holds text set before onCreate.
        if (tvMessage != null) {
            tvMessage.setText(message);
            return;
        }

        // kept until the layout is created in onCreate
        this.message = message;
    }

    private View createLayout() {
        // getDimension returns pixels as a float and padding takes ints, so the value is rounded
        // to the nearest pixel, e.g. 15.6 becomes 16.
        int paddingLarge = Math.round(getContext().getResources().getDimension(R.dimen.padding_all_large));
        int paddingNormal =  Math.round(getContext().getResources().getDimension(R.dimen.padding_all_normal));

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(paddingNormal, paddingLarge, paddingNormal, paddingLarge);

        MaterialProgressBar customProgressBar = new MaterialProgressBar(getContext());
        customProgressBar.setIndeterminateDrawable(new IndeterminateCircularProgressDrawable(getContext()));
        customProgressBar.setIndeterminate(true);

        tvMessage = new AppCompatTextView(getContext());
        // Only left padding is set, which spaces the message from the spinner placed before it in
        // the horizontal row.
        tvMessage.setPadding(paddingNormal, 0, 0, 0);
        // A size in sp follows the user's font scale setting, unlike a pixel size.
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        linearLayout.addView(customProgressBar, WRAP_CONTENT, WRAP_CONTENT);
        linearLayout.addView(tvMessage, WRAP_CONTENT, WRAP_CONTENT);

        return linearLayout;
    }
}
