/*
 * Turns the activity_paper_history layout into an object whose final fields give direct access to
 * its views. inflate builds the view tree and passes it to bind. bind looks up each required child
 * by ID, wraps the included error view in an ActivityMainThemeErrorBinding, and hands everything
 * to the constructor. Each field is set once, so one instance belongs to one inflated tree.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;
import com.galnera.widget.view.SourceHanTextView;

public final class ActivityPaperHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final SourceHanTextView navTitle;

  @NonNull
  public final ImageView replaceGrid;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Holds the binding of the included error layout rather than the raw View found under
   * v_main_error, so callers reach the views inside that include through it.
   */
  @NonNull
  public final ActivityMainThemeErrorBinding vMainError;

  public ActivityPaperHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull ImageView icBack,
      @NonNull SourceHanTextView navTitle, @NonNull ImageView replaceGrid,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout title,
      @NonNull ActivityMainThemeErrorBinding vMainError) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.icBack = icBack;
    this.navTitle = navTitle;
    this.replaceGrid = replaceGrid;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.vMainError = vMainError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done by hand below, so a null parent is accepted here.
    View root = inflater.inflate(R.layout.activity_paper_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break leaves the labeled block it still
    // names the view that came back null.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both content_recycler and
      // ic_back were absent, only content_recycler would be reported.
      id = R.id.content_recycler;
      RecyclerView contentRecycler = rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.navTitle;
      SourceHanTextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.replace_grid;
      ImageView replaceGrid = rootView.findViewById(id);
      if (replaceGrid == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_main_error;
      View vMainError = rootView.findViewById(id);
      if (vMainError == null) {
        break missingId;
      }
      // The include is wrapped only after all seven outer lookups have succeeded, using the view
      // found under v_main_error as its root.
      ActivityMainThemeErrorBinding binding_vMainError = ActivityMainThemeErrorBinding.bind(vMainError);

      // The root must itself be a LinearLayout. Any other type fails here with ClassCastException,
      // after every lookup has passed.
      return new ActivityPaperHistoryBinding((LinearLayout) rootView, contentRecycler, icBack,
          navTitle, replaceGrid, swipeRefresh, title, binding_vMainError);
    }
    // Reached only through a break. getResourceName turns the last assigned ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
