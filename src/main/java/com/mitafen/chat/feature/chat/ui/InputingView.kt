package com.mitafen.chat.feature.chat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The "typing" dots of a pending reply: three dots, one of them big, the big one moving on every
 * delay while the view is shown and attached.
 */
class InputingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This is both the wait between moves of the big dot and the first wait after start().
     */
    private var delayMilliseconds = 300L
    private var viewWidth = 0
    private var viewHeight = 0
    private var smallRadius = 0
    private var bigRadius = 0
    /**
     * Index 0 to 2 of the big dot, wrapping after the last one, so 2 becomes 0.
     */
    private var bigDot = 0
    /**
     * The step reschedules itself only while the view is visible; once hidden the loop ends and
     * needs start() again.
     */
    private val step = Runnable {
        bigDot = (bigDot + 1) % DOT_COUNT
        invalidate()
        if (visibility == VISIBLE) {
            start()
        }
    }

    fun setPaintColor(color: Int) {
        paint.color = color
    }

    fun setDelayMilliseconds(delay: Long) {
        delayMilliseconds = delay
    }

    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        requestLayout()
    }

    fun setSmallRadius(radius: Int) {
        smallRadius = radius
    }

    fun setBigRadius(radius: Int) {
        bigRadius = radius
    }

    fun setPaddingLeft(padding: Int) {
        setPadding(padding, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Restarts the animation, so calling it on every bind keeps one running loop.
     */
    fun start() {
        removeCallbacks(step)
        postDelayed(step, delayMilliseconds)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is taken from setViewSize and the parent's specs are ignored, so the view is 0
        // by 0 until that is called.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dots share the width inside the padding, each centred in its own third.
        val cell = (width - paddingLeft - paddingRight) / DOT_COUNT.toFloat()
        for (i in 0 until DOT_COUNT) {
            val radius = if (i == bigDot) bigRadius else smallRadius
            // A width of 90 with no padding gives cells of 30, with dot centres at 15, 45 and 75.
            canvas.drawCircle(paddingLeft + cell * (i + 0.5f), height / 2f, radius.toFloat(), paint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending step so a detached view posts no more redraws.
        removeCallbacks(step)
    }

    companion object {
        private const val DOT_COUNT = 3
    }
}
