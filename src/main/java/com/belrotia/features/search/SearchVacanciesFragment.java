/*
 * Screen for searching vacancies. Typed text goes to SearchVacanciesPresenter, and the list is
 * filled by an adapter that runs the presenter's query. The presenter is created in onCreate and
 * attached as the view at the end of onViewCreated. It then drives the screen through the
 * SearchVacanciesView callbacks: loading, spinner state, favorites dialogs and navigation. The
 * text watcher and query-load listener are active only between onStart and onStop.
 */
package com.belrotia.features.search;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.core.helpers.BundleHelper;
import com.quabenix.support.parse.widgets.AutoParseQueryAdapter;
import com.quabenix.support.recyclerview.adapters.OnCreateViewHolder;
import com.quabenix.support.recyclerview.decorations.DividerItemDecoration;
import com.belrotia.R;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.FragmentSearchVacanciesBinding;
import com.belrotia.databinding.ItemVacancyBinding;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.features.shared.navigation.NavigationFragment;
import com.belrotia.features.vacancy.favorites.AddToFavoritesDialog;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.shared.InputMethodHelper;

public class SearchVacanciesFragment extends NavigationFragment implements OnCreateViewHolder<Vacancy, VacancySearchViewHolder>, SearchVacanciesView {

    public static final String TAG = "SearchVacancies";
    private static final String ARG_TO_FAVORITE = "to_favorite";
    private static final String ARG_VEHICLE = "vehicle";

    private final UserRepository userRepository = new UserDataSource();
    /**
     * Reads presenter only when text changes. This listener is registered in onStart, after
     * onCreate has assigned the presenter.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            presenter.onTextChanged(charSequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private FragmentSearchVacanciesBinding binding;
    private AutoParseQueryAdapter<Vacancy, VacancySearchViewHolder> vacanciesAdapter;
    private Vehicle vehicle;

    private SearchVacanciesPresenter presenter;

    /**
     * The vehicle is stored as a Serializable, so Vehicle must be serializable for the arguments
     * to hold it.
     */
    public static SearchVacanciesFragment newInstance(boolean toFavorite, @NonNull Vehicle vehicle) {

        SearchVacanciesFragment fragment = new SearchVacanciesFragment();
        Bundle bundle = new Bundle(1);

        bundle.putBoolean(ARG_TO_FAVORITE, toFavorite);
        bundle.putSerializable(ARG_VEHICLE, vehicle);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean toFavorite = BundleHelper.ensureArguments(this, ARG_TO_FAVORITE).getBoolean(ARG_TO_FAVORITE, false);

        setHasOptionsMenu(true);
        vehicle = (Vehicle) BundleHelper.ensureArguments(this, ARG_VEHICLE).getSerializable(ARG_VEHICLE);

        // Must be assigned before the adapter line, because the bound method reference
        // presenter::createQuery throws a NullPointerException if presenter is null.
        presenter = new SearchVacanciesPresenter(toFavorite, vehicle);
        vacanciesAdapter = new AutoParseQueryAdapter<>(presenter::createQuery, this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchVacanciesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addLifecycleObserver(presenter);

        // Disables the pull-to-refresh gesture. The spinner is shown only through showListLoading
        // and dismissListLoading.
        binding.refresh.setEnabled(false);

        binding.refresh.setColorSchemeResources(
            R.color.midnightBlue,
            R.color.mediumSpringGreen,
            R.color.orange,
            R.color.tomato
        );

        binding.vacancies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodHelper.hideForced(recyclerView);
                }
            }
        });

        binding.vacancies.setAdapter(vacanciesAdapter);
        binding.vacancies.setHasFixedSize(true);
        binding.vacancies.addItemDecoration(new DividerItemDecoration(getContext()));
        // Adds bottom space below the last row only. With 5 items, the row at adapter position 4
        // gives 4 + 1 == 5 and receives the offset.
        binding.vacancies.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int offset = Math.round(getResources().getDimension(R.dimen.margin_all_bottom_controller));

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildAdapterPosition(view) + 1 == parent.getAdapter().getItemCount()) {
                    outRect.set(0, 0, 0, offset);
                }

            }
        });

        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            // The search key only closes the keyboard and consumes the event. Results already
            // follow the text watcher, and any other editor action is left to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.search.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Focuses the field and asks for the keyboard when the screen opens.
        binding.search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT);

        // Attached last, so any callback the presenter makes finds the binding and listeners
        // ready.
        presenter.attachView(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        binding.search.addTextChangedListener(textWatcher);
        vacanciesAdapter.registerOnQueryLoadListener(presenter);
    }

    @Override
    public void onStop() {
        // Removes the listeners in the reverse order of onStart, so no query or text callback
        // reaches the presenter while stopped.
        vacanciesAdapter.unregisterOnQueryLoadListener(presenter);
        binding.search.removeTextChangedListener(textWatcher);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // This fragment declared an options menu, so the host activity is asked to rebuild its
        // menu when the fragment is destroyed.
        getActivity().supportInvalidateOptionsMenu();
        super.onDestroy();
    }

    @NonNull
    @Override
    public VacancySearchViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, int viewType) {
        ItemVacancyBinding binding = ItemVacancyBinding.inflate(inflater, parent, false);
        // Each row gets the current user and the presenter so it can forward taps and favorite
        // actions.
        return new VacancySearchViewHolder(binding, userRepository.getCurrentUser(), presenter);
    }

    @Override
    public void navigateToMap(@NonNull Vacancy vacancy) {
        // Ignores calls that arrive after the fragment has been detached, since the fragment
        // manager would not be available.
        if (!isAdded()) {
            return;
        }
        // Pops the top back-stack entry before the base class navigates to the map.
        getParentFragmentManager().popBackStack();
        super.navigateToMap(vacancy);
    }

    @Override
    public void showAddFavoriteQuestion(@NonNull Vacancy vacancy) {
        // The dialog's callback refreshes the affected row once the favorite changes.
        new AddToFavoritesDialog(getContext(), vacancy, this::updatedVacancy).show();
    }

    @Override
    public void showRemoveFavoriteQuestion(@NonNull Vacancy vacancy) {
        VagoDialog.showQuestion(getContext(),
            getText(R.string.favorites_message_remove_title),
            getText(R.string.favorites_message_remove),
            getText(R.string.all_button_yes),
            getText(R.string.all_button_no),
            (dialog, which) -> {
                // Only the positive button removes the favorite. Dismissing or choosing no leaves
                // it unchanged.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.confirmRemoveFavorite(vacancy);
                }
            });
    }

    @Override
    public void loadVacancies() {
        // Loading needs a selected city. Without one, the user is sent to pick a city instead.
        if (LocationHelper.getInstance().getCity() == null) {
            showSelectCityOptions();
            return;
        }
        vacanciesAdapter.load();
    }

    @Override
    public void showListLoading() {
        // Posted to the refresh view's queue, so the spinner change runs later on the UI thread.
        binding.refresh.post(() -> binding.refresh.setRefreshing(true));
    }

    @Override
    public void dismissListLoading() {
        binding.refresh.post(() -> binding.refresh.setRefreshing(false));
    }

    @Override
    public void updatedVacancy(@NonNull Vacancy vacancy) {
        // Vacancies not in the current list give a negative index and are ignored.
        int position = vacanciesAdapter.indexOf(vacancy);
        if (position >= 0) {
            vacanciesAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showSelectCityOptions() {
        ((MainActivity) getAppCompatActivity()).showSelectCityOptions();
    }

}
