/*
 * Lets the presenter hand each loaded page of month groups to the screen.
 */
package com.belrotia.features.credit.consult_extract;

import com.belrotia.arch.BaseView;

import java.util.List;

public interface ExtractConsultView extends BaseView {

    void addMonthGroups(List<MonthGroup> monthGroupList);
}
