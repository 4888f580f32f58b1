/*
 * Shows a paged list of history posts, each either plain text or a swipeable image pager with a
 * dot indicator, an expandable caption, an author label and a relative time, plus save, share and
 * delete actions. convert binds every row and hands image rows to bindImages, whose save and share
 * buttons first request storage permission and then save the page currently showing. The delete
 * button opens a small popup whose click calls the delete API; on success removeItem drops the
 * row, posts it to EventHub and calls EmptyListener once nothing is left. The hosting screen must
 * call onDestroy to release the permission helper, the loading dialog and any pending delete.
 */
package com.galnera.widget.appwidget.paper.history;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import app.androidx.ViewClickUtils;
import app.androidx.PaperApi;
import io.reactivex.disposables.Disposable;
import app.androidx.EventHub;
import com.bumptech.glide.request.target.SimpleTarget;
import app.androidx.PermissionHelper;
import com.bumptech.glide.Glide;
import app.androidx.UserManager;
import app.androidx.PaperHistory;
import app.androidx.StatUtils;
import com.bumptech.glide.request.transition.Transition;
import app.androidx.ImageSaver;
import app.androidx.PaperImage;
import app.dongfang.weather.utils.ScreenUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galnera.widget.R;
import com.galnera.widget.appwidget.edit.adapter.LoadMoreWrapper;
import com.galnera.widget.appwidget.edit.adapter.ViewHolder;
import com.galnera.widget.dialog.ShareDialog;
import com.galnera.widget.permission.PermissionFactory;
import com.galnera.widget.view.ExpandableTextView;
import com.galnera.widget.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import me.relex.circleindicator.CircleIndicator3;

public class PaperHistoryAdapter extends LoadMoreWrapper<PaperHistory> {

    public final EmptyListener emptyListener;
    /**
     * Expansion flags keyed by adapter position, shared with each row's ExpandableTextView so a
     * caption keeps its expanded state when its view is recycled and rebound.
     */
    public final SparseBooleanArray expandStates;
    public final PermissionHelper permissionHelper;
    public final LoadingDialog loadingDialog;
    /**
     * Holds only the most recent delete request; onDestroy disposes it if it is still running.
     */
    public Disposable deleteDisposable;
    /**
     * Used only for posts older than one day.
     */
    public final SimpleDateFormat dateFormat;
    public static final long ONE_MINUTE_MILLIS = 1000 * 60;

    public static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    /**
     * Pager height for posts with several images: screen width times 1.33, truncated, so a 1080 px
     * wide screen gives 1436 px.
     */
    public final int imageHeight;

