/*
 * Binds the notification layout whose root is a RelativeLayout and gives typed access to nine text
 * views and one icon: ending time, extend, finalize, time and five value fields. inflate resolves
 * layout parameters against an optional parent, attaches by hand when asked and always hands the
 * inflated root to bind. bind checks the ten children in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException with the resource name of the
 * first one missing.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class RemoteViewNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endingTime;

  @NonNull
  public final TextView extend;

  @NonNull
  public final TextView finalize;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vagoIcon;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  /**
   * Private so instances exist only after bind has found every child.
   */
  private RemoteViewNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endingTime, @NonNull TextView extend, @NonNull TextView finalize,
      @NonNull TextView time, @NonNull ImageView vagoIcon, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3, @NonNull TextView value4,
      @NonNull TextView value5) {
    this.rootView = rootView;
    this.endingTime = endingTime;
    this.extend = extend;
    this.finalize = finalize;
    this.time = time;
    this.vagoIcon = vagoIcon;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are dropped; the caller attaches the view
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout itself, which bind needs; a
    // true flag would return the parent instead.
    View root = inflater.inflate(R.layout.remote_view_notification, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run in the order the fields are declared. If value3 is absent, ending_time through
    // value2 are found first and the message names value3, even if value4 and value5 are missing
    // too.
    missingId: {
      id = R.id.ending_time;
      TextView endingTime = ViewBindings.findChildViewById(rootView, id);
      if (endingTime == null) {
        break missingId;
      }

      id = R.id.extend;
      TextView extend = ViewBindings.findChildViewById(rootView, id);
      if (extend == null) {
        break missingId;
      }

      id = R.id.finalize;
      TextView finalize = ViewBindings.findChildViewById(rootView, id);
      if (finalize == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vago_icon;
      ImageView vagoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vagoIcon == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      TextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RemoteViewNotificationBinding((RelativeLayout) rootView, endingTime, extend,
          finalize, time, vagoIcon, value1, value2, value3, value4, value5);
    }
    // getResourceName converts the int id into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
