/*
 * Binds the activity_theme_search layout to typed fields: the edSearch box, the frameLayout
 * container and the tvCancel text. inflate builds the tree unattached, adds it to the parent on
 * request and calls bind. bind resolves the children in the order edSearch, frameLayout, tvCancel
 * and builds the holder only when all three exist. The first missing one ends binding with a
 * NullPointerException naming its resource.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;

/**
 * Wraps R.layout.activity_theme_search: the search box, its Cancel button and the result container.
 */
public final class ActivityThemeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvCancel;

  public ActivityThemeSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.frameLayout = frameLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is always this layout's root. A parent is required only
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_theme_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSearchBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup so that, after a break, it names the view that was not
    // found. For example, a layout without tvCancel reports tvCancel.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivityThemeSearchBinding((LinearLayout) rootView, edSearch, frameLayout,
          tvCancel);
    }
    // This is reached only by a break, so the id here always belongs to a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
