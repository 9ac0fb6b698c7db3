/*
 * Picks an error message for a view. Non-null caller text wins; otherwise the string resource
 * resId is loaded from the view's Context, with the int resParam as a format argument in two of
 * the overloads.
 */
package br.com.quabenix.support.validation.util;

import android.view.View;

public class ErrorMessageHelper {
  public static String getStringOrDefault(View view, String providedMsg, int resId) {
    // Only null triggers the fallback; an empty string is returned as it is.
    if (providedMsg != null) return providedMsg;
    return view.getContext().getString(resId);
  }

  public static String getStringOrDefault(View view, String providedMsg, int resId, int resParam) {
    if (providedMsg != null) return providedMsg;
    // resParam fills the resource's format placeholder, so "at least %d" with 8 gives "at least
    // 8".
    return view.getContext().getString(resId, resParam);
  }

  public static String getStringOrDefault(View view, CharSequence providedMsg, int resId) {
    if (providedMsg != null) return providedMsg.toString();
    return view.getContext().getString(resId);
  }

  public static String getStringOrDefault(View view, CharSequence providedMsg, int resId,
      int resParam) {
    if (providedMsg != null) return providedMsg.toString();
    return view.getContext().getString(resId, resParam);
  }
}
