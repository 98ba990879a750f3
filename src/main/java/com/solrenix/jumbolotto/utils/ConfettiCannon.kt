/*
 * Fires bursts of confetti from chosen corners of a KonfettiView. Each Position holds a direction
 * range and a speed range. createParty builds one particle system per position with the shared
 * colours, shapes, sizes and lifetime, then sets the origin at the matching corner. fire bursts
 * one system for each listed position. In debug builds no system is built, so nothing is shown.
 */
package com.solrenix.jumbolotto.utils

import com.solrenix.jumbolotto.BaseApplication
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ConfettiCannon(
        private val konfettiView: KonfettiView,
        private val colors: List<Int>,
        private val position: List<Position>,
        private val timeToLive: Long) {

    /**
     * startAngle and endAngle go to setDirection, and the speed pair goes to setSpeed; minSpeed is
     * private and read through getMinSpeed.
     */
    enum class Position(val startAngle: Double, val endAngle: Double, private val minSpeed: Float, val maxSpeed: Float) {
        TOP_LEFT(-10.0, 90.0, 0f, 20f),
        TOP_RIGHT(90.0, 190.0, 0f, 20f),
        /**
         * Given as offsets from 270: this entry spans 280 to 330, and BOTTOM_RIGHT spans 240 to
         * 270.
         */
        BOTTOM_LEFT((270.0 + 10.0), (270.0 + 60.0), 10f, 20f),
        BOTTOM_RIGHT(270.0 - 30.0, 270.0, 10f, 20f);

        fun getMinSpeed(): Float = minSpeed

    }

    private fun applySizes(particleSystem: ParticleSystem): ParticleSystem = particleSystem.apply {
        addSizes(smallSize, mediumSize, largeSize)
    }

    private fun applyAngles(particleSystem: ParticleSystem, position: Position): ParticleSystem {
        return particleSystem.apply {
            setDirection(position.startAngle, position.endAngle)
        }
    }

    private fun applyOrigin(particleSystem: ParticleSystem, position: Position): ParticleSystem {
        // Reads the view's current width and height, so right-edge and bottom-edge origins fall at
        // 0 until the view has been laid out.
        when (position) {
            Position.TOP_LEFT -> {
                particleSystem.setPosition(0f, 0f)
            }
            Position.TOP_RIGHT -> {
                particleSystem.setPosition(konfettiView.width.toFloat(), 0f)
            }
            Position.BOTTOM_LEFT -> {
                particleSystem.setPosition(0f, konfettiView.height.toFloat())
            }
            Position.BOTTOM_RIGHT -> {
                particleSystem.setPosition(konfettiView.width.toFloat(), konfettiView.height.toFloat())
            }
        }
        return particleSystem
    }

    /**
     * Fires off an explosion of confetti from each of the [position] entries that are set for this [ConfettiCannon].
     */
    fun fire(amount: Int) {
        // Bursts amount particles at each listed position; a position whose createParty returns
        // null is skipped.
        position.forEach { origin ->
            createParty(origin)?.burst(amount)
        }
    }

    fun createParty(position: Position): ParticleSystem? {
        // Debug builds get no particle system, so fire emits nothing there.
        if (BaseApplication.isDebugEnabled()) {
            return null
        }
        return konfettiView.build().apply {
            addColors(colors)
            addShapes(Shape.RECT, Shape.CIRCLE)
            setSpeed(position.getMinSpeed(), position.maxSpeed)
            setTimeToLive(timeToLive)
            setFadeOutEnabled(true)
            applySizes(this)
            applyOrigin(this, position)
            applyAngles(this, position)
        }
    }

    companion object {
        const val DURATION_MS = 1600

        /**
         * Shared by every cannon and all added together in applySizes.
         */
        private val smallSize = Size(5, 2f)
        private val mediumSize = Size(9, 3f)
        private val largeSize = Size(13, 4f)
    }
}
