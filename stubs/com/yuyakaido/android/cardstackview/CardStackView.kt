/*
 * Stand-in for the card stack library (no registry here serves it): a small working replacement,
 * written from its callers. CardStackView is a RecyclerView whose cards go by swipe(), rewind()
 * and a finger drag; CardStackLayoutManager stacks them and reports to a CardStackListener.
 */
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    fun swipe() {
        (layoutManager as CardStackLayoutManager).swipe()
    }

    fun rewind() {
        (layoutManager as CardStackLayoutManager).rewind()
    }

    // The top card follows the finger; the RecyclerView's own scrolling is not used.
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = layoutManager as CardStackLayoutManager
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> manager.drag(e.x - downX, e.y - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> manager.release()
        }
        return true
    }
}

class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {
    var topPosition = 0
        private set
    private var visibleCount = 3
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var rewindAnimationSetting = RewindAnimationSetting.Builder().build()
    // The top card last reported by onCardAppeared, and whether the next layout brings one back
    private var appearedPosition = -1
    private var rewinding = false

    // StackFrom.None is the one stacking: the cards behind sit at the top card's centre, with no
    // translation, so neither of these two changes the layout.
    fun setStackFrom(stackFrom: StackFrom) {}
    fun setTranslationInterval(translationInterval: Float) {}
    // AutomaticAndManual is the one method: swipe() and a drag both work.
    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {}

    /**
     * These setters take any value, unlike the library's CardStackLayoutManager, which throws
     * IllegalArgumentException for a visible count below 1. Here a count of 0 gives
     * onLayoutChildren an empty range, so no card is laid out and nothing is reported.
     */
    fun setVisibleCount(visibleCount: Int) {
        this.visibleCount = visibleCount
    }
    /**
     * No check here, while the library throws for a scale interval below 0.
     */
    fun setScaleInterval(scaleInterval: Float) {
        this.scaleInterval = scaleInterval
    }
    /**
     * The library throws for a threshold outside 0 to 1. Here one above 1 is kept, so release()
     * never swipes, because ratio() is capped at 1; swipe() still works.
     */
    fun setSwipeThreshold(swipeThreshold: Float) {
        this.swipeThreshold = swipeThreshold
    }
    /**
     * The library throws for a degree outside -360 to 360, but this stub keeps any value.
     */
    fun setMaxDegree(maxDegree: Float) {
        this.maxDegree = maxDegree
    }
    fun setDirections(directions: List<Direction>) {
        this.directions = directions
    }
    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        this.canScrollHorizontal = canScrollHorizontal
    }
    fun setCanScrollVertical(canScrollVertical: Boolean) {
        this.canScrollVertical = canScrollVertical
    }
    fun setSwipeAnimationSetting(swipeAnimationSetting: SwipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting
    }
    fun setRewindAnimationSetting(rewindAnimationSetting: RewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Back to front, so that the top card is added last and drawn in front.
        for (position in minOf(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val scale = scaleInterval.pow(position - topPosition)
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
        }
        val top = findViewByPosition(topPosition) ?: return
        if (rewinding) {
            rewinding = false
            val from = offScreen(rewindAnimationSetting.direction)
            top.translationX = from.x
            top.translationY = from.y
            top.animate().translationX(0f).translationY(0f)
                .setDuration(rewindAnimationSetting.duration.toLong())
                .setInterpolator(rewindAnimationSetting.interpolator)
        }
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(top, topPosition)
        }
    }

    internal fun swipe(direction: Direction = swipeAnimationSetting.direction) {
        val view = findViewByPosition(topPosition) ?: return
        val to = offScreen(direction)
        view.animate().translationX(to.x).translationY(to.y).rotation(maxDegree * sign(to.x))
            .setDuration(swipeAnimationSetting.duration.toLong())
            .setInterpolator(swipeAnimationSetting.interpolator)
            .withEndAction {
                listener.onCardDisappeared(view, topPosition)
                topPosition++
                requestLayout()
                listener.onCardSwiped(direction)
            }
    }

    internal fun rewind() {
        if (topPosition == 0) {
            return
        }
        topPosition--
        rewinding = true
        requestLayout()
        listener.onCardRewound()
    }

    internal fun drag(dx: Float, dy: Float) {
        val view = findViewByPosition(topPosition) ?: return
        view.translationX = if (canScrollHorizontal) dx else 0f
        view.translationY = if (canScrollVertical) dy else 0f
        view.rotation = maxDegree * (view.translationX / width).coerceIn(-1f, 1f)
        listener.onCardDragging(direction(view), ratio(view))
    }

    // Past the threshold, in an allowed direction, the card goes; else it springs back.
    internal fun release() {
        val view = findViewByPosition(topPosition) ?: return
        val direction = direction(view)
        if (ratio(view) >= swipeThreshold && direction in directions) {
            swipe(direction)
        } else {
            view.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(swipeAnimationSetting.duration.toLong())
            listener.onCardCanceled()
        }
    }

    private fun direction(view: View) = if (abs(view.translationX) >= abs(view.translationY)) {
        if (view.translationX < 0) Direction.Left else Direction.Right
    } else {
        if (view.translationY < 0) Direction.Top else Direction.Bottom
    }

    private fun ratio(view: View) =
        maxOf(abs(view.translationX) / width, abs(view.translationY) / height).coerceAtMost(1f)

    private fun offScreen(direction: Direction) = when (direction) {
        Direction.Left -> PointF(-2f * width, 0f)
        Direction.Right -> PointF(2f * width, 0f)
        Direction.Top -> PointF(0f, -2f * height)
        Direction.Bottom -> PointF(0f, 2f * height)
    }
}