    /**
     * context is cast to ComponentActivity here and later to FragmentActivity and Activity in
     * click handlers, so the adapter must be created with an activity that is all of these.
     */
    public PaperHistoryAdapter(Context context, @Nullable EmptyListener listener) {
        // All rows share one layout, so the layout chooser ignores the item.
        super(context, item -> R.layout.item_paper_history);
        this.emptyListener = listener;
        expandStates = new SparseBooleanArray();
        permissionHelper = new PermissionHelper();
        loadingDialog = new LoadingDialog((ComponentActivity) context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        imageHeight = (int) (ScreenUtil.getScreenWidth(context) * 1.33F);
    }

    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * index must be the row's current position in mItems, since the entry at that index is the one
     * removed.
     */
    private void removeItem(int index, PaperHistory item) {
        mItems.remove(index);
        notifyItemRemoved(index);
        // Rows after the removed one shift up by one, so they are rebound to pick up the new
        // positions that their click handlers and expansion states use.
        notifyItemRangeChanged(index, mItems.size() - index);
        // When the last row goes, the whole list is refreshed and the listener tells the host that
        // the list is empty.
        if (mItems.size() == 0) {
            notifyDataSetChanged();
            if (emptyListener != null) {
                emptyListener.onEmpty();
            }
        }
        // Posting the removed item lets other EventHub subscribers learn of the deletion.
        EventHub.getDefault().post(item);
    }

    private void showLoading() {
        loadingDialog.show();
    }

    private void dismissLoading() {
        loadingDialog.hide();
    }

    private void bindImages(ViewHolder holder, PaperHistory item) {
        ViewPager2 viewPager = holder.getView(R.id.viewPager);
        List<PaperImage> images = item.getImages();
        // Exactly one image selects the single layout; a null list or several images select the
        // multiple layout.
        int imageType = images != null && images.size() == 1 ? BigImageAdapter.TYPE_SINGLE : BigImageAdapter.TYPE_MULTIPLE;

        // A single image lets the pager wrap its content height, while several images get the
        // fixed imageHeight so every page shares one height.
        if (imageType == BigImageAdapter.TYPE_SINGLE) {
            setViewSize(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setViewSize(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        }

        BigImageAdapter imageAdapter = new BigImageAdapter(mContext, imageType);
        viewPager.setAdapter(imageAdapter);
        imageAdapter.setItems(images);
        CircleIndicator3 indicator = holder.getView(R.id.indicator);
        indicator.setViewPager(viewPager);
        // The indicator is shown only for two or more images; INVISIBLE keeps its space in the
        // layout.
        if (images != null && images.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }

        ExpandableTextView expandableTextView = holder.getView(R.id.expand_text_view);
        // The caption reads and writes its expanded flag in expandStates at this row's adapter
        // position.
        expandableTextView.setText(item.getContent(), expandStates, holder.getBindingAdapterPosition());

        holder.getView(R.id.iv_download).setOnClickListener(v -> {
            StatUtils.onEvent("save_history_image");
            // Both storage permissions are requested on every tap; the callback returns null
            // because its type requires a return value.
            PermissionFactory.with((FragmentActivity) mContext).request(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, (agree, strings) -> {
                if (agree) {
                    try {
                        // The image saved is the page shown at the moment of the tap, so with the
                        // pager on index 2 the third image is saved.
                        int index = viewPager.getCurrentItem();
                        PaperImage image = images.get(index);
                        String url = image.getUrl();
                        // Each save passes a new random UUID string, so no two saves share that
                        // argument.
                        ImageSaver.save(url, UUID.randomUUID().toString(), mContext,false, new ImageSaver.Callback() {
                            @Override
                            public void onSuccess(String filePath) {
                                Toast.makeText(viewPager.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail() {
                                Toast.makeText(viewPager.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                        });
                    } catch (Exception e1) {
                        Log.d("CCCDE", "ee1 " + e1.toString());
                        Toast.makeText(viewPager.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(viewPager.getContext(), "请先给予权限", Toast.LENGTH_SHORT).show();
                }
                return null;
            });
        });

        holder.getView(R.id.iv_share).setOnClickListener(v -> {
            StatUtils.onEvent("share_history_image");
            PermissionFactory.with((FragmentActivity) mContext).request(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, (agree, strings) -> {

                if (agree) {
                    try {
                        int index = viewPager.getCurrentItem();
                        PaperImage image = images.get(index);
                        String url = image.getUrl();
                        // The share path passes true where the download path passes false; on
                        // success the saved file's path is handed to ShareDialog.
                        ImageSaver.save(url, UUID.randomUUID().toString(), mContext, true,new ImageSaver.Callback() {
                            @Override
                            public void onSuccess(String filePath) {
                                DialogFragment dialogFragment = ShareDialog.Companion.newInstance(filePath);
                                dialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "shareDialog");
                            }

                            @Override
                            public void onFail() {
                                Toast.makeText(viewPager.getContext(), "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        });


                        Glide.with(viewPager)
                                .asBitmap()
                                .load(image.getUrl())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    }
                                });


                    } catch (Exception e1) {
                        Toast.makeText(viewPager.getContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(viewPager.getContext(), "请先给予权限", Toast.LENGTH_SHORT).show();
                }

                return null;
            });
        });
    }

    @Override
    public void convert(ViewHolder holder, PaperHistory item) {
        List<PaperImage> images = item.getImages();
        // A post with no images shows only its text in content_tv and hides the image block;
        // otherwise the text view is hidden and bindImages fills the block, caption included.
        if (images == null || images.isEmpty()) {
            holder.getView(R.id.have_image_view).setVisibility(View.GONE);
            holder.getView(R.id.content_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.content_tv, item.getContent());
        } else {
            holder.getView(R.id.have_image_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.content_tv).setVisibility(View.GONE);
            bindImages(holder, item);
        }

        // The position is read when the row is bound and passed on to the popup and its delete.
        holder.getView(R.id.delete).setOnClickListener(v -> showDeletePopup(v, holder.getBindingAdapterPosition(), item));

        // TextUtils.equals accepts nulls, so the fixed self label is shown only when the author id
        // equals the signed-in user's id; otherwise the author name is shown.
        if (TextUtils.equals(item.getUserId(), UserManager.INSTANCE.getUserId())) {
            holder.setText(R.id.userName, "我");
        } else {
            holder.setText(R.id.userName, item.getUserName());
        }

        long time = item.getTime();
        // The post's age picks the time text: up to 60,000 ms shows a fixed label, up to
        // 86,400,000 ms a relative span such as five minutes ago, and anything older the
        // yyyy-MM-dd date. A time in the future gives a negative age and also takes the first
        // branch.
        if (System.currentTimeMillis() - time <= ONE_MINUTE_MILLIS) {
            holder.setText(R.id.time, "刚刚");
        } else if (System.currentTimeMillis() - time <= ONE_DAY_MILLIS) {
            holder.setText(R.id.time, DateUtils.getRelativeTimeSpanString(time));
        } else {
            holder.setText(R.id.time, dateFormat.format(time));
        }
    }

    @SuppressLint("CheckResult")
    private void showDeletePopup(View view, int position, PaperHistory item) {
        // The popup is 118 by 48 dp, converted to pixels.
        int width = ScreenUtil.dip2px(mContext, 118);
        int height = ScreenUtil.dip2px(mContext, 48);

        int rightWidth = view.getMeasuredWidth();
        // Horizontal offset that places the popup relative to the anchor's center
        int xOff = -(((width - rightWidth) / 2 + width / 2 - rightWidth / 2));

        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.window_delete, null);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height);

        // Clicks within 450 ms of each other are throttled; the popup is dismissed at once while
        // the delete runs under permissionHelper.
        ViewClickUtils.setOnThrottledClick(contentView, 450, view1 -> {
            permissionHelper.runWithPermission((Activity) mContext, () -> {
                // The subscription is kept so onDestroy can dispose it; success removes the row
                // and hides the loading dialog, failure hides the dialog and shows a toast.
                deleteDisposable = PaperApi.deletePaper(item.getId())
                        .subscribe(baseJsonDto -> {
                            removeItem(position, item);
                            dismissLoading();
                        }, throwable -> {
                            dismissLoading();
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                        });
                showLoading();
            });
            popupWindow.dismiss();
            return null;
        });

        // Being focusable and outside-touchable lets a tap elsewhere close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, xOff, 0, Gravity.START | Gravity.BOTTOM);
    }

    /**
     * Call from the host's teardown so that a delete finishing later does not reach this adapter
     * or its dialog.
     */
    public void onDestroy() {
        permissionHelper.release();
        dismissLoading();

        if (deleteDisposable != null && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
    }

    /**
     * Implemented by the host to react when the last row has been deleted.
     */
    public interface EmptyListener {
        void onEmpty();
    }
}
