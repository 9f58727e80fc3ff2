/*
 * Shows a swipeable stack of profile cards and leads the user to a messaging screen, with a banner
 * and two full-screen ads along the way. onCreate sets up the card stack through initialize,
 * builds the rate dialog and every button listener in setupButton, then adds the banner and starts
 * loading both interstitials. Swipes and rewinds go through CardStackLayoutManager, which calls
 * back into the CardStackListener methods here; onCardAppeared records the top card's name, and
 * goNext later sends it to MessageActivity. Three counters decide when an interstitial is shown,
 * and each interstitial field is emptied once its ad shows and refilled by its request method.
 * With no Wi-Fi or mobile connection, a swipe, a message tap or the dialog's cancel button sends
 * the user to SuperMain and closes this screen.
 */
package renmevan.uaechattingapp.uaedatingsite

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import java.util.Random

/**
 * Acts as its own CardStackListener. The manager is built with this activity as the listener, so
 * swipe, rewind and appearance events land in the overrides below.
 */
class MainActivity : AppCompatActivity(), CardStackListener {
    /**
     * Lazy so that findViewById runs only after setContentView; it is first read in initialize.
     */
    private val cardStackView by lazy { findViewById<CardStackView>(R.id.card_stack_view) }
    /**
     * Takes this activity twice, once as the Context and once as the listener.
     */
    private val manager by lazy { CardStackLayoutManager(this, this) }
    /**
     * The adapter's first batch comes from createSpots when the adapter is first read in
     * initialize; paginate and the other list helpers swap in later lists.
     */
    private val adapter by lazy { CardStackAdapter(this, createSpots()) }
    /**
     * Name text of the card that last appeared on top, sent as the "name" extra by goNext. It
     * holds a single space until the first card appears.
     */
    var name = " "
    /**
     * Swipe counter for the shared interstitial. Starting at 3 makes the first swipe with a
     * connection try to show it.
     */
    var count = 3
    /**
     * Counter shared by the message button and the dialog's cancel button, so taps on both count
     * toward the same cycle.
     */
    var messageCount = 3
    /**
     * Rewind counter. An ad is tried when it is above 1, so the first rewind tries one; after a
     * show it goes 0, 1, 2, and the third rewind tries again.
     */
    var rewindCheck=3
    /**
     * Built in setupButton, which onCreate calls, so it is set before onBackPressed can show it.
     */
    lateinit var rateDialog : Dialog

    /**
     * Ad for the message path. It is null while loading, after a failed load, and once it has
     * shown.
     */
    var mInterstitialAdMActivity: InterstitialAd? = null
    /**
     * Ad shared by the swipe path and the rewind path, so a show from either one uses it up for
     * both.
     */
    var mInterstitialAdRewind: InterstitialAd? = null
    /**
     * Set to 1 once the banner either loads or fails.
     */
    var bannerLoading=0

    lateinit var mAdView: AdView
    lateinit var progressBar: ProgressBar

    /**
     * One generator serves every createSpots call.
     */
    var rand = Random()

