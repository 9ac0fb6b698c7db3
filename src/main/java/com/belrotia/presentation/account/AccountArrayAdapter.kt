/*
 * Renders each AccountItemModel as a row showing its label and icon, and wires a tap on the row to
 * that item's own action.
 */
package com.belrotia.presentation.account

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.belrotia.R

/**
 * The resource id is -1 because getView inflates its own layout, so the base adapter never creates
 * views.
 */
class AccountArrayAdapter(context: Context, val values: Array<AccountItemModel>) : ArrayAdapter<AccountItemModel>(context, -1, values) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, otherwise inflates item_account without
        // attaching it, since the ListView attaches rows itself.
        val rowView = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_account, parent, false)
        val textView = rowView.findViewById<View>(R.id.txt_account_item) as TextView
        textView.text = values[position].text
        val imageView = rowView.findViewById<View>(R.id.img_account_item) as ImageView
        imageView.setImageResource(values[position].iconResource)
        // Background and listener are reset on every call, so a recycled row runs the action of
        // its new position.
        rowView.addRippleEffect()
        rowView.setOnClickListener {
            values[position].onItemClickListener()
        }
        return rowView
    }

    /**
     * Resolves the theme's selectableItemBackground to give rows the standard press feedback.
     */
    private fun View.addRippleEffect() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

}
