/*
 * Turns the activity_scrip layout into an object whose final fields give direct access to its
 * views, so callers avoid repeated lookups. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then calls bind. bind searches the root for each required ID
 * in a fixed order and builds the object only when every one is present. The root ConstraintLayout
 * is exposed twice, as rootView and as root, and both fields refer to the same object. A missing
 * view ends binding with a NullPointerException that names the first absent ID.
 */
package com.galnera.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnera.widget.R;
import com.galnera.widget.view.FakeStatusView;
import com.galnera.widget.view.SourceHanTextView;

public final class ActivityScripBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvScrip;

  /**
   * Looked up under R.id.fake, so the field name does not follow the ID. Search the layout by that
   * ID, not by the field name.
   */
  @NonNull
  public final FakeStatusView fakeStatus;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final ImageView ivMoreFriend;

  @NonNull
  public final ImageView ivScrip;

  @NonNull
  public final ImageView ivTabFriends;

  @NonNull
  public final ImageView ivTabFriendsBg;

  @NonNull
  public final ImageView ivTabHistory;

  @NonNull
  public final ImageView ivTabHistoryBg;

  @NonNull
  public final ImageView ivWrite;

  @NonNull
  public final AppCompatImageView navBack;

  /**
   * Same object as rootView. bind fills it by casting the root view instead of calling
   * findViewById.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvHelpGoAutoStart;

  @NonNull
  public final TextView tvImgTitle;

  @NonNull
  public final TextView tvRedCount;

  @NonNull
  public final SourceHanTextView tvScrip;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendFriends;

  @NonNull
  public final TextView tvTabFriends;

  @NonNull
  public final TextView tvTabFriendsHistory;

  @NonNull
  public final SourceHanTextView tvTitle;

  @NonNull
  public final TextView tvWrite;

  @NonNull
  public final View viewClickEmoji;

  @NonNull
  public final View viewSendFriendClick;

  @NonNull
  public final Space viewTitleBar;

  @NonNull
  public final View viewTouchHolder;

  @NonNull
  public final View viewViewPagerBg;

  /**
   * Only stores the views it is given and checks nothing. A caller other than bind must itself
   * pass non-null views of the right types.
   */
  public ActivityScripBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvScrip,
      @NonNull FakeStatusView fakeStatus, @NonNull ImageView ivEmoji,
      @NonNull AppCompatImageView ivHelp, @NonNull ImageView ivMoreFriend,
      @NonNull ImageView ivScrip, @NonNull ImageView ivTabFriends,
      @NonNull ImageView ivTabFriendsBg, @NonNull ImageView ivTabHistory,
      @NonNull ImageView ivTabHistoryBg, @NonNull ImageView ivWrite,
      @NonNull AppCompatImageView navBack, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvImages, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvEmoji, @NonNull TextView tvHelpGoAutoStart, @NonNull TextView tvImgTitle,
      @NonNull TextView tvRedCount, @NonNull SourceHanTextView tvScrip, @NonNull TextView tvSend,
      @NonNull TextView tvSendFriends, @NonNull TextView tvTabFriends,
      @NonNull TextView tvTabFriendsHistory, @NonNull SourceHanTextView tvTitle,
      @NonNull TextView tvWrite, @NonNull View viewClickEmoji, @NonNull View viewSendFriendClick,
      @NonNull Space viewTitleBar, @NonNull View viewTouchHolder, @NonNull View viewViewPagerBg) {
    this.rootView = rootView;
    this.cvScrip = cvScrip;
    this.fakeStatus = fakeStatus;
    this.ivEmoji = ivEmoji;
    this.ivHelp = ivHelp;
    this.ivMoreFriend = ivMoreFriend;
    this.ivScrip = ivScrip;
    this.ivTabFriends = ivTabFriends;
    this.ivTabFriendsBg = ivTabFriendsBg;
    this.ivTabHistory = ivTabHistory;
    this.ivTabHistoryBg = ivTabHistoryBg;
    this.ivWrite = ivWrite;
    this.navBack = navBack;
    this.root = root;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.tvEmoji = tvEmoji;
    this.tvHelpGoAutoStart = tvHelpGoAutoStart;
    this.tvImgTitle = tvImgTitle;
    this.tvRedCount = tvRedCount;
    this.tvScrip = tvScrip;
    this.tvSend = tvSend;
    this.tvSendFriends = tvSendFriends;
    this.tvTabFriends = tvTabFriends;
    this.tvTabFriendsHistory = tvTabFriendsHistory;
    this.tvTitle = tvTitle;
    this.tvWrite = tvWrite;
    this.viewClickEmoji = viewClickEmoji;
    this.viewSendFriendClick = viewSendFriendClick;
    this.viewTitleBar = viewTitleBar;
    this.viewTouchHolder = viewTouchHolder;
    this.viewViewPagerBg = viewViewPagerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that the root field holds.
    return rootView;
  }

  @NonNull
  public static ActivityScripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the root is never attached twice. The parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_scrip, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root throws only if activity_scrip lacks a required ID, or if a
    // view there has a different type from its field.
    return bind(root);
  }

  @NonNull
  public static ActivityScripBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up. After a break it still holds the ID that came back
    // null.
    int id;
    missingId: {
      // Each step assigns id, searches rootView and its descendants, and breaks out on null.
      // Lookups therefore stop at the first missing view, and later ones are never tried.
      id = R.id.cvScrip;
      CardView cvScrip = rootView.findViewById(id);
      if (cvScrip == null) {
        break missingId;
      }

      id = R.id.fake;
      // findViewById takes its type from the target variable. If the view under this ID is not a
      // FakeStatusView, the assignment throws ClassCastException instead of reaching the
      // missing-ID path. The same holds for every typed lookup in this method.
      FakeStatusView fakeStatus = rootView.findViewById(id);
      if (fakeStatus == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivMoreFriend;
      ImageView ivMoreFriend = rootView.findViewById(id);
      if (ivMoreFriend == null) {
        break missingId;
      }

      id = R.id.ivScrip;
      ImageView ivScrip = rootView.findViewById(id);
      if (ivScrip == null) {
        break missingId;
      }

      id = R.id.ivTabFriends;
      ImageView ivTabFriends = rootView.findViewById(id);
      if (ivTabFriends == null) {
        break missingId;
      }

      id = R.id.ivTabFriendsBg;
      ImageView ivTabFriendsBg = rootView.findViewById(id);
      if (ivTabFriendsBg == null) {
        break missingId;
      }

      id = R.id.ivTabHistory;
      ImageView ivTabHistory = rootView.findViewById(id);
      if (ivTabHistory == null) {
        break missingId;
      }

      id = R.id.ivTabHistoryBg;
      ImageView ivTabHistoryBg = rootView.findViewById(id);
      if (ivTabHistoryBg == null) {
        break missingId;
      }

      id = R.id.ivWrite;
      ImageView ivWrite = rootView.findViewById(id);
      if (ivWrite == null) {
        break missingId;
      }

      id = R.id.navBack;
      AppCompatImageView navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      // This cast runs before the lookups that follow it. A root that is not a ConstraintLayout
      // fails here with ClassCastException, before rvImages or any later ID is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextView tvEmoji = rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvHelpGoAutoStart;
      TextView tvHelpGoAutoStart = rootView.findViewById(id);
      if (tvHelpGoAutoStart == null) {
        break missingId;
      }

      id = R.id.tvImgTitle;
      TextView tvImgTitle = rootView.findViewById(id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tvRedCount;
      TextView tvRedCount = rootView.findViewById(id);
      if (tvRedCount == null) {
        break missingId;
      }

      id = R.id.tvScrip;
      SourceHanTextView tvScrip = rootView.findViewById(id);
      if (tvScrip == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendFriends;
      TextView tvSendFriends = rootView.findViewById(id);
      if (tvSendFriends == null) {
        break missingId;
      }

      id = R.id.tvTabFriends;
      TextView tvTabFriends = rootView.findViewById(id);
      if (tvTabFriends == null) {
        break missingId;
      }

      id = R.id.tvTabFriendsHistory;
      TextView tvTabFriendsHistory = rootView.findViewById(id);
      if (tvTabFriendsHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SourceHanTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWrite;
      TextView tvWrite = rootView.findViewById(id);
      if (tvWrite == null) {
        break missingId;
      }

      id = R.id.viewClickEmoji;
      View viewClickEmoji = rootView.findViewById(id);
      if (viewClickEmoji == null) {
        break missingId;
      }

      id = R.id.viewSendFriendClick;
      View viewSendFriendClick = rootView.findViewById(id);
      if (viewSendFriendClick == null) {
        break missingId;
      }

      id = R.id.viewTitleBar;
      Space viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.viewTouchHolder;
      View viewTouchHolder = rootView.findViewById(id);
      if (viewTouchHolder == null) {
        break missingId;
      }

      id = R.id.viewViewPagerBg;
      View viewViewPagerBg = rootView.findViewById(id);
      if (viewViewPagerBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Long runs of neighbours share a
      // type, such as the ImageView and TextView groups, so a swap would still compile and bind
      // the wrong views.
      return new ActivityScripBinding((ConstraintLayout) rootView, cvScrip, fakeStatus, ivEmoji,
          ivHelp, ivMoreFriend, ivScrip, ivTabFriends, ivTabFriendsBg, ivTabHistory, ivTabHistoryBg,
          ivWrite, navBack, root, rvImages, scrollView, tvEmoji, tvHelpGoAutoStart, tvImgTitle,
          tvRedCount, tvScrip, tvSend, tvSendFriends, tvTabFriends, tvTabFriendsHistory, tvTitle,
          tvWrite, viewClickEmoji, viewSendFriendClick, viewTitleBar, viewTouchHolder,
          viewViewPagerBg);
    }
    // Reached only by a break. getResourceName expands the stored ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvSend were absent but every earlier ID were present, the message would end
    // with the resource name of R.id.tvSend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
