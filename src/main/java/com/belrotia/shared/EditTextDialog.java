/*
 * An alert dialog holding a single text field. It reports the typed text to a listener, and it can
 * stay open after OK so the caller can validate the input. The static show methods fill a
 * DialogParams and hand it to a Builder. The Builder creates the dialog, themed or with the
 * default theme, and shows it. onCreate builds the text field, title and buttons before calling
 * super.onCreate. After that it puts its own click handlers on the finished button views.
 */
package com.belrotia.shared;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.quabenix.support.core.helpers.ResourceHelper;
import com.belrotia.R;

public class EditTextDialog extends AlertDialog {
    /**
     * Each resource ID is resolved to text through ResourceHelper.getText, and the call then goes
     * to the CharSequence overload.
     */
    public static EditTextDialog show(Context context, int titleResID, int hintResID,
                                  int positiveResID, int negativeResID, boolean dismissOnClick,
                                  OnInputTextListener callback) {
        return show(context, ResourceHelper.getText(context, titleResID),
                ResourceHelper.getText(context, hintResID),
                ResourceHelper.getText(context, positiveResID),
                ResourceHelper.getText(context, negativeResID), dismissOnClick, callback);
    }

    public static EditTextDialog show(Context context, CharSequence title,
                                  CharSequence hintText,
                                  CharSequence positiveText,
                                  CharSequence negativeText,
                                  boolean dismissOnClick,
                                  OnInputTextListener callback){
        DialogParams params = new DialogParams();
        params.title = title;
        params.hintText = hintText;
        params.positiveText = positiveText;
        params.negativeText = negativeText;
        params.dismissOnClick = dismissOnClick;
        params.onInputTextListener = callback;
        // Passing 0 means create() skips the themed constructor and uses the dialog's default
        // theme.
        return new EditTextDialog.Builder(context, 0, params).show();
    }

    /**
     * which is BUTTON_POSITIVE along with the field's text, or BUTTON_NEGATIVE along with an empty
     * string.
     */
    public interface OnInputTextListener {
        void onInputText(EditTextDialog dialog, int which, CharSequence text);
    }

    /**
     * The same object the Builder filled. Builder setters called after create() still change what
     * this dialog reads in onCreate and in its click handlers.
     */
    private final DialogParams params;
    /**
     * Null until onCreate runs. onClickOK can read it safely only because the buttons that trigger
     * it are wired in onCreate.
     */
    private EditText editText;

    protected EditTextDialog(@NonNull Context context, DialogParams params) {
        super(context);
        this.params = params;
    }

    protected EditTextDialog(@NonNull Context context, @StyleRes int themeResId, DialogParams params) {
        super(context, themeResId);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Context context = getContext();

        editText = new AppCompatEditText(context);
        editText.setHint(params.hintText);

        // The margin dimension is rounded to whole pixels, and the vertical padding is half of
        // that with integer division. For example, 17.4 rounds to 17 on the sides and gives 8 on
        // top and bottom.
        final int padding = Math.round(getContext().getResources()
                .getDimension(R.dimen.margin_all_normal));
        setView(editText, padding, padding / 2, padding, padding / 2);

        setTitle(params.title);
        setCancelable(true);
        // Placeholder no-op listeners. The real handling is attached to the button views after
        // super.onCreate.
        setButton(Dialog.BUTTON_POSITIVE, params.positiveText, onClickEmpty);
        setButton(Dialog.BUTTON_NEGATIVE, params.negativeText, onClickEmpty);

        // AlertDialog builds its button views here, so getButton below would return null if called
        // before this line.
        super.onCreate(savedInstanceState);

        // Own click listeners so the dialog can stay open on OK
        getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(onClickOK);
        getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener(onClickCancel);
    }

    private final View.OnClickListener onClickOK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (params.onInputTextListener != null) {
                // The field's live Editable is passed, not a copy, so its content may change after
                // the callback returns.
                params.onInputTextListener.onInputText(EditTextDialog.this,
                    BUTTON_POSITIVE, editText.getText());
            }

            // With dismissOnClick false the caller must dismiss the dialog itself, for example
            // after the input passes validation.
            if (params.dismissOnClick)
                dismiss();
        }
    };
    private final View.OnClickListener onClickCancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel reports an empty string rather than the typed text, and it always dismisses
            // whatever dismissOnClick says.
            if (params.onInputTextListener != null) {
                params.onInputTextListener.onInputText(EditTextDialog.this,
                        BUTTON_NEGATIVE, "");
            }
            dismiss();
        }
    };

    /**
     * Does nothing. It is only the listener handed to setButton for both buttons.
     */
    private final DialogInterface.OnClickListener onClickEmpty = (dialog, which) -> { };

    /**
     * Holds every setting a dialog needs. The outer class and the Builder write the private fields
     * directly. dismissOnClick starts as true.
     */
    protected final static class DialogParams  {
        private CharSequence title;
        private CharSequence hintText;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean dismissOnClick = true;
        private OnInputTextListener onInputTextListener;
    }

    /**
     * Collects settings into one DialogParams. A theme of 0 makes create() use the dialog's
     * default theme.
     */
    public static final class Builder {
        private final DialogParams params;
        private final Context context;
        private int theme;

        public Builder(@NonNull Context context) {
            // 0 means dialogs from this constructor use the dialog's default theme in
            // create().
            this(context, 0);
        }

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            this(context, themeResId, new DialogParams());
        }

        /**
         * Uses the given params object as-is. The static show method relies on this to pass in
         * params it has already filled.
         */
        protected Builder(@NonNull Context context, @StyleRes int themeResId, DialogParams params) {
            this.theme = themeResId;
            this.params = params;
            this.context = context;
        }

        public Builder setTitle(@StringRes int titleId) {
            params.title = ResourceHelper.getText(context, titleId);
            return this;
        }

        /**
         * Title is the only setting that also takes a CharSequence. The other setters take string
         * resource IDs only.
         */
        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setHintText(@StringRes int hintTextId) {
            params.hintText = ResourceHelper.getText(context, hintTextId);
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            params.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setPositiveText(@StringRes int positiveTextId) {
            params.positiveText = ResourceHelper.getText(context, positiveTextId);
            return this;
        }

        public Builder setNegativeText(@StringRes int negativeTextId) {
            params.negativeText = ResourceHelper.getText(context, negativeTextId);
            return this;
        }

        public Builder setOnInputTextListener(OnInputTextListener onInputTextListener) {
            params.onInputTextListener = onInputTextListener;
            return this;
        }

        /**
         * Every call returns a new dialog, but all of them share this Builder's single params
         * object.
         */
        public EditTextDialog create(){
            if(theme != 0)
                return new EditTextDialog(context, theme, params);
            return new EditTextDialog(context, params);
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later when dismissOnClick is
         * false.
         */
        public EditTextDialog show(){
            EditTextDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

}