    /**
     * Order matters here: the card stack needs the layout to be set first, and progressBar must be
     * assigned before the banner listener can hide it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupCardStackView()
        progressBar = findViewById(R.id.main_pb)
        setupButton()

//Adaptive Banner
        mAdView = AdView(this)
        // The AdView must be in its container before loadBanner, because adSize reads the
        // container's width. At this point the container has not been laid out yet, so adSize
        // falls back to the full screen width.
        findViewById<FrameLayout>(R.id.ad_view_container).addView(mAdView)
        loadBanner()
        // Both outcomes hide the spinner, so it clears whether or not a banner arrives.
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerLoading = 1
                progressBar.visibility = View.GONE
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                bannerLoading = 1
                progressBar.visibility = View.GONE
            }
        }
        // Both interstitials start loading at once, so the first message tap and the first swipe
        // can show an ad right away.
        requestMActivityInterstitial()
        requestRewindInterstitial()
    }
    /**
     * Does not call super, so Back never closes this screen. It opens the rate dialog instead,
     * whose buttons lead on to messaging or to the store.
     */
    override fun onBackPressed() {
         rateDialog.show()
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
        Log.d("CardStackView", "onCardDragging: d = ${direction.name}, r = $ratio")
    }
    /**
     * Each swipe checks connectivity first. Without a connection, the screen is replaced by
     * SuperMain and nothing else in this method runs.
     */
    override fun onCardSwiped(direction: Direction) {
        if (haveNetworkConnection()) {
            // Adds a new batch when exactly five cards remain past the top position. Example: with
            // 50 cards this fires when topPosition reaches 45, and the list grows to 100. Because
            // it is an equality test against the current count, the next trigger is at 95, not on
            // every later swipe.
            if (manager.topPosition == adapter.itemCount - 5) {
                paginate()
            }

            // Trace from count 3: the first swipe shows the ad if one is loaded and sets count to
            // 0. The next three swipes raise count to 3, and the fourth swipe shows again. With no
            // ad ready, count is left as it is and a load is requested, so the next swipe tries
            // again.
            if (count>2){
                if (mInterstitialAdRewind!=null){
                    count=0
                    mInterstitialAdRewind!!.show(this@MainActivity)
                }
                else{
                    requestRewindInterstitial()
                }

            }
            else{
                count++
            }
        } else {
            Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
            // finish removes this screen from the back stack, so the user does not come back to it
            // from SuperMain.
            startActivity(Intent(this, SuperMain::class.java))
            finish()
        }
    }
    override fun onCardRewound() {
        Log.d("CardStackView", "onCardRewound: ${manager.topPosition}")
    }
    override fun onCardCanceled() {
        Log.d("CardStackView", "onCardCanceled: ${manager.topPosition}")
    }
    /**
     * Each card that reaches the top overwrites name, so goNext sends the card that was last shown
     * on top.
     */
    override fun onCardAppeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        name = textView.text.toString()
        Log.d("CardStackView", "onCardAppeared: ($position) ${textView.text}")
    }
    override fun onCardDisappeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        Log.d("CardStackView", "onCardDisappeared: ($position) ${textView.text}")
    }

    /**
     * Thin wrapper around initialize.
     */
    private fun setupCardStackView() {
        initialize()
    }
//    Message dialog and card action buttons
    private fun setupButton() {
        // The dialog is built before its listeners because the cancel and rateApp buttons are
        // looked up inside its content view. setCancelable lets Back close it without pressing
        // either button.
        val message = findViewById<View>(R.id.message_button)
        rateDialog = Dialog(this, R.style.FullHeightDialog)
        rateDialog.setContentView(R.layout.custom_dialog)
        rateDialog.setCancelable(true)
        val cancel = rateDialog.findViewById<Button>(R.id.cancel)
        val rateApp = rateDialog.findViewById<Button>(R.id.rateApp)

// A tap opens MessageActivity either at once or after the message interstitial closes, and
// messageCount picks which path is taken.
message.setOnClickListener {
        if(haveNetworkConnection())
        {
            // messageCount starts at 3, so the first tap shows the ad if it has loaded. After a
            // show messageCount is 0, the next tap goes straight through and raises it to 1, and
            // the tap after that shows again: one ad every other tap.
            if (messageCount<1) {
                messageCount++
                goNext()
            }
            else{
                if (mInterstitialAdMActivity!=null){
                    messageCount=0
                    // No goNext here. Navigation happens in onAdDismissedFullScreenContent, once
                    // the ad is closed, or in onAdFailedToShowFullScreenContent.
                    mInterstitialAdMActivity!!.show(this@MainActivity)
                }
                else
                {
                    // With no ad loaded, the user still goes on, and messageCount stays at its
                    // value so the next tap tries the ad again.
                    requestMActivityInterstitial()
                    goNext()
                }
            }
        }
        else{
            Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, SuperMain::class.java))
            finish()
        }
    }

// Mirrors the message button: same counter, same ad and same goNext path.
cancel.setOnClickListener{
    if(haveNetworkConnection())
    {
        // Closed first so the dialog is not left open behind the ad or MessageActivity.
        rateDialog.cancel()
        if (messageCount<1) {
            messageCount++
            goNext()
        }
        else{
            if (mInterstitialAdMActivity!=null){
                messageCount=0
                mInterstitialAdMActivity!!.show(this@MainActivity)
            }
            else
            {
                requestMActivityInterstitial()
                goNext()
            }
        }
    }
    else{
        Toast.makeText(this, "We need network connection to proceed!", Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, SuperMain::class.java))
        finish()
    }
}

