/*
 * Binds the widget_single_timer_sea_4x2 layout, which has a FrameLayout root, ivNumber and main_bg
 * images, and a tvEditText text. inflate builds the tree unattached, attaches it on request and
 * hands the root to bind. bind resolves the children in field order and returns a holder only when
 * all three exist. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;

/**
 * Holds the views of R.layout.widget_single_timer_sea_4x2 under a FrameLayout root.
 */
public final class WidgetSingleTimerSea4x2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView mainBg;

  @NonNull
  public final TextView tvEditText;

  public WidgetSingleTimerSea4x2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNumber, @NonNull ImageView mainBg, @NonNull TextView tvEditText) {
    this.rootView = rootView;
    this.ivNumber = ivNumber;
    this.mainBg = mainBg;
    this.tvEditText = tvEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSingleTimerSea4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSingleTimerSea4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root bind receives is always the FrameLayout. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_single_timer_sea_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSingleTimerSea4x2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivNumber;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      // The resource id is main_bg while the field is mainBg, so a failure here reports main_bg.
      id = R.id.main_bg;
      ImageView mainBg = rootView.findViewById(id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.tvEditText;
      TextView tvEditText = rootView.findViewById(id);
      if (tvEditText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new WidgetSingleTimerSea4x2Binding((FrameLayout) rootView,
          ivNumber, mainBg, tvEditText);
    }
    // Reached only through a break, so the id always belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
