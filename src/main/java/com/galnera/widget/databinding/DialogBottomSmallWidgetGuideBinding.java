/*
 * Turns the dialog_bottom_small_widget_guide layout into an object whose final fields give direct
 * access to its views, with a MaterialCardView as root. inflate creates the tree and calls bind.
 * bind checks each required ID in order and builds the object only when all of them are found.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnera.widget.R;
import com.google.android.material.card.MaterialCardView;

import me.relex.circleindicator.CircleIndicator3;

public final class DialogBottomSmallWidgetGuideBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The field type must match the layout element. Otherwise the lookup assignment in bind throws
   * ClassCastException rather than reporting a missing ID.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final TextView know;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogBottomSmallWidgetGuideBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleIndicator3 indicator, @NonNull AppCompatImageView ivDot,
      @NonNull TextView know, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivDot = ivDot;
    this.know = know;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSmallWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSmallWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. The parent only supplies layout params, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_bottom_small_widget_guide, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSmallWidgetGuideBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the failure message after a break can name it.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the earliest missing ID in this order is reported.
      // For example, if both indicator and know were absent, only indicator would be named.
      id = R.id.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDot;
      AppCompatImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.know;
      TextView know = rootView.findViewById(id);
      if (know == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView last, and the cast throws ClassCastException if the
      // layout's root is some other type.
      return new DialogBottomSmallWidgetGuideBinding((MaterialCardView) rootView, indicator, ivDot,
          know, tvContent, tvTitle, viewPager);
    }
    // Reached only by a break, with id holding the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
