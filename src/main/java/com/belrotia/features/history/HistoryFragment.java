/*
 * Shows the parking sessions of one month. The presenter is built with server-config and user data
 * sources and is attached once the list is ready. The HistoryView callbacks set the month as the
 * toolbar subtitle, fill the adapter with sessions, or show a server-provided message that blocks
 * the history. The calendar menu action opens a month-and-year picker, and its positive button
 * passes the chosen date to the presenter. The subtitle reaches the host only when the host is
 * MainActivity, and it is cleared when the view is destroyed.
 */
package com.belrotia.features.history;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrotia.R;
import com.belrotia.data.config.ServerConfigDataSource;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.databinding.FragmentHistoryBinding;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.Parking;
import com.belrotia.models.ServerConfiguration;
import com.belrotia.presentation.util.BaseFragment;
import com.belrotia.presentation.util.LocalizedFormatter;
import com.belrotia.shared.widgets.MonthAndYearPicker;

import java.util.Date;
import java.util.List;

/**
 * Parking history of one month; the toolbar calendar action picks another month.
 */
public class HistoryFragment extends BaseFragment implements HistoryView {

    public static final String TAG = "History";

    private FragmentHistoryBinding binding;
    private HistoryPresenter presenter;
    private HistoryAdapter adapter;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the calendar
        // action does not appear.
        setHasOptionsMenu(true);
        // Built once per fragment instance, so the presenter and adapter survive when the view is
        // recreated.
        presenter = new HistoryPresenter(new ServerConfigDataSource(), new UserDataSource());
        adapter = new HistoryAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLifecycleObserver(presenter);
        setUpToolbar();

        binding.history.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.history.setAdapter(adapter);

        // Attached last, after the adapter and layout manager are in place, so showParkings always
        // has a list to fill.
        presenter.attachView(this);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the calendar item is handled here. Every other item goes to the default handling.
        if (item.getItemId() == R.id.calendar) {
            showDatePicker();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The month shown under the title belongs to this screen only.
        setSubtitle(null);
        super.onDestroyView();
    }

    @Override
    public void showMonth(Date month) {
        setSubtitle(LocalizedFormatter.getInstance().formatStatementSectionDate(month));
    }

    @Override
    public void showParkings(List<Parking> parkings) {
        adapter.setParkings(parkings);
        // An empty month hides the list and shows the two empty-state texts in its place.
        boolean isEmpty = parkings.isEmpty();
        binding.history.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.txtHistoryEmptyParkingTitle.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.txtHistoryEmptyParkingSubtitle.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * The history is closed once the message is dismissed.
     */
    @Override
    public void showBlockedMessage(ServerConfiguration serverConfiguration) {
        VagoDialog.showInfo(requireContext(),
                serverConfiguration.getTitle(),
                serverConfiguration.getMessage(),
                null,
                (dialog, which) -> {
                    // getParentFragmentManager throws once the fragment is no longer added, so the
                    // pop is skipped in that case.
                    if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                });
    }

    private void showDatePicker() {
        // A new picker is created for each tap. Its date is read only when the positive button is
        // pressed, so cancelling leaves the shown month as it was.
        MonthAndYearPicker datePicker = new MonthAndYearPicker(requireContext());
        VagoDialog dialog = new VagoDialog(requireContext());
        dialog.setTitle(R.string.history_label_select_month);
        dialog.setContentView(datePicker);
        dialog.getHorizontalButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.all_button_ok);
        dialog.getHorizontalButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.all_button_cancel);
        dialog.setOnClickListener((dialogInterface, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.onMonthSelected(datePicker.getDate());
            }
        });
        dialog.show();
    }

    private void setUpToolbar() {
        if (getAppCompatActivity() == null) {
            return;
        }

        ActionBar supportActionBar = getAppCompatActivity().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(getString(R.string.all_back_content_desc));
            supportActionBar.setDisplayShowTitleEnabled(false);
            // Unlike the notice detail screen, this screen shows no up arrow. The title is set
            // through the activity.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        getAppCompatActivity().setTitle(R.string.history_title);
    }

    // The host shows the subtitle in its own toolbar view.
    private void setSubtitle(@Nullable CharSequence subtitle) {
        // With any other host nothing happens, so showMonth and the clearing in onDestroyView have
        // no effect there.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setSubtitle(subtitle);
        }
    }
}
