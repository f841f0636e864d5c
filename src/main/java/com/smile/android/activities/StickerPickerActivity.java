/*
 * Shows sticker sections in a pager of StickerPickerFragment pages and loads the section list from
 * the API when it is needed. The ViewModel holds both the section list and a LoadState, and
 * onCreate attaches observers to both: SectionsObserver reacts to the list, and
 * StickerVisibilityObserver switches the empty and loading views from the state. onResume starts a
 * request only when no sections are held and none is in flight, and StickerPickerCallback receives
 * the result. SectionPagerAdapter reads the ViewModel's list directly, so it must only be used
 * once that list is set.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.api.ApiService;
import contexts.ContextWrapping;
import app.ui2.StickerPickerFragment;
import app.listeners.CloseClickListener;
import app.listeners.StickerVisibilityObserver;
import playback.SectionsObserver;
import app.ui.LoadState;

import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.StickerSection;

import java.util.List;

public class StickerPickerActivity extends AppCompatActivity {
    public static final int defaultInt;
    public StickerPickerViewModel viewModel;

    static {
        defaultInt = 0;
    }

    /**
     * ViewModelProvider keeps this across configuration changes, so a loaded section list and a
     * LOADING state survive rotation and nothing is fetched again.
     */
    public static class StickerPickerViewModel extends ViewModel {
        public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
        public MutableLiveData<List<StickerSection>> sections = new MutableLiveData<>();
    }

    public class SectionPagerAdapter extends FragmentStateAdapter {
        public SectionPagerAdapter(FragmentActivity activity) {
            super(activity.getSupportFragmentManager(), activity.getLifecycle());
        }

        @Override
        public int getItemCount() {
            // Calls size() on the current value, so sections must hold a non-null list; the page
            // count is the number of sections.
            return StickerPickerActivity.this.viewModel.sections.getValue().size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets only its section id, under the "section" argument key: a section with
            // id 7 at position 0 yields a fragment whose arguments hold section=7.
            int id = StickerPickerActivity.this.viewModel.sections.getValue().get(position).id;
            Bundle bundle = new Bundle();
            bundle.putInt("section", id);
            Fragment stickerPickerFragment = new StickerPickerFragment();
            stickerPickerFragment.setArguments(bundle);
            return stickerPickerFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_picker);
        ImageButton imageButton = (ImageButton) findViewById(R.id.header_back);
        imageButton.setImageResource(R.drawable.ic_baseline_close_24);
        imageButton.setOnClickListener(new CloseClickListener(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.sticker_label);
        // The header's overflow button takes no space on this screen.
        findViewById(R.id.header_more).setVisibility(View.GONE);
        View emptyView = findViewById(R.id.empty);
        View loadingView = findViewById(R.id.loading);
        this.viewModel = new ViewModelProvider(this).get(StickerPickerViewModel.class);
        this.viewModel.sections.observe(this, new SectionsObserver(this, 3));
        this.viewModel.state.observe(this, new StickerVisibilityObserver(this, emptyView, loadingView, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        StickerPickerViewModel stickerPickerViewModel = this.viewModel;
        List<StickerSection> list = stickerPickerViewModel.sections.getValue();
        stickerPickerViewModel = this.viewModel;
        LoadState loadState = stickerPickerViewModel.state.getValue();
        // A fetch starts only when nothing is loaded and no request is running. A null or empty
        // list with the IDLE state starts a call, while resuming during LOADING or with sections
        // already present does nothing.
        if ((list == null || list.isEmpty()) && loadState != LoadState.LOADING) {
            stickerPickerViewModel = this.viewModel;
            // The state is set to LOADING before the call is enqueued, so a second onResume before
            // the reply arrives can't start a duplicate request.
            stickerPickerViewModel.state.setValue(LoadState.LOADING);
            MainApplication.serviceRegistry.get(ApiService.class).getStickerSections(null, 1).enqueue(new StickerPickerCallback(this));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapping.wrap(base));
    }
}
