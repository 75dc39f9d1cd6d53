// A stand-in for the Facebook Audience Network SDK, which is not served here: only what Buttonar17 calls.
// There is no ad network: a load succeeds when the device has a connected network, and show() only
// tells the listener.
package com.facebook.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

class InterstitialAd(private val context: Context, private val placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    var isAdLoaded = false
        private set
    var isAdInvalidated = false
        private set

    fun buildLoadAdConfig() = LoadConfigBuilder()

    class LoadConfigBuilder {
        private var listener: InterstitialAdListener? = null
        fun withAdListener(listener: InterstitialAdListener) = apply { this.listener = listener }
        fun build() = LoadAdConfig(listener)
    }

    class LoadAdConfig(val listener: InterstitialAdListener?)

    /** Answers on the main looper: onAdLoaded, or onError when there is no connected network. */
    fun loadAd(config: LoadAdConfig) {
        listener = config.listener
        Handler(Looper.getMainLooper()).post {
            val listener = listener ?: return@post
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivity.activeNetworkInfo?.isConnected != true) {
                listener.onError(this, AdError("No network connection for placement $placementId"))
            } else {
                isAdLoaded = true
                listener.onAdLoaded(this)
            }
        }
    }

    fun show() {
        isAdLoaded = false
        listener?.onInterstitialDisplayed(this)
    }

    fun destroy() {
        isAdLoaded = false
        isAdInvalidated = true
        listener = null
    }
}
