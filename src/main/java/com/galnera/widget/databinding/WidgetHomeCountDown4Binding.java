/*
 * Binds the widget_home_count_down_4 layout: a ConstraintLayout root, a title TextView and a child
 * with id layout bound by WidgetLoveTimer4x2Binding. inflate builds the tree and hands it to bind,
 * which resolves the child, wraps it in that binding, then finds the title before building the
 * holder.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;

public final class WidgetHomeCountDown4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the child with id layout, created in bind from that child; the included
   * views are read through it.
   */
  @NonNull
  public final WidgetLoveTimer4x2Binding layout;

  @NonNull
  public final TextView tvTitle;

  public WidgetHomeCountDown4Binding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLoveTimer4x2Binding layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeCountDown4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeCountDown4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_home_count_down_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeCountDown4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If both child and title are absent, the break comes at the child and the message names
    // layout, because the title lookup is never reached.
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // Runs before tvTitle is looked up, so the nested bind is applied to the child even when the
      // title lookup then fails.
      WidgetLoveTimer4x2Binding binding_layout = WidgetLoveTimer4x2Binding.bind(layout);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetHomeCountDown4Binding((ConstraintLayout) rootView, binding_layout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
