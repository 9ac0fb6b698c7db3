/*
 * Holds one menu entry: its label, its drawable resource id and its tap action.
 */
package com.belrotia.presentation.account

data class AccountItemModel(
        val text: String,
        val iconResource: Int,
        val onItemClickListener: () -> Unit
)
