package com.selmenia.vitomitkubd

import android.content.Context
import android.content.SharedPreferences

/** The app's saved settings. */
class SharedPref(context: Context) {
    private val mySharedPref: SharedPreferences =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The saved night-mode flag; false when none is saved. */
    fun loadNightModeState(): Boolean {
        return mySharedPref.getBoolean("NightMode", false)
    }
}