// Opens this app's store listing. There is no network check on this path.
rateApp.setOnClickListener{
    rateDialog.cancel()
    val uri = Uri.parse("market://details?id=" + this@MainActivity.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    // FLAG_ACTIVITY_NEW_DOCUMENT exists from API 21, so older devices get the same flags without
    // it. NO_HISTORY keeps the store page out of the back stack once the user leaves it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
    } else {
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
    }
    // A market: URI needs an installed app that handles it. If none does, startActivity throws and
    // the web listing is opened instead.
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + this@MainActivity.packageName)
            )
        )
    }
}
    // The manager keeps the last swipe setting it was given, so skip and like each set their own
    // direction before calling swipe. There is no network check here; onCardSwiped runs it after
    // the card leaves.
    findViewById<View>(R.id.skip_button).setOnClickListener {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(200)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardStackView.swipe()
        }

        // Offline, no rewind happens. Unlike the swipe path, the user stays on this screen and
        // only sees a toast.
        findViewById<View>(R.id.rewind_button).setOnClickListener {
            if (haveNetworkConnection()) {
                val setting = RewindAnimationSetting.Builder()
                    .setDirection(Direction.Bottom)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .build()
                manager.setRewindAnimationSetting(setting)
                // The card is rewound before the ad decision, so the previous card is already back
                // even if an ad then covers the screen.
                cardStackView.rewind()
                // With no ad ready, rewindCheck stays above 1 and a load is requested, so the next
                // rewind tries again.
                if (rewindCheck>1){
                    if (mInterstitialAdRewind!=null){
                        mInterstitialAdRewind!!.show(this@MainActivity)
                        rewindCheck=0
                    }
                    else{
                        requestRewindInterstitial()
                    }
                }
                else{
                    rewindCheck++
                }
            } else {
                Toast.makeText(
                    this@MainActivity,
                    "We need network connection to proceed!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Same as skip, but the card leaves to the right.
        findViewById<View>(R.id.like_button).setOnClickListener {
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(200)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
                manager.setSwipeAnimationSetting(setting)
                cardStackView.swipe()
        }
    }
    /**
     * Tunes the library's layout: how many cards are visible, the offset and scale between stacked
     * cards, how far a drag must go to count as a swipe, and how far a card tilts.
     */
    private fun initialize() {
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.2f)
        manager.setMaxDegree(20.0f)
        // Only Left and Right count as swipe outcomes, which matches the skip and like buttons,
        // even though vertical dragging is also enabled below.
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        // Allows both swipes started by the skip and like buttons and swipes dragged by hand.
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        cardStackView.layoutManager = manager
        cardStackView.adapter = adapter
        // Turning off change animations keeps the notifyItemChanged call in replace from
        // cross-fading the top card.
        cardStackView.itemAnimator.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }
    /**
     * Adds a fresh batch of 50 behind the current cards. setSpots runs before dispatchUpdatesTo,
     * so the adapter already holds the new list when RecyclerView asks for the inserted rows.
     */
    private fun paginate() {
        val old = adapter.getSpots()
        val new = old.plus(createSpots())
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Drops all current cards for a fresh batch; the diff turns the swap into adapter updates.
     */
    private fun reload() {
        val old = adapter.getSpots()
        val new = createSpots()
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Inserts size new cards at the top position. Each add at the same index pushes the earlier
     * inserts down, so the first card inserted ends up deepest.
     */
    private fun addFirst(size: Int) {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                add(manager.topPosition, createSpot())
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    private fun addLast(size: Int) {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            addAll(List(size) { createSpot() })
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * The guard covers only an empty list. size must not exceed the number of cards from
     * topPosition onward, or removeAt throws.
     */
    private fun removeFirst(size: Int) {
        if (adapter.getSpots().isEmpty()) {
            return
        }

        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                removeAt(manager.topPosition)
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Removes the last size cards. size must not exceed the list length.
     */
    private fun removeLast(size: Int) {
        if (adapter.getSpots().isEmpty()) {
            return
        }

        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                removeAt(this.size - 1)
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Replaces the top card with a new one in place and notifies only that row, with no DiffUtil
     * step.
     */
    private fun replace() {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            removeAt(manager.topPosition)
            add(manager.topPosition, createSpot())
        }
        adapter.setSpots(new)
        adapter.notifyItemChanged(manager.topPosition)
    }

    /**
     * Swaps the top card with the last card. Example with top 1: [A, B, C, D] becomes [A, C, D],
     * then [A, C], then [A, D, C], then [A, D, C, B].
     */
    private fun swap() {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            val first = removeAt(manager.topPosition)
            val last = removeAt(this.size - 1)
            add(manager.topPosition, last)
            add(first)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Builds one fixed profile with the same values on every call.
     */
    private fun createSpot()
            : Spot {
        val name = "Sophia"
        val age = "18 Years,"
        val image = R.drawable.image1
        val bio = "I Love to make new friends, message me and we'll get to know each other."
        val gender= true
        val genderz = true

        return Spot(name,age,image,bio,gender,genderz)
    }

    /**
     * Returns a new list on each call: 50 distinct entries drawn at random, shuffled.
     */
    private fun createSpots(): List<Spot> {

        // Every profile is built anew on each call, so two batches never share Spot instances.
        val sophia= Spot("Maryam, ","18 Years",R.drawable.image1,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia= Spot("Manar, ","26 Years",R.drawable.image2,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia1= Spot("Mira, ","23 Years",R.drawable.image3,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia1= Spot("Maya, ","25 Years",R.drawable.image4,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia2= Spot("Taif, ","20 Years",R.drawable.image5,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia2= Spot("Nada, ","19 Years",R.drawable.image6,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia3= Spot("Sarah, ","28 Years",R.drawable.image7,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia3= Spot("Zaynab, ","22 Years",R.drawable.image8,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia4= Spot("Mariam, ","27 Years",R.drawable.image9,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia4= Spot("Yasmin, ","18 Years",R.drawable.image10,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia5= Spot("Jawaher, ","24 Years",R.drawable.image11,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia5= Spot("Tashiya, ","21 Years",R.drawable.image12,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia6= Spot("Zaina, ","23 Years",R.drawable.image13,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia6= Spot("Ayesha, ","29 Years",R.drawable.image14,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia7= olivia6
        val olivia7= olivia6
        val sophia8= Spot("Halum, ","26 Years",R.drawable.image15,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia8= Spot("Remi, ","19 Years",R.drawable.image16,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia9= Spot("Aya, ","20 Years",R.drawable.image17,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia9= Spot("Hanan, ","23 Years",R.drawable.image18,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia10= Spot("Dalia, ","21 Years",R.drawable.image19,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia10= Spot("Saiqa, ","19 Years",R.drawable.image20,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia11= Spot("Amisha, ","22 Years",R.drawable.image21,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia11= Spot("Shaikha, ","24 Years",R.drawable.image22,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia12= Spot("Aisha, ","25 Years",R.drawable.image23,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia12= Spot("Habiba, ","23 Years",R.drawable.image24,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia13= Spot("amaya, ","18 Years",R.drawable.image25,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia13= Spot("Aayala, ","19 Years",R.drawable.image26,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia14= Spot("Noora, ","23 Years",R.drawable.image27,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia14= Spot("Tamara, ","21 Years",R.drawable.image28,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia15= Spot("Muniza, ","20 Years",R.drawable.image29,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia15= Spot("Aaleen, ","22 Years",R.drawable.image30,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia16= Spot("Fatma, ","28 Years",R.drawable.image31,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia16= Spot("Usha, ","26 Years",R.drawable.image32,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia17= Spot("Zerine, ","26 Years",R.drawable.image33,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia17= Spot("Suhayla, ","24 Years",R.drawable.image34,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia18= Spot("Nadya, ","23 Years",R.drawable.image35,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia18= Spot("Rishitha, ","19 Years",R.drawable.image36,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia19= Spot("Tashii, ","20 Years",R.drawable.image37,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia19= Spot("Amineh, ","23 Years",R.drawable.image38,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia20= Spot("Amirah, ","21 Years",R.drawable.image39,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia20= Spot("Azizah, ","21 Years",R.drawable.image40,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia21= Spot("Bahira, ","18 Years",R.drawable.image41,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia21= Spot("Barika, ","22 Years",R.drawable.image42,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia22= Spot("Bushra, ","21 Years",R.drawable.image43,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia22= Spot("Aliyah, ","23 Years",R.drawable.image44,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia23= Spot("Fatima, ","25 Years",R.drawable.image45,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia23= Spot("Firyal, ","29 Years",R.drawable.image46,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia24= Spot("Ghadah, ","29 Years",R.drawable.image47,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia24= Spot("Ghayda, ","23 Years",R.drawable.image48,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia25= Spot("Habibah, ","22 Years",R.drawable.image49,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia25= Spot("Hadiyyah, ","24 Years",R.drawable.image50,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia26= Spot("Hafsah, ","21 Years",R.drawable.image51,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia26= Spot("Halah, ","20 Years",R.drawable.image52,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia27= Spot("Halimah, ","20 Years",R.drawable.image53,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia27= Spot("Hanifa, ","25 Years",R.drawable.image54,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia28= Spot("Haniyyah, ","21 Years",R.drawable.image55,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia28= Spot("Hasna, ","26 Years",R.drawable.image56,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia29= Spot("Hayfa, ","20 Years",R.drawable.image57,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia29= Spot("Izdihar, ","18 Years",R.drawable.image58,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia30= Spot("Jumanah, ","19 Years",R.drawable.image59,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia30= Spot("Karimah, ","19 Years",R.drawable.image60,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia31= Spot("Khalidah, ","18 Years",R.drawable.image61,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia31= Spot("Lateefah, ","21 Years",R.drawable.image62,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia32= Spot("Layla, ","24 Years",R.drawable.image63,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia32= Spot("Malika, ","26 Years",R.drawable.image64,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia33= Spot("Manal, ","29 Years",R.drawable.image65,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia33= Spot("Mawiyah, ","19 Years",R.drawable.image66,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia34= Spot("Munirah, ","20 Years",R.drawable.image67,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia34= Spot("Najwa, ","21 Years",R.drawable.image68,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia35= Spot("Nazahah, ","22 Years",R.drawable.image69,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia35= Spot("Nuha, ","23 Years",R.drawable.image70,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val sophia36= Spot("Noor, ","24 Years",R.drawable.image71,"I Love to make new friends, message me and we'll get to know each other.",true,true)
        val olivia36= Spot("Raniyah, ","25 Years",R.drawable.image72,"I Love to make new friends, message me and we'll get to know each other.",true,true)

        // ranNum remembers the numbers already taken, so no profile appears twice in one batch.
        val spots = ArrayList<Spot>()
        val ranNum = ArrayList<Int>();
        // Rejection sampling: a draw is repeated while it is 0 or a repeat. Near the end most
        // draws fail. At the 50th pick, 49 used numbers plus 0 are rejected, so only 23 of the 73
        // possible values succeed.
        for (i in 0 until 50){
            var r = rand.nextInt(73) //Generate a random number between 0 and 72
            while (r==0 || ranNum.contains(r)){
                r = rand.nextInt(73) //If number is zero or if number already present in list
            }
            ranNum.add(r)

            // The numbers 1 to 72 map one-to-one onto the profiles above, so each batch holds 50
            // of those 72.
            when (r) {
                1 -> spots.add(sophia)
                2 -> spots.add(olivia)
                3 -> spots.add(sophia1)
                4 -> spots.add(olivia1)
                5 -> spots.add(sophia2)
                6 -> spots.add(olivia2)
                7 -> spots.add(sophia3)
                8 -> spots.add(olivia3)
                9 -> spots.add(sophia4)
                10 -> spots.add(olivia4)
                11 -> spots.add(sophia5)
                12 -> spots.add(olivia5)
                13 -> spots.add(sophia6)
                14 -> spots.add(olivia6)
                15 -> spots.add(sophia8)
                16 -> spots.add(olivia8)
                17 -> spots.add(sophia9)
                18 -> spots.add(olivia9)
                19 -> spots.add(sophia10)
                20 -> spots.add(olivia10)
                21 -> spots.add(sophia11)
                22 -> spots.add(olivia11)
                23 -> spots.add(sophia12)
                24 -> spots.add(olivia12)
                25 -> spots.add(sophia13)
                26 -> spots.add(olivia13)
                27 -> spots.add(sophia14)
                28 -> spots.add(olivia14)
                29 -> spots.add(sophia15)
                30 -> spots.add(olivia15)
                31 -> spots.add(sophia16)
                32 -> spots.add(olivia16)
                33 -> spots.add(sophia17)
                34 -> spots.add(olivia17)
                35 -> spots.add(sophia18)
                36 -> spots.add(olivia18)
                37 -> spots.add(sophia19)
                38 -> spots.add(olivia19)
                39 -> spots.add(sophia20)
                40 -> spots.add(olivia20)
                41 -> spots.add(sophia21)
                42 -> spots.add(olivia21)
                43 -> spots.add(sophia22)
                44 -> spots.add(olivia22)
                45 -> spots.add(sophia23)
                46 -> spots.add(olivia23)
                47 -> spots.add(sophia24)
                48 -> spots.add(olivia24)
                49 -> spots.add(sophia25)
                50 -> spots.add(olivia25)
                51 -> spots.add(sophia26)
                52 -> spots.add(olivia26)
                53 -> spots.add(sophia27)
                54 -> spots.add(olivia27)
                55 -> spots.add(sophia28)
                56 -> spots.add(olivia28)
                57 -> spots.add(sophia29)
                58 -> spots.add(olivia29)
                59 -> spots.add(sophia30)
                60 -> spots.add(olivia30)
                61 -> spots.add(sophia31)
                62 -> spots.add(olivia31)
                63 -> spots.add(sophia32)
                64 -> spots.add(olivia32)
                65 -> spots.add(sophia33)
                66 -> spots.add(olivia33)
                67 -> spots.add(sophia34)
                68 -> spots.add(olivia34)
                69 -> spots.add(sophia35)
                70 -> spots.add(olivia35)
                71 -> spots.add(sophia36)
                72 -> spots.add(olivia36)
            }

        }
        // Shuffled in place, and this ArrayList is returned to the caller as a List.
        spots.shuffle()
        return spots
    }

    /**
     * Scans every network that ConnectivityManager reports and returns true if a Wi-Fi or mobile
     * one is connected. Other types, such as Ethernet, do not count, and an empty array gives
     * false.
     */
    private fun haveNetworkConnection(): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.allNetworkInfo
        for (ni in netInfo) {
            if (ni.typeName.equals("WIFI", ignoreCase = true))
                if (ni.isConnected)
                    haveConnectedWifi = true
            if (ni.typeName.equals("MOBILE", ignoreCase = true))
                if (ni.isConnected)
                    haveConnectedMobile = true
        }
        return haveConnectedWifi || haveConnectedMobile
    }

    //Adaptive Banner
    private fun loadBanner() {
        // Set the ad unit ID and set the ad size.
        // The ad size and ad unit ID must be set before AdView.loadAd is called.
        mAdView.adUnitId = getString(R.string.admob_banner_ad_id2)
        // Reading adSize measures the container at this moment, which in onCreate is before
        // layout.
        mAdView.adSize = adSize
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest)
    }
    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private val adSize: AdSize
        get() {
            // Display metrics supply the density and the fallback width. Example: a width of 1080
            // pixels at density 2.75 gives 392, because 392.7 is truncated by toInt.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Converts pixels to dp, the unit the adaptive banner size is given in.
            val adWidth = (adWidthPixels / density).toInt()
            // The SDK picks the banner height for the current orientation from this width.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Loads the message interstitial. Its callbacks keep the flow going: when the ad closes, a new
     * one is requested and goNext opens messaging; if it fails to show, goNext still runs, so the
     * tap is not lost.
     */
    fun requestMActivityInterstitial() {
        val adRequest= AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.admob_interstitial_ad_id1), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Leaves the field null, so the next tap goes straight to messaging and asks for
                // another load.
                mInterstitialAdMActivity = null
                Log.d("INTERSTITIAL FAILED", "==========================================")
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("INTERSTITIAL LOADED", "==========================================")
                mInterstitialAdMActivity = interstitialAd
                // The callback is attached at load time, so every show of this ad ends in goNext.
                mInterstitialAdMActivity!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        requestMActivityInterstitial()
                        goNext()
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        goNext()
                    }
                    override fun onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad shows, so a further tap cannot show the same
                        // ad again.
                        mInterstitialAdMActivity = null
                    }
                }
                super.onAdLoaded(interstitialAd)
            }
        })
    }
    /**
     * Loads the ad shared by swipes and rewinds. Unlike the message ad, closing this one only
     * requests the next ad; nothing navigates.
     */
    fun requestRewindInterstitial() {
        val adRequest= AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.admob_interstitial_ad_id2), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAdRewind = null
                Log.d("INTERSTITIAL FAILED", "==========================================")
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("INTERSTITIAL LOADED", "==========================================")
                mInterstitialAdRewind = interstitialAd
                mInterstitialAdRewind!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        requestRewindInterstitial()
                    }
                    // A failed show does nothing here, and the field keeps this ad.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }
                    override fun onAdShowedFullScreenContent() {
                        // Cleared on show so a used ad is not shown twice; the next ad is
                        // requested from onAdDismissedFullScreenContent.
                        mInterstitialAdRewind = null
                    }
                }
                super.onAdLoaded(interstitialAd)
            }
        })
    }
    /**
     * Opens MessageActivity with the name of the card last shown on top. This screen is not
     * finished, so it stays on the back stack.
     */
    internal fun goNext(){
        val intent = Intent(this, MessageActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
    }
}
