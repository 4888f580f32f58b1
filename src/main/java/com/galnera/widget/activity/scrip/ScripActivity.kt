/*
 * Runs a screen for composing a note that has text, a font color, up to ten background images and
 * a set of recipient friends, all kept in ScripViewModel. The horizontal image strip always starts
 * with a camera tile and an add tile, followed by the picked images. bgPosition selects which
 * strip entry is drawn as the preview. Results from the image picker, the camera, the text editor
 * and the friend dialog all write into viewModel.imagesList or viewModel.paperInfo, then refresh
 * the preview, the strip and the send button. EventBus delivers ad-loaded events that decide when
 * cached ads are displayed.
 */
package com.galnera.widget.activity.scrip

import com.galnera.widget.activity.picker.ImagePicker
import app.androidx.PreferenceStore
import app.androidx.AdPlacement
import app.androidx.UiHandler
import io.reactivex.disposables.CompositeDisposable
import app.androidx.AdDisplay
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.module.BaseDraggableModule
import app.androidx.PaperCache
import com.bumptech.glide.Glide
import app.androidx.AdManager
import app.androidx.HomeWatcherReceiver
import app.androidx.statusBar
import app.androidx.ToastUtil
import com.chad.library.adapter.base.listener.OnItemDragListener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnera.widget.R
import com.galnera.widget.activity.base.BaseActivity
import com.galnera.widget.activity.camera.CameraActivity
import com.galnera.widget.activity.icon.vm.sharedViewModel
import com.galnera.widget.appwidget.activity.MatchingActivity
import com.galnera.widget.appwidget.activity.ScripDialogActivity
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.appwidget.paper.PaperMiddleActivity
import com.galnera.widget.databinding.ActivityScripBinding
import com.galnera.widget.dialog.SendScripDialog
import com.galnera.widget.util.logger.Logger
import com.galnera.widget.util.simple.launchOnLifecycle
import com.galnera.widget.view.LoadingDialog
import app.androidx.AdSucEvent

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen data lives in the ScripViewModel. The activity holds only UI helpers, dialog instances
 * and the flags that gate ad display.
 */
