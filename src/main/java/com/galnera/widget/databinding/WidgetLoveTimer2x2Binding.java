/*
 * Binds the widget_love_timer_2x2 layout: a RelativeLayout root with two image views and four text
 * views, each found by its own id. inflate creates the tree from the layout and passes its root to
 * bind, which looks the six views up in a fixed order and builds the holder only when all are
 * present. The fields are final references into that tree, with no other state.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;

public final class WidgetLoveTimer2x2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlackBg;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEditText;

  /**
   * The argument order matches the order in which bind looks the views up.
   */
  public WidgetLoveTimer2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBlackBg, @NonNull ImageView ivNumber, @NonNull TextView tvAlready,
      @NonNull TextView tvContent, @NonNull TextView tvDay, @NonNull TextView tvEditText) {
    this.rootView = rootView;
    this.ivBlackBg = ivBlackBg;
    this.ivNumber = ivNumber;
    this.tvAlready = tvAlready;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvEditText = tvEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoveTimer2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoveTimer2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so the root passed to bind is the layout's RelativeLayout;
    // attachment, if asked for, follows as a separate addView.
    View root = inflater.inflate(R.layout.widget_love_timer_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoveTimer2x2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of the six lookups decides which id is reported when several are missing: with
    // ivBlackBg, ivNumber and tvAlready found but tvContent and tvDay absent, the break happens at
    // tvContent, so id is R.id.tvContent and the message names it.
    missingId: {
      id = R.id.ivBlackBg;
      ImageView ivBlackBg = rootView.findViewById(id);
      if (ivBlackBg == null) {
        break missingId;
      }

      id = R.id.ivNumber;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.tvAlready;
      TextView tvAlready = rootView.findViewById(id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEditText;
      TextView tvEditText = rootView.findViewById(id);
      if (tvEditText == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast needs a RelativeLayout root,
      // and a root of any other type throws ClassCastException.
      return new WidgetLoveTimer2x2Binding((RelativeLayout) rootView, ivBlackBg, ivNumber,
          tvAlready, tvContent, tvDay, tvEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
