/*
 * Runs a five-step overlay tutorial. The root fades in, then each acknowledgement button advances
 * an observable step value after a short delay. The last button fades the overlay out and removes
 * the fragment. Along the way it posts events on the default EventBus so other parts can show
 * controls, mock and unmock a parking control, and hide the controls again.
 */
package com.belrotia.features.tutorial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.belrotia.databinding.FragmentTutorialBinding;

import org.greenrobot.eventbus.EventBus;

public class TutorialFragment extends Fragment {

    private FragmentTutorialBinding binding;

    public TutorialFragment() {}

    public static TutorialFragment newInstance() {
        return new TutorialFragment();
    }

    @Override @Nullable public View onCreateView(
            LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentTutorialBinding.inflate(layoutInflater, viewGroup, false);
        // Starts at -1 so no step is shown until the fade-in in onStart finishes and sets step 1.
        binding.setStep(new ObservableInt(-1));
        return binding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each step change is posted on a new Handler, so tapping the first button sets step 2
        // about 300 ms later rather than immediately.
        binding.understand1.setOnClickListener(v -> new Handler()
                .postDelayed(() -> binding.getStep().set(2), 300));

        binding.understand2.setOnClickListener(v -> new Handler()
                .postDelayed(() -> binding.getStep().set(3), 300));

        binding.understand3.setOnClickListener(v -> {
            // The show event is posted at once, while step 4 only appears 300 ms later.
            EventBus.getDefault().post(new ShowControlsEvent());
            new Handler().postDelayed(() -> binding.getStep().set(4), 300);
        });

        binding.understand4.setOnClickListener(v -> {
            EventBus.getDefault().post(new MockParkingControlEvent());
            new Handler().postDelayed(() -> binding.getStep().set(5), 250);
        });

        binding.understand5.setOnClickListener(v -> hideTutorial());
    }

    @Override public void onStart() {
        super.onStart();

        binding.getRoot().animate().alpha(1).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.getStep().set(1);
            }
        });
    }

    private void hideTutorial() {
        EventBus.getDefault().post(new UnmockParkingControlEvent());
        EventBus.getDefault().post(new HideControlsEvent());

        binding.getRoot().animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The 500 ms fade can end after the fragment was detached, and
                // getParentFragmentManager throws when there is no manager, so the removal is
                // skipped in that case.
                if (! isAdded()) return;

                getParentFragmentManager().beginTransaction().remove(TutorialFragment.this).commit();
            }
        });
    }
}
