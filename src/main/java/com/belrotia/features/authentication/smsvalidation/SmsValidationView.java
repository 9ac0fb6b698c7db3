/*
 * Calls the SMS presenter makes back into the screen, beyond the base loading and message ones.
 */
package com.belrotia.features.authentication.smsvalidation;

import com.belrotia.arch.BaseView;

/**
 * View for the SMS validation step.
 */
public interface SmsValidationView extends BaseView {

  /**
   * A new code was sent: the expiration countdown starts again.
   */
  void startCodeTimer();

  void clearCode();
}
