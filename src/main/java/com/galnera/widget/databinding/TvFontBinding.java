/*
 * Binds the tv_font layout: a ConstraintLayout root and one SnellRoundHandTextView held in the
 * field tvFont. inflate builds the tree from the layout and passes its root to bind, which finds
 * that text view and throws if it cannot.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;
import com.galnera.widget.view.SnellRoundHandTextView;

public final class TvFontBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by id tv, not tvFont, so renaming that id in the layout means changing the lookup in
   * bind as well.
   */
  @NonNull
  public final SnellRoundHandTextView tvFont;

  public TvFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull SnellRoundHandTextView tvFont) {
    this.rootView = rootView;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFontBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If this lookup fails, id is R.id.tv and the error message carries that resource name, not
      // the field name tvFont.
      id = R.id.tv;
      SnellRoundHandTextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      return new TvFontBinding((ConstraintLayout) rootView, tvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
