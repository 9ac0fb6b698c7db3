/*
 * A themed dialog whose layout holds a title, a content container, an optional message text view
 * and one of two button bars, stacked or horizontal. Content comes from setContentView, from an
 * onCreateView override or from setMessage, and each replaces the others: a message hides the
 * container, and new content removes the message. Button bars are inflated when first requested,
 * and asking for one bar detaches the other. Taps go through DialogCallback to an optional
 * listener, dismissing first when autoDismiss is set. Static helpers also build plain
 * single-button AlertDialogs.
 */
package com.belrotia.features.shared;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import br.com.quabenix.shared.databinding.BindableBoolean;

import com.belrotia.R;
import com.belrotia.arch.BaseView;
import com.belrotia.databinding.DialogVagoBinding;
import com.belrotia.databinding.ViewDialogButtonsBinding;
import com.belrotia.databinding.ViewDialogButtonsHorizontalBinding;
import com.belrotia.shared.InputMethodHelper;

public class VagoDialog extends AppCompatDialog implements DialogCallback, BaseView {

    /**
     * Requesting the buttons attaches the horizontal bar. The dialog is shown before it is
     * returned.
     */
    public static VagoDialog showQuestion(Context context,
                                          CharSequence title,
                                          CharSequence message,
                                          CharSequence positiveText,
                                          CharSequence negativeText,
                                          DialogInterface.OnClickListener onClickListener) {
        final VagoDialog dialog = new VagoDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOnClickListener(onClickListener);
        dialog.getHorizontalButton(DialogInterface.BUTTON_POSITIVE).setText(positiveText);
        dialog.getHorizontalButton(DialogInterface.BUTTON_NEGATIVE).setText(negativeText);
        dialog.show();
        return dialog;
    }

