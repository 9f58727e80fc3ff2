/*
 * Checks that the launcher's start button starts MainActivity, then builds MainActivity from that
 * intent and expects its front card to show the first spot's name. The deck's last child is read
 * because the layout manager adds the top card last.
 */
package renmevan.uaechattingapp.uaedatingsite

import android.widget.TextView

import com.yuyakaido.android.cardstackview.CardStackView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuperMainTest {
    @Test
    fun startOpensTheCards() {
        val superMain = Robolectric.buildActivity(SuperMain::class.java).setup().get()
        superMain.findViewById<TextView>(R.id.start_button).performClick()
        val intent = shadowOf(superMain).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val deck = main.findViewById<CardStackView>(R.id.card_stack_view)
        val top = (deck.adapter as CardStackAdapter).getSpots()[0]
        assertEquals(top.name, deck.getChildAt(deck.childCount - 1).findViewById<TextView>(R.id.item_name).text)
    }
}
