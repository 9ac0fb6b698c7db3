/*
 * Screen contract the search presenter drives: list loading, reload requests, favorite
 * confirmation prompts, city selection and refreshing one vacancy after it changes.
 */
package com.belrotia.features.search;

import com.belrotia.arch.BaseView;
import com.belrotia.features.shared.navigation.MenuNavigationCallback;
import com.belrotia.models.Vacancy;

public interface SearchVacanciesView extends BaseView, MenuNavigationCallback {

    void loadVacancies();

    void showListLoading();

    void dismissListLoading();

    void showRemoveFavoriteQuestion(Vacancy vacancy);

    void showAddFavoriteQuestion(Vacancy vacancy);

    void updatedVacancy(Vacancy vacancy);

    void showSelectCityOptions();
}
