@file:JvmName("AppFlags")

package com.solrenix.jumbolotto

/** True in non-production builds; animations and delays are cut short then. */
val debugEnabled: Boolean
    get() = BaseApplication.isDebugEnabled()

/** True when the system's animator duration scale is off. */
fun isAnimationDisabled(): Boolean = BaseApplication.isAnimationDisabled()

/** True when running under a test runner (Robolectric or instrumentation). */
fun isRunningTest(): Boolean = runningTest

private val runningTest: Boolean by lazy {
    listOf("org.robolectric.RuntimeEnvironment", "androidx.test.espresso.Espresso").any {
        try {
            Class.forName(it)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}

/** Whether timed delays in animations are skipped (tests, disabled animations). */
object AnimationConfig {
    @JvmStatic
    fun skipDelays(): Boolean = isRunningTest() || BaseApplication.isAnimationDisabled()
}
