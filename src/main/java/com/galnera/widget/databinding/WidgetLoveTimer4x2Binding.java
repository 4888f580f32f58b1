/*
 * Binds the widget_love_timer_4x2 layout to typed fields under a FrameLayout root: two images and
 * three texts. inflate builds the tree unattached, attaches it on request and hands the root to
 * bind. bind resolves ivNumber, main_bg, tvContent1, tvContent2 and tvEditText in that order. It
 * returns a holder only when all five exist. The first missing id ends binding with a
 * NullPointerException naming that resource.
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
 * Holds the views of R.layout.widget_love_timer_4x2 under a FrameLayout root.
 */
public final class WidgetLoveTimer4x2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivNumber;

  /**
   * This field holds the view with id main_bg; the Java name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView mainBg;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvEditText;

  public WidgetLoveTimer4x2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNumber, @NonNull ImageView mainBg, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvEditText) {
    this.rootView = rootView;
    this.ivNumber = ivNumber;
    this.mainBg = mainBg;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvEditText = tvEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoveTimer4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoveTimer4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value handed to bind is always the FrameLayout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_love_timer_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoveTimer4x2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivNumber;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      // The resource id is main_bg, not mainBg, so that is the name a failure here reports.
      id = R.id.main_bg;
      ImageView mainBg = rootView.findViewById(id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvEditText;
      TextView tvEditText = rootView.findViewById(id);
      if (tvEditText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after every
      // child was found.
      return new WidgetLoveTimer4x2Binding((FrameLayout) rootView,
          ivNumber, mainBg, tvContent1, tvContent2, tvEditText);
    }
    // The id is the last one assigned before the break. For example, if only tvContent2 is absent,
    // the message names tvContent2, because the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