    public static AlertDialog showInfo(Context context,
                                       CharSequence title,
                                       CharSequence message,
                                       CharSequence positiveText,
                                       DialogInterface.OnClickListener onClickListener) {
        AlertDialog alertDialog = makeDialog(context, title, message, positiveText, onClickListener);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Like showInfo, except that back and outside touches cannot cancel it, so the positive button
     * is the only way to close it.
     */
    public static AlertDialog showPersistInfo(Context context,
                                              CharSequence title,
                                              CharSequence message,
                                              CharSequence positiveText,
                                              DialogInterface.OnClickListener onClickListener) {
        AlertDialog alertDialog = makeDialog(context, title, message, positiveText, onClickListener);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * When true, either button dismisses the dialog before the listener runs.
     */
    private final boolean autoDismiss;

    private final DialogVagoBinding binding;

    /**
     * Receives BUTTON_POSITIVE or BUTTON_NEGATIVE from the button bars; may be null.
     */
    private DialogInterface.OnClickListener onClickListener;

    /**
     * Inflated when first requested; at most one of the two bars is attached to binding.dialog at
     * a time.
     */
    private ViewDialogButtonsBinding bindingButtons;

    private ViewDialogButtonsHorizontalBinding bindingHorizontalButtons;

    /**
     * Message view, created on first use and reused; it is attached or detached as the content
     * changes.
     */
    private AppCompatTextView textView;

    public VagoDialog(final Context context) {
        this(context, true);
    }

    public VagoDialog(final Context context, final boolean autoDismiss) {
        super(context, R.style.WhiteDialogTheme);
        this.autoDismiss = autoDismiss;
        // Inflated in the constructor rather than in onCreate, so titles, messages and buttons can
        // be set before show, as showQuestion does.
        binding = DialogVagoBinding.inflate(getLayoutInflater(), null, false);
        binding.setLoading(new BindableBoolean(false));
        // Scrolling the content forces the soft keyboard closed.
        binding.container.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            InputMethodHelper.hideForced(v);
        });
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window title is turned off; setTitle writes into the binding instead.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Calls super so the whole dialog layout becomes the window content; this class's
        // overrides would place it inside the container instead.
        super.setContentView(binding.getRoot());
        // A subclass may supply content; null keeps whatever was set before.
        final View view = onCreateView(getLayoutInflater(), binding.container, savedInstanceState);
        if (view != null) {
            setContentView(view);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    @Override
    public void setContentView(int layoutResID) {
        // New content replaces any message, and the container is made visible again.
        removeMessageIfNeeded();
        binding.container.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResID, binding.container);
    }

    @Override
    public void setContentView(View view) {
        removeMessageIfNeeded();
        binding.container.removeAllViews();
        binding.container.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        removeMessageIfNeeded();
        binding.container.removeAllViews();
        binding.container.addView(view, layoutParams);
    }

    @Override
    public void onClickPositive() {
        // Dismissal comes before the listener, so the listener sees a dismissed dialog.
        if (autoDismiss) {
            dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Override
    public void onClickNegative() {
        if (autoDismiss) {
            dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Returns null for any other value of which. As a side effect it attaches the stacked bar and
     * detaches the horizontal one.
     */
    public Button getButton(final int which) {
        ensureButtons();
        Button button = null;
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                button = bindingButtons.positive;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                button = bindingButtons.negative;
                break;
        }
        return button;
    }

    /**
     * Horizontal counterpart of getButton: it attaches the horizontal bar and detaches the stacked
     * one.
     */
    public Button getHorizontalButton(final int which) {
        ensureHorizontalButtons();
        Button button = null;
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                button = bindingHorizontalButtons.positive;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                button = bindingHorizontalButtons.negative;
                break;
        }
        return button;
    }

    public void enableCloseButton(View.OnClickListener onClickListener) {
        binding.close.setOnClickListener(onClickListener);
        // A null listener also hides the close button.
        binding.close.setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Zeroes the container's start and end margins so the content spans the full dialog width.
     */
    public void removeLateralPadding() {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
        MarginLayoutParamsCompat.setMarginEnd(layoutParams, 0);
        MarginLayoutParamsCompat.setMarginStart(layoutParams, 0);
        binding.container.setLayoutParams(layoutParams);
    }

    /**
     * Called only to attach the stacked bar; the returned button is ignored.
     */
    public void configureButtons() {
        getButton(BUTTON_POSITIVE);
    }

    public void configureHorizontalButtons() {
        getHorizontalButton(BUTTON_POSITIVE);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }

    /**
     * A message replaces the container content: the container's children are removed, the
     * container is hidden, and the text view is inserted at index 2 of the dialog layout. A null
     * message detaches the text view again, and the container stays hidden.
     */
    public void setMessage(CharSequence message) {
        ensureMessageView();
        textView.setText(message);
        binding.container.removeAllViews();
        binding.container.setVisibility(View.GONE);
        if (textView.getParent() == null) {
            binding.dialog.addView(textView, 2);
        }
        if(message == null){
            binding.dialog.removeView(textView);
        }
    }

    public DialogInterface.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(DialogInterface.OnClickListener dialogOnClickListener) {
        this.onClickListener = dialogOnClickListener;
    }

    /**
     * The loading flag is a BindableBoolean on the binding. It starts false and the layout reacts
     * to changes.
     */
    public void showLoading() {
        binding.getLoading().setValue(true);
    }

    public void dismissLoading() {
        binding.getLoading().setValue(false);
    }

    public boolean isLoading() {
        return binding.getLoading().getValue().booleanValue();
    }

    public void showMessage(int messageId) {
        showMessage(getContext().getText(messageId));
    }

    public void showMessage(CharSequence message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void navigateToLogin() {
    }

    public void updateMessageMovementMethod(MovementMethod method) {
        ensureMessageView();
        textView.setMovementMethod(method);
    }

    /**
     * A null positive text falls back to the shared OK string.
     */
    private static AlertDialog makeDialog(Context context, CharSequence title, CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(
                positiveText == null ? context.getString(R.string.all_button_ok) : positiveText,
                onClickListener);
        return builder.create();
    }

    private void ensureMessageView() {
        if (textView == null) {
            // Converts the dimension to whole pixels for setPadding, rounding rather than
            // truncating.
            final int padding = Math.round(getContext().getResources().getDimension(R.dimen.padding_all_normal));
            textView = new AppCompatTextView(getContext());
            // Zero height with weight 1 lets the message take the space left over in a
            // LinearLayout parent.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f
            ));
            // The scrolling movement method and the vertical scrollbar let long messages scroll
            // inside the view.
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setPadding(padding, padding, padding, padding);
            textView.setVerticalScrollBarEnabled(true);
            textView.setGravity(Gravity.CENTER);
        }
    }

    private void removeMessageIfNeeded() {
        // Visibility is restored first because setMessage hides the container.
        binding.container.setVisibility(View.VISIBLE);
        if (textView != null && textView.getParent() != null) {
            binding.dialog.removeView(textView);
        }
    }

    private void ensureButtons() {
        if (bindingButtons == null) {
            // Inflated without attaching; ensureOnlyOneButtonType adds it to the layout.
            bindingButtons = ViewDialogButtonsBinding.inflate(getLayoutInflater(), binding.dialog, false);
            bindingButtons.setCallback(this);
        }
        ensureOnlyOneButtonType(bindingButtons, bindingHorizontalButtons);
    }

    private void ensureHorizontalButtons() {
        if (bindingHorizontalButtons == null) {
            bindingHorizontalButtons = ViewDialogButtonsHorizontalBinding.inflate(getLayoutInflater(), binding.dialog, false);
            bindingHorizontalButtons.setCallback(this);
        }
        ensureOnlyOneButtonType(bindingHorizontalButtons, bindingButtons);
    }

    /**
     * Adds toAdd if it is detached and removes toRemove if it is attached. For example, calling
     * getButton after getHorizontalButton leaves only the stacked bar.
     */
    private void ensureOnlyOneButtonType(ViewDataBinding toAdd, ViewDataBinding toRemove) {
        if (toAdd.getRoot().getParent() == null) {
            binding.dialog.addView(toAdd.getRoot());
        }
        if (toRemove != null && toRemove.getRoot().getParent() != null) {
            binding.dialog.removeView(toRemove.getRoot());
        }
    }

    /**
     * Hook for subclasses, called once from onCreate with the container as parent; a non-null
     * result replaces the container content.
     */
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
