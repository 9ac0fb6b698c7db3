/*
 * Tap, favorite and label callbacks that a vacancy row relies on.
 */
package com.belrotia.features.shared;

import com.belrotia.models.Vacancy;

public interface VacancyPresentation {
    void onClickVacancy(Vacancy vacancy);

    void onClickToFavoriteVacancy(Vacancy vacancy);

    String getPresentationName(Vacancy vacancy);
}
