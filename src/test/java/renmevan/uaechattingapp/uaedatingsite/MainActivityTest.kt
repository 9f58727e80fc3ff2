/*
 * Drives MainActivity under Robolectric through its deck, buttons, rate dialog, banner and network
 * checks, and asserts what each action leaves behind. JUnit makes a new test object per test, so
 * each test gets a fresh activity from the field initialisers. That activity is set up before
 * @Before switches WIFI on. Clicks and drags idle the main looper so that posted callbacks and
 * animations end before the asserts.
 */
package renmevan.uaechattingapp.uaedatingsite

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val deck = activity.findViewById<CardStackView>(R.id.card_stack_view)
    private val manager = deck.layoutManager as CardStackLayoutManager
    private val spots get() = (deck.adapter as CardStackAdapter).getSpots()
    private val connectivity = activity.getSystemService(ConnectivityManager::class.java)

    // Robolectric's own networks carry no type name, which the app reads: give it a WIFI network.
    @Before
    fun online() = wifi(NetworkInfo.State.CONNECTED)

    private fun wifi(state: NetworkInfo.State) {
        // The arguments are: no detailed state, the WIFI type, subtype 0, available, then the
        // given state.
        val wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state)
        // NetworkInfo has no public setter for this private type name, hence the reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    }

    // Taps a view and lets the 200 ms animations and the ad reports run.
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
    private fun click(id: Int) = click(activity.findViewById<View>(id))

    /**
     * The down lands at (100, 100), and the move and the up at (100 + dx, 100 + dy). The stub acts
     * on offsets from the down point, so only dx and dy matter.
     */
    private fun drag(dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, step) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)) {
            deck.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100 + dx * step, 100 + dy * step, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * Each call takes one recorded start off Robolectric's list. With none left, the intent is
     * null and the component read fails.
     */
    private fun assertStarted(activityClass: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(activityClass.name, intent.component!!.className)
        return intent
    }

    @Test
    fun deckHoldsFiftyDistinctProfiles() {
        assertEquals(50, spots.size)
        // The set merges spots that are equal in all six fields, so 50 means no profile repeats.
        assertEquals(50, spots.toSet().size)
        assertEquals(spots[0].name, activity.name)
    }

    @Test
    fun skipAndLikeSwipeTheTopCard() {
        click(R.id.skip_button)
        assertEquals(1, manager.topPosition)
        assertEquals(spots[1].name, activity.name)
        click(R.id.like_button)
        assertEquals(2, manager.topPosition)
        assertEquals(spots[2].name, activity.name)
    }

    @Test
    fun onlyALongSidewaysDragSwipes() {
        drag(deck.width * 0.1f, 0f)
        assertEquals(0, manager.topPosition)
        // The last child is the top card, because the layout manager adds it last; a drag of 10%
        // of the width is expected to spring back.
        assertEquals(0f, deck.getChildAt(deck.childCount - 1).translationX)
        // Half the height gives a ratio of 0.5 yet must not swipe. The stub keeps translationY at
        // 0 when vertical scrolling is off, and it cancels a Bottom release unless Bottom is an
        // allowed direction.
        drag(0f, deck.height * 0.5f)
        assertEquals(0, manager.topPosition)
        drag(-deck.width * 0.5f, 0f)
        assertEquals(1, manager.topPosition)
        assertEquals(spots[1].name, activity.name)
    }

    @Test
    fun rewindBringsTheLastCardBack() {
        click(R.id.skip_button)
        click(R.id.rewind_button)
        assertEquals(0, manager.topPosition)
        assertEquals(spots[0].name, activity.name)
    }

    @Test
    fun fiveCardsLeftAddsANewDraw() {
        val first = spots
        // 45 skips leave five cards, at positions 45 to 49; the deck is then expected to hold 100,
        // with the first 50 unchanged.
        repeat(45) { click(R.id.skip_button) }
        assertEquals(100, spots.size)
        assertEquals(first, spots.subList(0, 50))
    }

    @Test
    fun interstitialGates() {
        val counts = List(5) { click(R.id.skip_button); activity.count }
        // Read after each skip, the counter is expected to run from 0 to 3 and be 0 again on the
        // fifth skip; rewindCheck is expected back at 0 on the fourth rewind.
        assertEquals(listOf(0, 1, 2, 3, 0), counts)
        val rewindChecks = List(4) { click(R.id.rewind_button); activity.rewindCheck }
        assertEquals(listOf(0, 1, 2, 0), rewindChecks)
    }

    @Test
    fun messageOpensMessageActivityWithTheTopName() {
        // The first click is expected to start MessageActivity with messageCount still 0; the
        // second click leaves it at 1.
        click(R.id.message_button)
        assertEquals(0, activity.messageCount)
        val intent = assertStarted(MessageActivity::class.java)
        assertEquals(spots[0].name, intent.getStringExtra("name"))
        click(R.id.message_button)
        assertEquals(1, activity.messageCount)
        assertStarted(MessageActivity::class.java)

        val message = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
        assertEquals(spots[0].name, message.findViewById<TextView>(R.id.message_name).text)
    }

    @Test
    fun offlineSendsTheUserBack() {
        wifi(NetworkInfo.State.DISCONNECTED)
        click(R.id.rewind_button)
        assertEquals("We need network connection to proceed!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        for (control in listOf(R.id.message_button, R.id.skip_button).map { activity.findViewById<View>(it) } +
                activity.rateDialog.findViewById<View>(R.id.cancel)) {
            // Cleared on each round so that the assert reads this control's toast.
            ShadowToast.reset()
            click(control)
            assertEquals("We need network connection to proceed!", ShadowToast.getTextOfLatestToast())
            assertStarted(SuperMain::class.java)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerLoadsAndHidesTheSpinner() {
        // Nothing is idled in this test: the banner placement and the hidden spinner are expected
        // straight after setup.
        assertSame(activity.mAdView, activity.findViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_pb).visibility)
    }

    @Test
    fun backShowsTheDialogAndRateAppOpensTheStore() {
        activity.onBackPressed()
        assertTrue(activity.rateDialog.isShowing)
        val rate = activity.rateDialog.findViewById<View>(R.id.rateApp)
        click(rate)
        assertFalse(activity.rateDialog.isShowing)
        assertEquals("market://details?id=renmevan.uaechattingapp.uaedatingsite", shadowOf(activity).nextStartedActivity.dataString)

        // With no store app, only the web page can be opened.
        val web = "http://play.google.com/store/apps/details?id=renmevan.uaechattingapp.uaedatingsite"
        // From here on, a start that no activity resolves throws ActivityNotFoundException. Only
        // the http intent is made to resolve, so the market intent fails and the web address is
        // expected instead.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        click(rate)
        assertEquals(web, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun cancelClosesTheDialogAndGoesOnToMessage() {
        activity.onBackPressed()
        click(activity.rateDialog.findViewById<View>(R.id.cancel))
        assertFalse(activity.rateDialog.isShowing)
        // Cancel is expected to act like a first message click: messageCount stays 0 and
        // MessageActivity starts with the top name.
        assertEquals(0, activity.messageCount)
        assertEquals(spots[0].name, assertStarted(MessageActivity::class.java).getStringExtra("name"))
    }
}
