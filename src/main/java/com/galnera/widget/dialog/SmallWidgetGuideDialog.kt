/*
 * Shows a bottom-sheet guide that pages through four SmallGuideItem entries in a ViewPager2, with
 * a CircleIndicator3 below it. build binds the inflated layout, hands list to GuideAdapter and
 * registers onPageChangeCallback. From then on, each page selection rewrites the title, the body
 * text, the dot image and the indicator from the selected position. Tapping the know button calls
 * onDismissListener and then dismisses. onDestroy unregisters the callback through viewBinding.
 */
package com.galnera.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.androidx.hide
import app.androidx.show
import com.galnera.widget.R
import com.galnera.widget.activity.base.SimpleBSheetDialogFragment
import com.galnera.widget.databinding.DialogBottomSmallWidgetGuideBinding
import com.galnera.widget.guide.small.GuideAdapter
import com.galnera.widget.guide.small.SmallGuideItem
import me.relex.circleindicator.CircleIndicator3

class SmallWidgetGuideDialog : SimpleBSheetDialogFragment() {

    /**
     * Set inside onView and null until then, which is why the page callback reaches every view
     * through safe calls.
     */
    var viewBinding: DialogBottomSmallWidgetGuideBinding? = null
    var onDismissListener: (() -> Unit)? = null
    var mViewPager: ViewPager2? = null
    var mIndicator: CircleIndicator3? = null

    override fun build(savedInstanceState: Bundle?) {
        layout { R.layout.dialog_bottom_small_widget_guide }
            .onWindow {
            }
            .onView {
                // Binds the inflated view through the generated static bind(View) method
                val binding = (if (ViewBinding::class.java.isAssignableFrom(DialogBottomSmallWidgetGuideBinding::class.java)) {
                    DialogBottomSmallWidgetGuideBinding::class.java
                        .getDeclaredMethod("bind", View::class.java)
                        .invoke(DialogBottomSmallWidgetGuideBinding::class.java, this) as DialogBottomSmallWidgetGuideBinding
                } else {
                    null
                })!!
                viewBinding = binding

                // The adapter and the indicator both read list, so the page count and the dot
                // count are both list.size.
                binding.viewPager.adapter = GuideAdapter(list)
                binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

                // Draws one dot per item with dot 0 selected, before any page change fires.
                binding.indicator.createIndicators(list.size, 0)
                mIndicator = binding.indicator
                binding.know.setOnClickListener {
                    // The listener is invoked before dismiss(), so it runs while the fragment is
                    // still attached.
                    onDismissListener?.invoke()
                    dismiss()
                }

                mViewPager = binding.viewPager
            }
    }

    /**
     * Built lazily on first use from build or the callback; the first item's dotRes of -1 is what
     * onPageSelected checks to hide the dot image.
     */
    val list: List<SmallGuideItem> by lazy {
        listOf(
            SmallGuideItem(-1, R.raw.note_course_1, true),
            SmallGuideItem(R.drawable.ic_dot_1, R.drawable.note_course_2),
            SmallGuideItem(R.drawable.ic_dot_2, R.drawable.note_course_3),
            SmallGuideItem(R.drawable.ic_dot_3, R.raw.note_course_4, true)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the last bound view; if onView never ran, viewBinding is null and nothing is
        // unregistered.
        viewBinding?.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }


    /**
     * Registered in build; every selected page sets the text, the dot image and the indicator from
     * its position.
     */
    var onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Wraps position into 0 until list.size; with four items, position 5 gives index 1 and
            // so title2 and content2.
            val index = position % list.size
            viewBinding?.tvTitle?.setText(
                getString(
                    when (index) {
                        0 -> {
                            R.string.small_widget_title1
                        }

                        1 -> {
                            R.string.small_widget_title2
                        }

                        2 -> {
                            R.string.small_widget_title3
                        }

                        else -> {
                            R.string.small_widget_title4
                        }
                    }
                )
            )

            viewBinding?.tvContent?.setText(
                getString(
                    when (index) {
                        0 -> {
                            R.string.small_widget_content1
                        }

                        1 -> {
                            R.string.small_widget_content2
                        }

                        2 -> {
                            R.string.small_widget_content3
                        }

                        else -> {
                            R.string.small_widget_content4
                        }
                    }
                )
            )

            viewBinding?.ivDot?.apply {
                // Reads dotRes by the raw position: position 0 yields -1 and hides the image,
                // while position 2 shows ic_dot_2.
                val dotRes = list[position].dotRes
                if (dotRes == -1) {
                    hide()
                } else {
                    show()
                    setImageResource(dotRes)
                }

            }

            // Rebuilds the dots with index as the current one, so the highlighted dot follows the
            // page.
            mIndicator?.createIndicators(list.size, index)
        }
    }

    companion object

}
