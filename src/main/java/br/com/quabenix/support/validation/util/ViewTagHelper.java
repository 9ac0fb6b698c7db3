/*
 * Keeps a growing list for each view and tag key. A tag of another type is dropped and replaced by
 * a new list holding just the value.
 */
package br.com.quabenix.support.validation.util;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewTagHelper {

  /**
   * Adds value to the list kept in the view's tag tagId, starting the list on first use.
   */
  @SuppressWarnings("unchecked")
  public static void appendValue(int tagId, View view, Object value) {
    Object tag = view.getTag(tagId);
    List<Object> values = tag instanceof List ? (List<Object>) tag : new ArrayList<>();
    values.add(value);
    view.setTag(tagId, values);
  }
}
