/*
 * Stand-in for the card stack library (no registry here serves it): a small working replacement,
 * written from its callers. These are the listener and the settings; CardStackView.kt holds the
 * view and its layout manager.
 */
package com.yuyakaido.android.cardstackview

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float)
    fun onCardSwiped(direction: Direction)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField
        val HORIZONTAL = listOf(Left, Right)
    }
}

/** None: the cards behind the top one sit at its centre, only scaled down. */
enum class StackFrom { None }

/** AutomaticAndManual: cards go by swipe() and by a finger drag. */
enum class SwipeableMethod { AutomaticAndManual }

/** Where an animated card goes (a swipe) or comes from (a rewind), how long and how. */
open class AnimationSetting(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    open class Builder<T>(private val create: (Direction, Int, Interpolator) -> T) {
        private var direction = Direction.Right
        private var duration = 200
        private var interpolator: Interpolator = LinearInterpolator()

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = create(direction, duration, interpolator)
    }
}

class SwipeAnimationSetting(direction: Direction, duration: Int, interpolator: Interpolator) :
    AnimationSetting(direction, duration, interpolator) {
    class Builder : AnimationSetting.Builder<SwipeAnimationSetting>(::SwipeAnimationSetting)
}

class RewindAnimationSetting(direction: Direction, duration: Int, interpolator: Interpolator) :
    AnimationSetting(direction, duration, interpolator) {
    class Builder : AnimationSetting.Builder<RewindAnimationSetting>(::RewindAnimationSetting)
}
