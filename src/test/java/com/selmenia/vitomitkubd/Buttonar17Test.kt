/*
 * Runs the quote screen under Robolectric and checks its title, its 25 quote cards, the up arrow,
 * the theme chosen from the saved night-mode flag, and the interstitial ad's timing. Ad behaviour
 * is observed only through messages logged under the "Buttonar17" tag. The main looper is paused,
 * so timed work runs only when idle advances its clock.
 */
package com.selmenia.vitomitkubd

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.widget.GridView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Buttonar17Test {
    /**
     * setup drives the activity through create, start, post-create, resume and visible, so the
     * grid and the ad load are in place.
     */
    private fun start() = Robolectric.buildActivity(Buttonar17::class.java).setup()

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due within
     * that span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Messages come back in the order they were logged.
     */
    private fun logged() = ShadowLog.getLogsForTag("Buttonar17").map { it.msg }

    /**
     * With resolveRefs true, the isLightTheme attribute resolves to a plain value, and any
     * non-zero data means the theme is light.
     */
    private fun isLight(activity: Buttonar17): Boolean {
        val value = TypedValue()
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true)
        return value.data != 0
    }

    @Test
    fun showsTheTitleAndTheQuotesInOrder() {
        val activity = start().get()
        assertEquals("কষ্ট সম্পর্কিত বাণী ও উক্তি", activity.supportActionBar!!.title)
        val grid = activity.findViewById<GridView>(R.id.btnoneq)
        assertEquals(25, grid.adapter.count)
        // Quote n is titled with n in Bangla digits.
        assertEquals((1..25).map { "কষ্ট সম্পর্কিত উক্তি- " + it.toString().map { d -> '০' + (d - '0') }.joinToString("") },
            (0 until 25).map { (grid.adapter.getItem(it) as Smsbd).title })
        val first = grid.adapter.getView(0, null, grid)
        assertEquals("কষ্ট সম্পর্কিত উক্তি- ১", first.findViewById<TextView>(R.id.smstitle).text.toString())
        assertEquals("আমি একা এই ব্রহ্মান্ডের,\nভেতর একটি বিন্দুর মতো আমি একা !\n\n- রুদ্র মুহাম্মদ শহীদুল্লাহ ।।",
            first.findViewById<TextView>(R.id.smstext).text.toString())
        val last = grid.adapter.getView(24, null, grid)
        assertEquals("কষ্ট সম্পর্কিত উক্তি- ২৫", last.findViewById<TextView>(R.id.smstitle).text.toString())
        assertTrue(last.findViewById<TextView>(R.id.smstext).text.endsWith("অনুকূলে প্রবাহিত আমার লাইফ !!\n\n- হেলাল হাফিজ !!"))
    }

    @Test
    fun upArrowFinishesAndOtherItemsDoNot() {
        val activity = start().get()
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
        // A second activity is used because the first is already finishing.
        val other = start().get()
        // The return value is not checked; the test only requires that an unknown item id does not
        // finish the activity.
        other.onOptionsItemSelected(RoboMenuItem(12345))
        assertFalse(other.isFinishing)
    }

    @Test
    fun themeFollowsTheSavedNightMode() {
        assertTrue(isLight(start().get()))
        // commit writes synchronously, so the next activity reads NightMode as true when it is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .edit().putBoolean("NightMode", true).commit()
        val dark = start().get()
        assertFalse(isLight(dark))
        assertEquals("কষ্ট সম্পর্কিত বাণী ও উক্তি", dark.supportActionBar!!.title)
    }

    @Test
    fun adIsShownThirtySecondsAfterItLoads() {
        // The ad loads while the activity starts, between these two clock readings.
        val beforeStart = SystemClock.uptimeMillis()
        start()
        val afterStart = SystemClock.uptimeMillis()
        // The load happened no earlier than beforeStart, so this stops just short of 30 s after
        // it. For example, with beforeStart 100 and afterStart 150, the test idles 29 949 ms to 30
        // 099, while the show falls due at 30 100 or later.
        idle(beforeStart + 29_999 - afterStart)
        assertEquals(listOf("Interstitial ad is loaded and ready to be displayed!"), logged())
        // This moves the clock to afterStart + 30 000, which is at or past load + 30 000, so the
        // show must have run.
        idle(afterStart + 30_000 - SystemClock.uptimeMillis())
        assertTrue(logged().contains("Interstitial ad displayed."))
    }

    @Test
    fun withoutNetworkTheErrorIsLoggedAndNoAdIsShown() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the load report an error instead of succeeding.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        start()
        idle(30_000)
        // Exactly one entry after 30 s means nothing, not even a display message, was logged after
        // the error.
        assertEquals(1, logged().size)
        assertTrue(logged()[0].startsWith("Interstitial ad failed to load: No network connection"))
    }

    @Test
    fun destroyingBeforeThirtySecondsDropsTheShow() {
        val controller = start()
        idle(10_000)
        controller.pause().stop().destroy()
        // Destroy must have removed the pending show from the handler. The idle below then passes
        // the original deadline to confirm it never ran.
        assertFalse(controller.get().handler.hasCallbacks(controller.get().showAdRunnable))
        idle(30_000)
        assertFalse(logged().contains("Interstitial ad displayed."))
    }
}
