/*
 * Shows a screen of Bengali quotations about sorrow in a grid, and shows a full-screen Facebook
 * interstitial ad 30 seconds after that ad finishes loading. onCreate picks a light or dark theme
 * from a saved night-mode flag, fills smsArray with title and body pairs, and binds the list to
 * the GridView through SmscustomAdapter. It then starts an asynchronous ad load. The listener's
 * onAdLoaded callback posts showAdRunnable on the handler with a delay, and onDestroy destroys the
 * ad and cancels that pending post. Pressing the action bar's up arrow simply finishes the
 * activity.
 */
package com.selmenia.vitomitkubd

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.GridView

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

import java.util.ArrayList

class Buttonar17 : AppCompatActivity() {
    /**
     * Declared lateinit because it needs a Context, so it can only be created inside onCreate;
     * reading it before that throws.
     */
    private lateinit var sharedpref: SharedPref
    var smsAdapter: SmscustomAdapter? = null
    var smsGrid: GridView? = null
    private var interstitialAd: InterstitialAd? = null
    private val TAG = "Buttonar17"
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so delayed posts run on that thread.
     */
    internal var handler: Handler = Handler()
    /**
     * Shows the ad only if the ad object exists, has finished loading and has not been invalidated
     * since loading; in every other case the runnable does nothing and is not rescheduled.
     */
    internal var showAdRunnable: Runnable = Runnable {
        if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
            if (interstitialAd!!.isAdInvalidated) return@Runnable
            interstitialAd!!.show()
        }
    }
    /**
     * Backing list for the grid adapter. It is filled once in onCreate, and the order of the add
     * calls is the order in which the cards appear.
     */
    var smsArray = ArrayList<Smsbd>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedpref = SharedPref(this)
        // The theme must be set before setContentView inflates the layout, otherwise the views
        // would be styled with the manifest theme instead.
        if (sharedpref.loadNightModeState() == true){
            setTheme(R.style.darktheme)
        }else{
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_buttonarq)
        // The non-null assertion throws if the chosen theme provides no action bar, so both themes
        // must include one.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = "কষ্ট সম্পর্কিত বাণী ও উক্তি"

        // Each entry pairs a numbered heading with the quotation text, and embedded \n sequences
        // become line breaks in the card.
        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১", "আমি একা এই ব্রহ্মান্ডের,\nভেতর একটি বিন্দুর মতো আমি একা !\n\n- রুদ্র মুহাম্মদ শহীদুল্লাহ ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২", "মানুষের কষ্ট দেখাও কষ্টের কাজ !\n\n- হুমায়ূন আহমেদ"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৩", "দুরত্ব জানে শুধু ১দিন খুব ,\nবেশি নিকটে ছিলাম !\n\n- রুদ্র মুহাম্মদ শহীদুল্লাহ ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৪", "অধিকার ছাড়িয়া দিয়া অধিকার ,\nরাখিতে যাইবার মত ,\nএমন বিড়ম্বনা আর না !\n\n- রবীন্দ্রনাথ ঠাকুর ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৫", "কষ্ট নেবে কষ্ট হরেক রকম \nকষ্ট আছে কষ্ট নেবে কষ্ট !\n\n- হেলাল হাফিজ !"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৬", "যত্ন করে কাঁদানোর জন্য খুব ,\nআপন মানুষগুলোই যথেষ্ট!\n\n- হুমায়ূন আহমেদ ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৭", "বোকা মানুষ গুলো হয়তো \nঅন্যকে বিরক্ত করতে জানে।\nকিন্তু কখনও কাউকে ঠকাতে জানে না।\n\n- হুমায়ূন আহমেদ !!"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৮", "যারা নিজেকে নিয়ে ব্যস্ত থাকে ,\nতারা কখনও অন্যের দুঃখ ,\nকষ্টকে উপলদ্ধি করতে পারেনা |\n\n- রেদোয়ান মাসুদ !!"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ৯", "ছবি আমার বুকে বেধে পাগল হয়ে ,\nকেঁদে কেঁদে ফিরবে মরু কানন ,\nগিরি সাগর আকাশ বাতাশ চিরি ,\nসেদিন আমায় খুজবে বুঝবে সেদিন বুঝবে।\n\n- কাজী নজরুল ইসলাম ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১০", "যতদিন ভবে, না হবে না হবে, \nতোমার অবস্থা আমার সম। \nঈষৎ হাসিবে, শুনে না শুনিবে , \nবুঝে না বুঝিবে, যাতনা মম |\n\n- কৃষ্ণচন্দ্র মজুমদার !!"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১১", "আজ দুজনার ২টি পথ ওগো ,\n২টি দিকে গেছে বেঁকে !\n\n- গৌরী প্রসন্ন মজুমদার ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১২", "লাল কষ্ট নীল কষ্ট কাঁচা হলুদ রঙের কষ্ট ,\nপাথর চাপা সবুজ ঘাসের সাদা কষ্ট, \nআলোর মাঝে কালোর কষ্ট ,\n‘মালটি-কালার’ কষ্ট ,\nআছে কষ্ট নেবে কষ্ট ।\n\n- হেলাল হাফিজ ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৩", "নরম কাঁদা একবার পুড়ে যদি ইট হয়ে যায়,\nতারপর যতই পানি ঢালা হোক না কেন, \nতা আর গলে না বরং শক্তিশালী হয়। ,\nমানুষের মনও একই রকম, \nএকবার কষ্ট পেলে এরপর শত ,\nআবেগেও তার কোন পরিবর্তন হয় না।\n\n- টার্মস টমাস ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৪", "প্রতিদিন কিছু ইচ্ছেকে পুড়িয়ে মারি ,\nপ্রতিদিন কিছু ইচ্ছেকে পাঠাই ,\nনির্বাসনে ভালবাসা কি ভীষণ ,\nপ্রতারক হৃদয় ভেঙেছে যার সেই জানে !!\n\n- জয় গোস্বামী ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৫", "দেখি তথা এক জন, পদ নাহি তার, \nঅমনি ‘জুতো’র খেদ ঘুচিল আমার, \nপরের অভাব মনে করিলে চিন্তন ,\nনিজের অভাব ক্ষোভ রহে কতক্ষণ?\n\n- কৃষ্ণচন্দ্র মজুমদার !!"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৬", "লাইফে কিছু কিছু প্রশ্ন থাকে ,\nযার উত্তর কখনও মিলেনা, \nকিছু কিছু ভুল থাকে যা,\n শোধরানো যায়না, \nআর কিছু কিছু কষ্ট থাকে ,\nযা কখনও কাউকে বলা যায়না !\n\n- হুমায়ূন আহমেদ ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৭", "যেদিন আমি হারিয়ে যাব, \nবুঝবে সেদিন বুঝবে অস্তপারের ,\nসন্ধ্যাতারায় আমার খবর ,\nপুঁছবে বুঝবে সেদিন বুঝবে।\n\n- কাজী নজরুল ইসলাম ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৮", "একদা ছিল না ‘জুতো’ চরণ-যুগলে \nদহিল হৃদয় মম সেই ক্ষোভানলে। \nধীরে ধীরে চুপি চুপি দুঃখাকুল মনে, \nগেলাম ভজনালয়ে ভজন কারণে!\n\n- কৃষ্ণচন্দ্র মজুমদার ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ১৯", "আমি এমনভাবে পা ফেলি যেন ,\nমাটির বুকেও আঘাত না লাগে। \nআমার তো কারুকে দুঃখ দেবার কথা নয় !\n\n- সুনীল গঙ্গোপাধ্যায় ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২০", "চলে যাওয়া মানে প্রস্থান নয়- \nবিচ্ছেদ নয় চলে যাওয়া মানে ,\nনয় বন্ধন ছিন্ন-করা আর্দ্র রজনী ,\nচলে গেলে আমারও অধিক কিছু ,\nথেকে যাবে আমার না-থাকা জুড়ে !\n\n- রুদ্র মুহাম্মদ শহীদুল্লাহ ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২১", "এতোটা নিশব্দে জেগে থাকা যায় না, \nতবু জেগে আছি !\nআরো কতো শব্দহীন হাঁটবে তুমি, \nআরো কতো নিভৃত চরনে আমি \nকি কিছুই শুনবো না- \nআমি কি কিছুই জানবো না!\n\n- রুদ্র মুহাম্মদ শহীদুল্লাহ ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২২", "সব কিছুকেই একটি নির্দিষ্ট সংজ্ঞায় ,\nসংজ্ঞায়িত করা যায়, \nBut কষ্টকে কোন \nনির্দিষ্ট সঙ্গায় ফেলা যায় না। \nকারন কষ্ট এমন ১ জিনিস যা ,\nব্যক্তি থেকে ব্যক্তি ভিন্ন হয় !\n\n- রেদোয়ান মাসুদ ।।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২৩", "আর কে দেবে আমি ছাড়া আসল শোভন কষ্ট, \nকার পুড়েছে জন্ম থেকে কপাল,\nএমন আমার মত ক’জনের ,\nআর সব হয়েছে নষ্ট, আর কে ,\nদেবে আমার  মতো হৃষ্টপুষ্ট কষ্ট !\n\n- হেলাল হাফিজ ।"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২৪", "ঘরের কষ্ট পরেরর কষ্ট পাখি ,\nএবং পাতার কষ্ট দাড়ির কষ্ট ,\nচোখের বুকের নখের কষ্ট, \n১টি মানুষ খুব নীরবে নষ্ট ,\nহবার কষ্ট আছে কষ্ট নেবে কষ্ট ।।\n\n- হেলাল হাফিজ !!"))

        smsArray.add(Smsbd("কষ্ট সম্পর্কিত উক্তি- ২৫", "পাখিকে জিজ্ঞেস করো নিরিবিলি, \nপক্ষপাতহীন পাখি বিস্তারিত সংবাদ ,\nজানাবে কী কী ব্যথা এবং আর্দ্রতা ,\nরেখেছে দখল করে আশৈশব আমার একালা, \nআমি কতো একা, কতোখানি ক্ষত,\n আর ক্ষতি নিয়ে বেদনার ,\nঅনুকূলে প্রবাহিত আমার লাইফ !!\n\n- হেলাল হাফিজ !!"))


        // The adapter inflates the cardviewrr layout for each element of smsArray.
        smsAdapter = SmscustomAdapter(this, R.layout.cardviewrr, smsArray)

        smsGrid = findViewById(R.id.btnoneq)
        // The adapter is attached only after the list is complete, so the grid's first layout
        // already sees all entries.
        smsGrid!!.adapter = smsAdapter

        // The placement id comes from a string resource; the ad is constructed here but nothing is
        // fetched until loadAd is called.
        interstitialAd = InterstitialAd(this, getString(R.string.facebook_intertialID))

        // Set listeners for the Interstitial Ad
        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }


            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
            }

            // A failed load is only logged. Nothing is scheduled and there is no retry, so no ad
            // appears on this screen visit.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(
                    TAG,
                    "Interstitial ad failed to load: " + adError.errorMessage
                )
            }

            // The load succeeded, so the delayed show is scheduled from here; this callback is the
            // only place that schedules it.
            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                showAdWithDelay()
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        // Loading is asynchronous, and the listener attached to the load config receives every
        // outcome described above.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )
    }
    // Shows the loaded interstitial 30 seconds later
    private fun showAdWithDelay() {
        // The delay is 30000 ms, i.e. 30 seconds after the load completes. If the user leaves
        // within that time, onDestroy removes the pending runnable before it can fire.
        handler.postDelayed(showAdRunnable, 30000)
    }

    override fun onDestroy() {
        // Destroy the interstitial ad to clean up resources
        if (interstitialAd != null){
            // Releases the SDK's resources for the ad. The field is not cleared afterwards, so the
            // pending runnable is cancelled explicitly below.
            interstitialAd!!.destroy()
        }

        // Cancels any not-yet-run show request, so the runnable can never try to show an ad for a
        // destroyed activity.
        handler.removeCallbacks(showAdRunnable)

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true to allow the options menu, but inflates no items into it.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity, returning to whatever screen is beneath it on the
        // back stack. Any other item falls through to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
