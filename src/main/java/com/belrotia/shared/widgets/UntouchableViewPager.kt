/*
 * Both touch hooks return false, so the pager never takes or consumes a touch, and its pages stay
 * put until code selects one.
 */
package com.belrotia.shared.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager that ignores swipes; pages change only through setCurrentItem.
 */
class UntouchableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Not intercepting leaves touches to the page's own child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
