package com.belrotia.features.credit.buy_credit;

import android.view.View;

/**
 * Click interface that fires when the toggle button is clicked
 */
public interface OnToggleItemClickListener {
    /**
     * Called with the clicked toggle view of one credit cell.
     */
    void onClick(View view);
}
