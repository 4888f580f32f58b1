/*
 * Binds the activity_main layout to typed fields, including a nested holder for the included error
 * view. inflate builds the tree unattached, attaches it on request and hands the root to bind.
 * bind resolves each child by id in field order. It binds the included view through
 * ActivityMainThemeErrorBinding.bind on the same tree, so both holders refer to views that are
 * already on screen. Any missing id stops binding with a NullPointerException that names the
 * resource.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;

/**
 * Wraps R.layout.activity_main: the search and scrip entries, the theme sections, the widget
 * catalogue and the included load-error view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThemes;

  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final TextView tvScrip;

  @NonNull
  public final TextView tvSearch;

  /**
   * This holder is built from a view already inside this tree, not inflated on its own, so
   * changing its tvErrorTip changes what this screen shows.
   */
  @NonNull
  public final ActivityMainThemeErrorBinding vMainError;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llThemes,
      @NonNull RecyclerView rvWidgets, @NonNull TextView tvScrip, @NonNull TextView tvSearch,
      @NonNull ActivityMainThemeErrorBinding vMainError) {
    this.rootView = rootView;
    this.llThemes = llThemes;
    this.rvWidgets = rvWidgets;
    this.tvScrip = tvScrip;
    this.tvSearch = tvSearch;
    this.vMainError = vMainError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root stays the layout's LinearLayout. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llThemes;
      LinearLayout llThemes = rootView.findViewById(id);
      if (llThemes == null) {
        break missingId;
      }

      id = R.id.rvWidgets;
      RecyclerView rvWidgets = rootView.findViewById(id);
      if (rvWidgets == null) {
        break missingId;
      }

      id = R.id.tvScrip;
      TextView tvScrip = rootView.findViewById(id);
      if (tvScrip == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The include is found by its own id, v_main_error. Its children are checked by the nested
      // bind, so a missing tvErrorTip throws from that call and reports tvErrorTip, not
      // v_main_error.
      id = R.id.v_main_error;
      View vMainError = rootView.findViewById(id);
      if (vMainError == null) {
        break missingId;
      }
      ActivityMainThemeErrorBinding binding_vMainError = ActivityMainThemeErrorBinding.bind(vMainError);

      // The root must be a LinearLayout, or the cast throws ClassCastException after every lookup
      // has succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, llThemes, rvWidgets, tvScrip,
          tvSearch, binding_vMainError);
    }
    // The id is whichever lookup failed last, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