class ScripActivity : BaseActivity<ActivityScripBinding, ScripViewModel>(

) {
    /**
     * Created lazily on the first loading change and then reused, so each loading cycle shows and
     * hides the same dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Mirrors onResume and onPause. onAdLoade checks it so the paper-middle ad is not shown while
     * this screen is in the background.
     */
    var isResume = false
    /**
     * showFullAd returns without showing anything while this is false.
     */
    var toastSuccess = false
    /**
     * Built on the first showSendFriendsDialog call and kept afterwards, so later calls reuse it
     * and updateFriendsCheckStatus can push refreshed friend lists into it.
     */
    var sendScripDialog: SendScripDialog? = null
    private val composite = CompositeDisposable()
    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the activity starts. Every result goes to onEditResult.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEditResult(it)
        }
    /**
     * Stays -1 until observerUI reads the "from" extra. Compared with fromPaperMiddle to decide
     * home-press handling and whether the paper-middle ad is used.
     */
    var fromType = -1
    /**
     * When the screen was opened from the paper-middle path, pressing home or recents finishes it,
     * and other entry paths keep it alive. The listener is added in initListener and removed in
     * onDestroy so the receiver's listener list does not keep holding this activity.
     */
    val homeListener: HomeWatcherReceiver.HomePressListener = object : HomeWatcherReceiver.HomePressListener {
        override fun onHomePressed() {
            super.onHomePressed()
            if (fromType == fromPaperMiddle) {
                finish()
            }
        }

        override fun onRecentPressed() {
            super.onRecentPressed()
            if (fromType == fromPaperMiddle) {
                finish()
            }
        }
    }

    override fun onBundle(extras: Bundle) {
    }

    /**
     * Enabled only when there is text or at least one image, and also at least one recipient uuid.
     * For example, content "hi" with no images and null friendUuids leaves it disabled. paperInfo
     * must already hold a value.
     */
    fun checkSubmitStatus() {
        binding.tvSend.isEnabled =
            (!viewModel.paperInfo.value!!.content.isNullOrEmpty() || viewModel.imagesList.isNotEmpty()) &&
                    !viewModel.paperInfo.value!!.friendUuids.isNullOrEmpty()
    }


    /**
     * Positions 0 and 1 are the camera and add tiles that updateImagesList puts first. Any other
     * position becomes bgPosition, and its observer then redraws the preview.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Logger.log(TAG, "setOnItemClickListener $position")
        val bean = adapter.getItem(position) as ScripBgBean
        when (bean.itemType) {
            ScripBgBean.TYPE_ADD -> {
                Logger.log(TAG, "setOnItemClickListener 添加图片")
                // The picker is asked only for the remaining slots. For example, with 7 images it
                // may return at most 3 more.
                if (viewModel.imagesList.size < 10) {
                    ImagePicker.start(
                        this,
                        10 - viewModel.imagesList.size
                    )
                } else {
                    ToastUtil.show(this, "最多只能添加10张配图哦~")
                }
            }

            ScripBgBean.TYPE_CAMERA -> {
                Logger.log(TAG, "setOnItemClickListener 选择相机")
                if (viewModel.imagesList.size < 10) {
                    // Request code 9 is matched in onActivityResult, which reads
                    // CameraActivity.RESULT_PATH from the result.
                    startActivityForResult(
                        Intent(this, CameraActivity::class.java),
                        9
                    )
                } else {
                    ToastUtil.show(this, "最多只能添加10张配图哦~")
                }
            }

            else -> viewModel.bgPosition.value = position
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        Logger.log(TAG, "isLoading:$isLoading")
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (isLoading) {
            // The isShow check keeps repeated true values from calling show on a dialog that is
            // already visible.
            if (loadingDialog != null && loadingDialog!!.isShow == false) {
                loadingDialog!!.show()
            }
        } else {
            loadingDialog?.hide()
        }
    }

    /**
     * The position argument is not needed because updateBanner reads bgPosition from the view
     * model itself.
     */
    private fun onBgPositionChanged(position: Int) {
        updateBanner()
    }

    /**
     * The friend list is copied only when the dialog is first built. The confirm listener turns
     * the selected friends into uuids and skips null or empty ones. A null or empty selection
     * clears friendUuids to null. The listener then saves paperInfo through PaperCache and
     * refreshes the recipient label and the send button.
     */
    fun showSendFriendsDialog() {
        if (sendScripDialog == null) {
            val data: MutableList<Paper.FriendList> = ArrayList<Paper.FriendList>()
            val friends = viewModel.friends
            if (friends != null) {
                for (friend in friends) {
                    data.add(friend)
                }
            }
            sendScripDialog = SendScripDialog.newInstance(data)
            if (sendScripDialog != null) {
                sendScripDialog!!.setOnConfirmListener { selected ->
                    if (selected?.isNotEmpty() == true) {
                        val friendUuids = ArrayList<String>()
                        for (friend in selected) {
                            val friendUuid = friend.friendUuid
                            if (!friendUuid.isNullOrEmpty()) {
                                friendUuids.add(friendUuid)
                            }
                        }
                        viewModel.paperInfo.value!!.friendUuids =
                            friendUuids.toTypedArray()
                    } else {
                        viewModel.paperInfo.value!!.friendUuids = null
                    }
                    PaperCache.save(viewModel.paperInfo.value)
                    updateFriendsCheckStatus()
                    checkSubmitStatus()
                }
            }
        }
        if (sendScripDialog != null) {
            sendScripDialog!!.show(supportFragmentManager, "SendScripDialog")
        }
    }

    /**
     * Result code 1004 opens MatchingActivity and skips the rest. With RESULT_OK and data, the
     * content is replaced by the "content" extra, which becomes null if the extra is absent. A
     * colorIndex of -1 means no color came back, so the previous color stays.
     */
    private fun onEditResult(result: ActivityResult) {
        if (1004 == result.resultCode) {
            Logger.log(
                TAG,
                "handlerResult MatchingActivity"
            )
            startActivity(Intent(this, MatchingActivity::class.java))
            return
        }
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                viewModel.paperInfo.value!!.content = data.getStringExtra("content")
                val colorIndex = data.getIntExtra("colorIndex", -1)
                if (colorIndex != -1) {
                    viewModel.colorIndex = colorIndex
                    // The same index picks the preview text color from R.array.scrip_color_select
                    // and the fontColor string stored in paperInfo. Indexes 1 to 12 each have
                    // their own string, and any other index, including 0, gets the fallback. For
                    // example, colorIndex 2 stores "FFFFFF".
                    val color =
                        resources.getIntArray(R.array.scrip_color_select)[colorIndex]
                    binding.tvScrip.setTextColor(color)
                    viewModel.paperInfo.value!!.fontColor = when (colorIndex) {
                        1 -> "000000"
                        2 -> "FFFFFF"
                        3 -> "FFC50F"
                        4 -> "F67878"
                        5 -> "F985CA"
                        6 -> "B268FC"
                        7 -> "8061FF"
                        8 -> "5A57FF"
                        9 -> "5079FF"
                        10 -> "55B1FB"
                        11 -> "62D3DD"
                        12 -> "68E29B"
                        else -> "7F8399"
                    }
                }
                updateBanner()
                checkSubmitStatus()
            }
        }
    }

    /**
     * The adapter entry at bgPosition is loaded from its file path with Glide. An entry with no
     * path, or a missing adapter, shows the default drawable instead. The text always follows
     * paperInfo.content, and null content shows as empty.
     */
    private fun updateBanner() {
        val adapter = binding.rvImages.adapter as ScripBgAdapter?
        if (adapter != null) {
            if (adapter.data[viewModel.bgPosition.value!!].path != null) {
                Glide.with(this)
                    .load(File(adapter.data[viewModel.bgPosition.value!!].path!!))
                    .into(binding.ivScrip)
            } else {
                binding.ivScrip.setImageResource(R.drawable.ic_note_4x4)
            }
        } else {
            binding.ivScrip.setImageResource(R.drawable.ic_note_4x4)
        }
        if (viewModel.paperInfo.value!!.content != null) {
            binding.tvScrip.text = viewModel.paperInfo.value!!.content
        } else {
            binding.tvScrip.text = ""
        }
    }

    /**
     * Joins the nicknames of checked friends with "、" and then deletes the trailing separator. For
     * example, checked A and B give "A、B", which is formatted into R.string.scrip_send_friend. If
     * the list is null or empty, or nobody is checked, the plain title is shown.
     */
    fun updateFriendsCheckStatus() {
        if (viewModel.friends != null && !viewModel.friends!!.isEmpty()) {
            val names = StringBuilder()
            for (friend in viewModel.friends!!) {
                if (friend.isCheck) {
                    names.append(friend.nickName)
                    names.append("、")
                }
            }
            if (names.length > 0) {
                names.deleteCharAt(names.length - 1)
                val text = getString(R.string.scrip_send_friend, names)
                val sp = SpannableString(text)
                sp.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this, R.color.color_8263DF
                        )
                    ),
                    3,
                    sp.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvSendFriends.text = sp
            } else {
                binding.tvSendFriends.text = getString(R.string.send_scrip_title)
            }
        } else {
            binding.tvSendFriends.text = getString(R.string.send_scrip_title)
        }
        // Keeps an already-built dialog in step with the current friend list and check states.
        if (sendScripDialog != null) {
            sendScripDialog!!.update(viewModel.friends)
            sendScripDialog!!.refresh()
        }
    }

    /**
     * Rebuilds the strip from scratch: camera at 0, add at 1, then each image, so imagesList index
     * i sits at adapter position i + 2. The title shows the image count, and the send button is
     * rechecked because images alone can satisfy it.
     */
    private fun updateImagesList() {
        Logger.log(TAG, "updateImagesList:${viewModel.imagesList.size}")
        val images = ArrayList<ScripBgBean>()
        images.add(ScripBgBean(ScripBgBean.TYPE_CAMERA))
        images.add(ScripBgBean(ScripBgBean.TYPE_ADD))
        images.addAll(viewModel.imagesList)
        val adapter = binding.rvImages.adapter as ScripBgAdapter
        adapter.setList(images)
        binding.tvImgTitle.text = getString(
            R.string.scrip_img_title,
            viewModel.imagesList.size.toString(),
        )
        checkSubmitStatus()
    }

    /**
     * The flag is cleared before launching, so this prompt appears at most once for as long as the
     * preference is kept. It launches only when no recipients are chosen yet. A 1004 result from
     * it reaches onEditResult and opens MatchingActivity.
     */
    fun showAddFriendDialogIfNeed() {
        val key = "is_first_go_send_page"
        val isFirst = PreferenceStore.getInstance().getBoolean(key, true)
        Logger.log(TAG, "isFirst:$isFirst")
        if (isFirst) {
            PreferenceStore.getInstance().putBoolean(key, false)
            val friendUuids = viewModel.paperInfo.value!!.friendUuids
            if (friendUuids == null || friendUuids.isEmpty()) {
                startForResult.launch(
                    ScripDialogActivity.newIntent(
                        this, 1004
                    )
                )
                Logger.log(TAG, "ScripDialogActivity launch")
            }
        }
    }

    /**
     * The ad is removed from AdManager right after it is shown, so a later event cannot show the
     * same instance twice.
     */
    fun showFullAd() {
        if (!toastSuccess) {
            return
        }
        val ad = AdManager.getInstance().getAd(AdPlacement.getFULL_SCREEN())
        if (ad != null) {
            val fullScreenAd = ad.fullScreenAd
            if (fullScreenAd != null) {
                fullScreenAd.show(this)
                AdManager.getInstance().removeAd(AdPlacement.getFULL_SCREEN())
            }
        }
    }

    override fun getViewId(): Int {
        return R.layout.activity_scrip
    }


    override fun init(savedInstanceState: Bundle?) {
        statusBar { setStatusBarDark(this@ScripActivity, false) }

        // repeatOnLifecycle runs initResumedBlock each time the activity reaches RESUMED and
        // cancels it when the activity drops below that state.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                initResumedBlock(this@ScripActivity)
            }
        }

        // The delete callback removes the image and rebuilds the strip. When no images remain, the
        // selection returns to position 0, which has no path, so the preview falls back to the
        // default drawable.
        val adapter = ScripBgAdapter(true) { position: Int, item: ScripBgBean ->
            viewModel.imagesList.remove(item)
            updateImagesList()
            if (viewModel.imagesList.isEmpty()) {
                viewModel.bgPosition.value = 0
            } else {
                // If the selection lies beyond the first image and the deleted position is at or
                // before it, the selection shifts left so it stays on the same image or its left
                // neighbour. For example, with images at 2, 3 and 4, selecting 4 and deleting 3
                // gives 3. Setting bgPosition redraws the preview through its observer, hence the
                // early return. Otherwise updateBanner runs directly.
                if (viewModel.bgPosition.value!! > 1 && (viewModel.bgPosition.value == null
                            || viewModel.bgPosition.value != 2)
                    && position <= viewModel.bgPosition.value!!
                ) {
                    viewModel.bgPosition.value = viewModel.bgPosition.value!! - 1
                    return@ScripBgAdapter
                }
                updateBanner()
            }
        }
        val itemDrag = BaseDraggableModule(adapter)
        itemDrag.isDragEnabled = true
        itemDrag.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?, from: Int,
                target: RecyclerView.ViewHolder?, to: Int,
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // 结束拖动
                Logger.log(
                    TAG,
                    "onItemDragEnd from:" + viewModel.dragPosition
                            + " to:" + pos
                )
                // subList(2, size) drops the two tiles so only the reordered images go back to the
                // view model. updateImagesList then puts the camera and add tiles back ahead of
                // them.
                viewModel.updateImagesList(
                    adapter.data.subList(2, adapter.data.size)
                )
                updateBanner()
                updateImagesList()
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                Logger.log(TAG, "onItemDragStart:$pos")
                viewModel.dragPosition.value = pos
            }
        })
        // Drag moves are limited to START and END, matching the horizontal layout manager set
        // below.
        itemDrag.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        val callback = itemTouchHelperCallback(itemDrag)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvImages)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.rvImages.adapter = adapter
        binding.rvImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.addItemDecoration(
            ScripBgDecorator(
                resources.getDimension(R.dimen.dp_16).roundToInt(), true
            )
        )
        // At first the strip holds only the two tiles. Images appear once the picker or camera
        // returns.
        updateImagesList()

        viewModel.loadData()
    }

    override fun initListener() {
        // Each click listener ignores repeated clicks within 450 ms
        binding.navBack.setOnClickListener(FinishToMainClickListener(Ref.LongRef(), 450L, this))
        // The paper-middle ad is requested 100 ms later. onAdLoade displays it when an AdSucEvent
        // for that placement arrives.
        if (fromType == fromPaperMiddle) {
            UiHandler.getHandler().postDelayed({ AdManager.getInstance().loadAd(AdPlacement.getPAPER_MIDDLE()) }, 100)
        }
        binding.ivHelp.setOnClickListener(SmallWidgetGuideClickListener(Ref.LongRef(), 450L, this))
        binding.tvHelpGoAutoStart.setOnClickListener(AutoStartHelpClickListener(Ref.LongRef(), 450L, this))
        binding.tvWrite.setOnClickListener(WritePaperClickListener(Ref.LongRef(), 450L, this))
        binding.viewSendFriendClick.setOnClickListener(ScripActionClickListener(Ref.LongRef(), 450L, this))
        binding.tvSend.setOnClickListener(SendPaperClickListener(Ref.LongRef(), 450L, this))
        binding.ivTabFriendsBg.setOnClickListener(MatchingClickListener(Ref.LongRef(), 450L, this))
        binding.ivTabHistoryBg.setOnClickListener(PaperHistoryClickListener(Ref.LongRef(), 450L, this))
        binding.viewClickEmoji.setOnClickListener(EmojiClickListener(Ref.LongRef(), 450L, this))
        HomeWatcherReceiver.addListener(homeListener)
    }

    override fun observerUI() {
        // Registration is what lets the @Subscribe methods receive events. onDestroy undoes it.
        EventBus.getDefault().register(this)
        // fromType is set here. The home listener and onAdLoade compare it with fromPaperMiddle.
        fromType = intent.getIntExtra("from", -1)
        launchOnLifecycle {
            sharedViewModel().refreshFlow
                .collect(FriendsRefreshCollector(this@ScripActivity))
        }
        launchOnLifecycle {
            viewModel.friendListFlow
                .collect(PaperInfoResultCollector(this@ScripActivity))
        }
        // Loading state and background selection are LiveData observers tied to this activity's
        // lifecycle, while the friend, paper and refresh streams are collected as flows.
        viewModel.loading.observe(
            this@ScripActivity
        ) { isLoading: Boolean -> onLoadingChanged(isLoading) }
        viewModel.bgPosition.observe(
            this@ScripActivity
        ) { position: Int -> onBgPositionChanged(position) }
        launchOnLifecycle {
            viewModel.friendsFlow
                .collect(FriendsCollector(this@ScripActivity))
        }
        launchOnLifecycle {
            viewModel.paperFlow
                .collect(PaperCollector(this@ScripActivity))
        }
    }

    /**
     * Handles three requests: picked images (ImagePicker.REQUEST_CODE), request 2000, and the
     * camera (9). The builder exists only to log the picked paths.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            TAG,
            "onActivityResult requestCode:$requestCode resultCode:$resultCode"
        )
        val builder = StringBuilder()
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                val pathList = data.getStringArrayListExtra(
                    ImagePicker.EXTRA_PATH_LIST
                )
                if (pathList != null) {
                    for (path in pathList) {
                        builder.append(path.trimIndent() + " ")
                        // Each picked path becomes an image entry appended after the existing
                        // ones, so earlier images keep their positions.
                        viewModel.imagesList.add(ScripBgBean(ScripBgBean.TYPE_IMAGE, path))
                    }
                    updateImagesList()
                    // If the selection is still on the camera or add tile, it moves to position 2,
                    // the first image.
                    if (viewModel.bgPosition.value!! < 2) {
                        viewModel.bgPosition.value = 2
                    }
                    Logger.log(
                        TAG,
                        "pathList:$builder"
                    )
                } else {
                    Logger.log(TAG, "pathList:null")
                }
            }
        }
        // Result code 1002 for request 2000 closes this screen.
        if (requestCode == 2000 && resultCode == 1002) {
            finish()
        }
        if (resultCode ==RESULT_OK && requestCode == 9) {
            val path = data?.getStringExtra(CameraActivity.RESULT_PATH)
            if (path != null) {
                viewModel.imagesList.add(ScripBgBean(ScripBgBean.TYPE_IMAGE, path))
                updateImagesList()
                if (viewModel.bgPosition.value!! < 2) {
                    viewModel.bgPosition.value = 2
                }
            }
        }
    }

    /**
     * A full-screen ad event goes to showFullAd. A paper-middle ad is shown only when the screen
     * came from the paper-middle path and is resumed. It is removed from AdManager before display,
     * and while the screen is paused it stays cached there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdLoade(adSucEvent: AdSucEvent) {
        if (adSucEvent.adId == AdPlacement.getFULL_SCREEN()) {
            showFullAd()
        } else if (adSucEvent.adId == AdPlacement.getPAPER_MIDDLE()) {
            if (fromType == fromPaperMiddle) {
                if (!isResume) {
                    return
                }
                val ad = AdManager.getInstance().removeAd(AdPlacement.getPAPER_MIDDLE())
                if (ad != null) {
                    AdDisplay.show(ad, this)
                }
            }
        }
    }

    /**
     * ScripPageClosedEvent is posted before unregistering. The home listener is removed so the
     * receiver no longer calls into this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(ScripPageClosedEvent())
        EventBus.getDefault().unregister(this)
        HomeWatcherReceiver.removeListener(homeListener)
        composite.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaperInfo(event: Paper.PaperInfo) {
        Logger.log(TAG, "onPaperInfo:$event")
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    companion object {
        const val TAG = "ScripActivity"
        const val toastSuccess = 2
        /**
         * A var read from PaperMiddleActivity.fromScripType when the companion initialises.
         * startFrom callers pass it as "from" to enable the paper-middle behaviour.
         */
        var fromPaperMiddle = PaperMiddleActivity.fromScripType
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, ScripActivity::class.java
                )
            )
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, ScripActivity::class.java)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. Combined with
         * FLAG_ACTIVITY_CLEAR_TASK, the target task is cleared so this activity becomes its root.
         */
        fun startFrom(context: Context, from: Int) {
            Logger.log(TAG, "startActivity from")
            val intent = Intent(context, ScripActivity::class.java)
            intent.putExtra("from", from)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

    }
}
