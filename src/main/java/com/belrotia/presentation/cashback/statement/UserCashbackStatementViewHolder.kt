/*
 * Binds one cashback statement entry to a list row that can expand to show refill details. onBind
 * first writes every text and the collapsed value color. It then hides detail lines whose source
 * field is null or empty, shows or hides the detail block by the expanded flag, and finally
 * recolors the row for its expanded state. Tapping the row passes the holder's current position to
 * the adapter's toggleExpanded, and the adapter supplies the expanded flag on the next bind.
 */
package com.belrotia.presentation.cashback.statement

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrotia.R
import com.belrotia.data.model.UserCashbackStatement
import com.belrotia.databinding.ItemCashbackStatementBinding
import com.belrotia.presentation.util.LocalizedFormatter

class UserCashbackStatementViewHolder(
  val binding: ItemCashbackStatementBinding,
  val adapter: UserCashbackStatementAdapter
) :
  RecyclerView.ViewHolder(binding.root) {

  fun onBind(userCashbackStatementUiModel: UserCashbackStatementUiModel, isExpanded: Boolean) {
    setupItemData(userCashbackStatementUiModel)
    setupExpandedItemsVisibility(userCashbackStatementUiModel)
    binding.llItemCashbackStatementRefill.visibility =
      if (isExpanded) View.VISIBLE else View.GONE
    // Must run after setupItemData, because it overwrites the value color that setupItemData sets.
    changeItemColorWhenExpanded(isExpanded, userCashbackStatementUiModel)
    // adapterPosition is read inside the listener, so it gives the holder's position at the moment
    // of the tap rather than at bind time.
    binding.llItemCashbackStatementRow.setOnClickListener { adapter.toggleExpanded(adapterPosition) }
  }

  /**
   * Each detail line is hidden on its own, so a row can show any subset of plate, balances and
   * status; the type and date lines are not touched here.
   */
  private fun setupExpandedItemsVisibility(uiModel: UserCashbackStatementUiModel) {
    binding.txtItemCashbackStatementRefillPlate.visibility =
      if (uiModel.vehiclePlate.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }

    binding.txtItemCashbackStatementRefillBalanceBefore.visibility =
      if (uiModel.balanceBefore.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }

    binding.txtItemCashbackStatementRefillBalanceAfter.visibility =
      if (uiModel.balanceAfter.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }

    binding.txtItemCashbackStatementRefillStatus.visibility =
      if (uiModel.transactionStatus == null) {
        View.GONE
      } else {
        View.VISIBLE
      }
  }

  private fun setupItemData(uiModel: UserCashbackStatementUiModel) {
    val context = binding.root.context

    binding.txtItemCashbackStatementDay.text = uiModel.day
    binding.txtItemCashbackStatementOrigin.text = uiModel.origin

    binding.txtItemCashbackStatementValue.text = LocalizedFormatter.getInstance().formatCurrency(uiModel.value)
    // Negative values, e.g. -12.5, get red; zero and positive values get midnight blue.
    binding.txtItemCashbackStatementValue.setTextColor(
      ContextCompat.getColor(
        context,
        if (uiModel.value < 0)
          R.color.red
        else
          R.color.midnightBlue
      )
    )

    // The with block brings the companion of Type into scope, so its localizedStringResource
    // extension can be called on the value to get a string resource id.
    binding.txtItemCashbackStatementRefillType.text =
      context.getString(R.string.all_label_type) + ": " + context.getString(
        with(UserCashbackStatement.Type) { uiModel.transactionType.localizedStringResource() }
      )


    // These detail texts are written even when their source is null; setupExpandedItemsVisibility
    // hides those lines, so that text is not shown.
    binding.txtItemCashbackStatementRefillPlate.text =
      context.getString(R.string.all_label_plate, uiModel.vehiclePlate)

    binding.txtItemCashbackStatementRefillBalanceBefore.text =
      context.getString(R.string.all_label_balance_before) + ": " + uiModel.balanceBefore

    binding.txtItemCashbackStatementRefillBalanceAfter.text =
      context.getString(R.string.all_label_balance_after) + ": " + uiModel.balanceAfter

    binding.txtItemCashbackStatementRefillStatus.text =
        context.getString(R.string.all_label_status) + ": " + uiModel.transactionStatus?.let { context.getString(with(UserCashbackStatement.Status) { it.localizeStringResource() }) }

    // Credits label the timestamp as generated at; every other type uses the plain date label.
    binding.txtItemCashbackStatementRefillDate.text =
      context.getString(
        when (uiModel.transactionType) {
          UserCashbackStatement.Type.CREDIT -> R.string.all_label_generated_at
          else -> R.string.all_label_date
        }
      ) + ": " + uiModel.generatedAt
  }

  private fun changeItemColorWhenExpanded(
    isItemExpanded: Boolean,
    uiModel: UserCashbackStatementUiModel
  ) {
    val itemBackground = ContextCompat.getDrawable(
      binding.root.context,
      if (isItemExpanded) R.drawable.shape_midnight_blue_list_item
      else R.drawable.shape_light_gray_list_item
    )

    val textColor = ContextCompat.getColor(
      binding.root.context,
      if (isItemExpanded) R.color.white
      else R.color.midnightBlue
    )
    val red = ContextCompat.getColor(binding.root.context, R.color.red)

    // Collapsed rows use red for negative values and the text color otherwise; expanded rows use
    // white regardless of sign, so -12.5 shows red collapsed and white expanded.
    val valueColor = if (!isItemExpanded) {
      if (uiModel.value < 0)  red else textColor
    } else {
      ContextCompat.getColor(
        binding.root.context,
        R.color.white
      )
    }

    // Swapping between the midnight blue and light gray drawables marks whether the row is
    // expanded.
    binding.llItemCashbackStatementRow.background = itemBackground
    binding.txtItemCashbackStatementDay.setTextColor(textColor)
    binding.txtItemCashbackStatementOrigin.setTextColor(textColor)
    binding.txtItemCashbackStatementValue.setTextColor(valueColor)
    binding.txtItemCashbackStatementRefillType.setTextColor(textColor)
    binding.txtItemCashbackStatementRefillPlate.setTextColor(textColor)
    binding.txtItemCashbackStatementRefillBalanceBefore.setTextColor(textColor)
    binding.txtItemCashbackStatementRefillBalanceAfter.setTextColor(textColor)
    binding.txtItemCashbackStatementRefillStatus.setTextColor(textColor)
    binding.txtItemCashbackStatementRefillDate.setTextColor(textColor)
  }
}
