/*
 * Registers a validation rule on a Spinner through the view's tags. The rule checks the live
 * selection each time validation runs and reports its error on the row view currently shown.
 */
package com.belrotia.helpers.databinder;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrotia.R;

import br.com.quabenix.support.validation.rule.Rule;
import br.com.quabenix.support.validation.util.ErrorMessageHelper;
import br.com.quabenix.support.validation.util.ViewTagHelper;

public class SpinnerBindings {

    /**
     * Adds a validation rule that the spinner's selection is not invalidPosition (a hint row). The
     * error is shown on the selected row's text.
     */
    public static void bindingSlider(Spinner view, int invalidPosition, String message) {
        // The message is resolved once, here, and not again on each validation.
        String msg = ErrorMessageHelper.getStringOrDefault(view, message, R.string.register_error_empty_fields);
        ViewTagHelper.appendValue(br.com.quabenix.support.validation.R.id.validator_rule, view, new Rule<Spinner>(view, msg) {
            @Override
            public boolean isValid() {
                // The selection is read at each check; with invalidPosition 0, selecting row 2
                // passes and leaving row 0 fails.
                return view.getSelectedItemPosition() != invalidPosition;
            }

            @Override
            protected void setError(CharSequence error) {
                View selectedView = view.getSelectedView();
                // A null selected view, or one that is not a TextView, leaves the error unshown.
                if (selectedView instanceof TextView) {
                    ((TextView) selectedView).setError(error);
                }
            }
        });
    }
}
