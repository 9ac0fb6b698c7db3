/*
 * Keeps a plain list plus the set of open row positions. Each holder gets the adapter itself, so a
 * tap can call toggleExpanded, which flips that position in the set and rebinds just that row.
 * onBindViewHolder reads the set to tell the holder whether to draw the row open.
 */
package com.belrotia.presentation.cashback.statement

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.databinding.ItemCashbackStatementBinding

/**
 * Statement rows of one month; a tap on a row opens or closes its details.
 */
class UserCashbackStatementAdapter : RecyclerView.Adapter<UserCashbackStatementViewHolder>() {

  private var items: List<UserCashbackStatementUiModel> = emptyList()
  /**
   * Keyed by position rather than by item, which is why submitList must empty it.
   */
  private val expandedPositions = mutableSetOf<Int>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCashbackStatementViewHolder =
    UserCashbackStatementViewHolder(
      ItemCashbackStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      this
    )

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: UserCashbackStatementViewHolder, position: Int) {
    holder.onBind(items[position], position in expandedPositions)
  }

  // A new month starts with every row closed.
  @SuppressLint("NotifyDataSetChanged")
  fun submitList(list: List<UserCashbackStatementUiModel>) {
    items = list
    expandedPositions.clear()
    notifyDataSetChanged()
  }

  fun toggleExpanded(position: Int) {
    // remove returns false when the row was closed, so one call either closes or opens it.
    if (!expandedPositions.remove(position)) expandedPositions.add(position)
    notifyItemChanged(position)
  }
}
