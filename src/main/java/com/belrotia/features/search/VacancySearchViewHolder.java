/*
 * Binds one vacancy row through data binding. The user and the presentation callbacks are set once
 * for each holder, and only the vacancy changes on each bind.
 */
package com.belrotia.features.search;

import com.quabenix.support.recyclerview.adapters.ViewHolder;
import com.belrotia.databinding.ItemVacancyBinding;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

public class VacancySearchViewHolder extends ViewHolder<Vacancy> {

    private final ItemVacancyBinding binding;

    public VacancySearchViewHolder(final ItemVacancyBinding binding, final User user, final VacancyPresentation vacancyPresentation) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setUser(user);
        binding.setPresentation(vacancyPresentation);
    }

    @Override
    protected void onBind(final Vacancy vacancy) {
        binding.setVacancy(vacancy);
        // Runs the pending bindings now, so the recycled row shows the new vacancy at once instead
        // of on the next frame.
        binding.executePendingBindings();
    }
}
