/*
 * Starts the splash screen and checks that it fills the grade list, quick list and home caches. It
 * then checks that MainActivity opens only once the looper clock has moved by
 * SplashActivity.MAX_LONG_TIME.
 */
package com.mitafen.chat.feature.startup

import android.os.Looper
import com.mitafen.chat.MainActivity
import com.mitafen.chat.TestSupport
import com.mitafen.chat.feature.home.model.HomeDataCache
import com.mitafen.chat.feature.startup.ui.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun setUp() = TestSupport.setUp()

    @Test
    fun startFillsTheCachesAndOpensMainAfterThreeSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(TestSupport.idleUntil { MMKV.defaultMMKV().getString("gradeList", null) != null && MMKV.defaultMMKV().getString("quickList", null) != null && HomeDataCache.loadFromFile().isNotEmpty() })
        // idleUntil sleeps in real time and only runs tasks already due, without moving the looper
        // clock, so the delayed start has not fired yet.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Moving the clock by MAX_LONG_TIME lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.MAX_LONG_TIME))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
