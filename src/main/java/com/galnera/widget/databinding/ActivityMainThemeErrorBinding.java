/*
 * Binds the activity_main_theme_error layout: a LinearLayout root holding one tvErrorTip text. It
 * can be inflated alone or, as ActivityMainBinding does, bound from a view already inside a larger
 * tree. Either way bind only checks for tvErrorTip and casts the root.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;

/**
 * Wraps R.layout.activity_main_theme_error, the view shown when a list fails to load.
 */
public final class ActivityMainThemeErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorTip;

  public ActivityMainThemeErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainThemeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainThemeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_main_theme_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainThemeErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvErrorTip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // When bound from an include, the view passed in must itself be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityMainThemeErrorBinding((LinearLayout) rootView, tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
