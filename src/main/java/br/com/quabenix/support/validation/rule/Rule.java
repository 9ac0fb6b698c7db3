/*
 * Base for checks that pair a view with a fixed message. showError and clearError both go through
 * setError, so a subclass that overrides setError changes how errors appear and how they vanish
 * together.
 */
package br.com.quabenix.support.validation.rule;

import android.view.View;
import android.widget.TextView;

import br.com.quabenix.support.validation.util.EditTextHandler;

/**
 * One check on a view. The binding adapters keep rules in the view's validator_rule tag, and the
 * Validator runs them.
 */
public abstract class Rule<V extends View> {
  protected final V view;
  protected final String errorMessage;

  public Rule(V view, String errorMessage) {
    this.view = view;
    this.errorMessage = errorMessage;
  }

  /**
   * Called on each validate(), so it reads the view's state at that moment.
   */
  public abstract boolean isValid();

  public V getView() {
    return view;
  }

  public void showError() {
    setError(errorMessage);
  }

  public void clearError() {
    setError(null);
  }

  /**
   * Views that are not text fields show nothing unless a rule overrides this.
   */
  protected void setError(CharSequence error) {
    if (view instanceof TextView) {
      EditTextHandler.setError((TextView) view, error);
    }
  }
}
