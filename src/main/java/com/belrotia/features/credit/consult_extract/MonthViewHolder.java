/*
 * Binds a month header: a section label from its first transaction's date and the group total as
 * currency.
 */
package com.belrotia.features.credit.consult_extract;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.belrotia.databinding.ItemExtractBinding;
import com.belrotia.presentation.util.LocalizedFormatter;

import java.util.Date;

public class MonthViewHolder extends GroupViewHolder {

    private final ItemExtractBinding binding;

    public MonthViewHolder(ItemExtractBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MonthGroup monthGroup, boolean expanded) {
        // The label comes from the first transaction's date, not the group title, so the group
        // must hold at least one transaction.
        Date date = monthGroup.getItems().get(0).getDate();
        binding.month.setText(LocalizedFormatter.getInstance().formatStatementSectionDate(date));
        binding.amount.setText(LocalizedFormatter.getInstance().formatCurrency(monthGroup.getValue()));
    }
}
