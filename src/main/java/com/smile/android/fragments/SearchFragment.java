/*
 * Hosts a two-tab search screen whose query text is shared with the activity. onCreate fetches an
 * optional banner advertisement and the activity-scoped ActivityViewModel. onViewCreated attaches a
 * ViewPager2 of user and hashtag pages to the tabs, fills the field from mainViewModel.searchQuery,
 * subscribes to its debounced edits and then loads the banner if there is one. Every subscription
 * goes into disposables, and all of them are released together in onDestroyView and onDestroy.
 */
package com.smile.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Advertisement;

import ads.BannerAd;
import binding.TextViewEvents;
import listeners.FragmentHeaderClickListener;
import listeners.QueryChangeConsumer;
import observables.TextChangeObservable;
import playback.TabConfigurations;
import reactive.Disposable;
import app.ui2.BannerLoadedCallback;
import app.ui2.HashtagSearchFragment;
import app.ui2.UserSearchFragment;
import util.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends Fragment
{
    public static final int DEFAULT_VALUE = 0;

    public MainActivity.ActivityViewModel mainViewModel;
    /**
     * Filled in onViewCreated and emptied in onDestroyView and onDestroy, after every entry has been disposed.
     */
    public final List<Disposable> disposables = new ArrayList<>();
    public BannerAd adBanner;

    public static class SearchPagerAdapter extends FragmentStateAdapter
    {
        public SearchPagerAdapter(Fragment fragment)
        {
            super(fragment);
        }

        @Override
        public int getItemCount()
        {
            return 2;
        }

        @Override
        public Fragment createFragment(int position)
        {
            // Position 1 gives the hashtag page. Every other position gives the user page, which
            // in practice means 0, since getItemCount returns 2.
            if (position == 1)
            {
                return new HashtagSearchFragment();
            }
            else
            {
                return new UserSearchFragment();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getAd may return null; adBanner then stays null and onViewCreated skips loading.
        Advertisement ad = AdManager.getAd("search", "banner");

        if (ad != null)
        {
            adBanner = new BannerAd(ad);
        }

        // Scoped to the activity, so the query outlives this fragment and is shared with any other
        // fragment using the same view model.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(new FragmentHeaderClickListener(this, 4));

        ((TextView)view.findViewById(R.id.header_title)).setText(R.string.search_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        ViewPager2 pager = view.findViewById(R.id.pager);
        pager.setAdapter(new SearchPagerAdapter(this));

        TabLayout tabs = view.findViewById(R.id.tabs);

        new TabLayoutMediator(tabs, pager, TabConfigurations.SEARCH).attach();

        TextInputLayout query = view.findViewById(R.id.q);
        // The field is filled from the shared query before the subscription is made.
        query.getEditText().setText(mainViewModel.searchQuery.getValue());

        TextChangeObservable textChanges = TextViewEvents.textChanges(query.getEditText());

        // Edits pass through SkipInitial and a 250 ms debounce before reaching
        // QueryChangeConsumer, so a burst of keystrokes inside that window arrives as a single
        // value once typing pauses.
        Disposable disposable = textChanges
                .new SkipInitial()
                .debounce(250L, TimeUnit.MILLISECONDS)
                .subscribe(new QueryChangeConsumer(this));

        disposables.add(disposable);

        // A load runs on each view creation, reusing the single BannerAd made in onCreate.
        if (adBanner != null)
        {
            adBanner.load(requireContext(), new BannerLoadedCallback(view));
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        for (Disposable disposable : disposables)
        {
            disposable.dispose();
        }

        disposables.clear();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // dispose is called on each subscription before the list is cleared, so none of them
        // outlive the fragment.
        for (Disposable disposable : disposables)
        {
            disposable.dispose();
        }

        disposables.clear();
    }
}
