/*
 * Feeds the quote list to a grid or list view: getView reuses a recycled row or inflates
 * layoutResource, then looks up the item at the position and writes its title and text into the
 * row's smstitle and smstext views.
 */
package com.selmenia.vitomitkubd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/** Inflates layoutResource for each quote of list and binds its title and text into it. */
class SmscustomAdapter(context: Context, private val layoutResource: Int, list: List<Smsbd>) :
    ArrayAdapter<Smsbd>(context, layoutResource, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is, so both text views must be overwritten for every
        // position.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        // The item is always non-null here because a position within count always holds a quote.
        val sms = getItem(position)!!
        view.findViewById<TextView>(R.id.smstitle).text = sms.title
        view.findViewById<TextView>(R.id.smstext).text = sms.text
        return view
    }
}
