/*
 * Shows two swipeable player-slider pages joined to a tab strip, opening on the second page. Page
 * 0 is a slider asked for followed content, or a login prompt when the shared activity view model
 * reports no login. Page 1 is a slider given a null "params" bundle. The view model is fetched in
 * onCreate, before onViewCreated builds the adapter that reads it.
 */
package com.smile.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import app.ui2.LoginRequiredFragment;

import app.listeners.TabSetup;

public class PlayerTabsFragment extends Fragment {

    public static final int DEFAULT_TAB = 0;

    /**
     * Taken from the activity's ViewModelProvider, so this fragment and others in the same
     * activity share one instance.
     */
    public MainActivity.ActivityViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager2 pager = view.findViewById(R.id.pager);
        pager.setAdapter(new PlayerPagerAdapter(this));
        // Starts on position 1 without a scroll animation, so the unfiltered slider is what
        // appears first.
        pager.setCurrentItem(1, false);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        new TabLayoutMediator(tabLayout, pager, TabSetup.tabSelectListener).attach();
    }

    /**
     * Kept non-static so createFragment can read the enclosing fragment's viewModel when a page is
     * built.
     */
    public class PlayerPagerAdapter extends FragmentStateAdapter {

        public PlayerPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: {
                    // Login is checked when page 0 is created, so a signed-out user gets
                    // LoginRequiredFragment in place of the followed slider.
                    if (!viewModel.isLoggedIn()) {
                        return new LoginRequiredFragment();
                    }

                    Bundle queryParams = new Bundle();
                    // The flag is nested under "params", the same key the default branch fills
                    // with null.
                    queryParams.putBoolean("following", true);

                    PlayerSliderFragment fragment = new PlayerSliderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBundle("params", queryParams);
                    fragment.setArguments(bundle);
                    return fragment;
                }

                default: {
                    // Every position other than 0 gives the slider a null "params" entry, unlike
                    // page 0's "following" flag.
                    Bundle queryParams = null;

                    PlayerSliderFragment fragment = new PlayerSliderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBundle("params", queryParams);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }
        }
    }
}
