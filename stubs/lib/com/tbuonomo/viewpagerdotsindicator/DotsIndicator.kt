// Stand-in for a ViewPager dots indicator, written for this project: one round dot per
// page of the pager's adapter, the current page's dot in a stronger colour, following
// page changes. Dots are drawn in code.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

private const val DOT_COLOR = 0xFFBDBDBD.toInt()
private const val SELECTED_DOT_COLOR = 0xFF3F51B5.toInt()

/**
 * The dot attributes the library reads from XML, such as dotsColor, dotsSize and dotsSpacing, are
 * ignored here: attrs reach only LinearLayout, and each dot is fixed at 8dp with the two colours
 * above.
 */
class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            showSelected(position)
        }
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(viewPager.adapter?.count ?: 0) {
            val dot = View(context)
            val shape = GradientDrawable()
            shape.setShape(GradientDrawable.OVAL)
            dot.background = shape
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(size / 2, size / 2, size / 2, size / 2)
            addView(dot, params)
        }
        viewPager.addOnPageChangeListener(pageListener)
        showSelected(viewPager.currentItem)
    }

    private fun showSelected(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == position) SELECTED_DOT_COLOR else DOT_COLOR)
        }
    }
}
