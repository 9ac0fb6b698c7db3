/*
 * validate() walks the binding's view tree depth-first and gathers each view whose validator_rule
 * list is non-empty and not disabled. It then runs each view's rules in the order they were
 * appended. disabledViews and formValidationMode persist between calls and change only through the
 * public setters.
 */
package br.com.quabenix.support.validation;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import br.com.quabenix.support.validation.rule.Rule;

/**
 * Runs the rules the binding adapters keep in the validator_rule tag of each view of a binding.
 * The tags are read on each validate(), so rules bound after construction count.
 */
public class Validator {
  private final ViewDataBinding binding;
  /**
   * Views are matched by identity, since View keeps Object's equals.
   */
  private final Set<View> disabledViews = new HashSet<>();
  private boolean formValidationMode;

  public Validator(ViewDataBinding binding) {
    this.binding = binding;
  }

  /**
   * validate() then checks every field and shows each error, instead of stopping at the first
   * invalid field.
   */
  public void enableFormValidationMode() {
    formValidationMode = true;
  }

  public void enableValidation(View view) {
    disabledViews.remove(view);
  }

  /**
   * The view's rules are skipped until enableValidation is called for it.
   */
  public void disableValidation(View view) {
    disabledViews.add(view);
  }

  /**
   * Shows the message of the first failing rule of each field checked and clears the error of
   * each valid field. Returns whether every field checked is valid.
   */
  public boolean validate() {
    List<View> views = new ArrayList<>();
    collectViews(binding.getRoot(), views);

    boolean valid = true;
    for (View view : views) {
      if (!validateView(view)) {
        valid = false;
        // Without form mode the loop stops at the first failure. With fields A, B and C in layout
        // order and B invalid, A's error is cleared, B's is shown and C is not checked, so any
        // error C showed before stays on screen.
        if (!formValidationMode) break;
      }
    }
    return valid;
  }

  private boolean validateView(View view) {
    // The cast needs no null check, because collectViews adds only views whose tag is a non-empty
    // List.
    List<?> rules = (List<?>) view.getTag(R.id.validator_rule);
    for (Object item : rules) {
      Rule<?> rule = (Rule<?>) item;
      if (!rule.isValid()) {
        rule.showError();
        return false;
      }
    }
    ((Rule<?>) rules.get(0)).clearError();
    return true;
  }

  private void collectViews(View view, List<View> views) {
    Object rules = view.getTag(R.id.validator_rule);
    if (rules instanceof List && !((List<?>) rules).isEmpty() && !disabledViews.contains(view)) {
      views.add(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectViews(group.getChildAt(i), views);
      }
    }
  }
}
