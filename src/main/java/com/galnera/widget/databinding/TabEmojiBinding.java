/*
 * Binds the tab_emoji layout, whose root is itself a SourceHanTextView, so no child lookup
 * happens: bind casts the root and stores the same object in both rootView and tab.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;
import com.galnera.widget.view.SourceHanTextView;

public final class TabEmojiBinding implements ViewBinding {
  @NonNull
  public final SourceHanTextView rootView;

  @NonNull
  public final SourceHanTextView tab;

  public TabEmojiBinding(@NonNull SourceHanTextView rootView, @NonNull SourceHanTextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public SourceHanTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabEmojiBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here; the message is
    // the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; tab and rootView then refer to one
    // view, so changes made through either field affect the same widget.
    SourceHanTextView tab = (SourceHanTextView) rootView;

    return new TabEmojiBinding((SourceHanTextView) rootView, tab);
  }
}
