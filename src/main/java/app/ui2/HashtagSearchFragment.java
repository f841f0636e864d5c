/*
 * Searches hashtags for the activity-wide search query and shows the paged results, with clip
 * counts, in a list. onCreate fetches the shared MainActivity.ActivityViewModel, then reuses or
 * creates a fragment-scoped HashtagSearchViewModel seeded with that query. onViewCreated then
 * wires the adapter to hashtagList, the empty and loading views to loadState, and a
 * SearchQueryObserver to searchQuery. Rows are matched by the key from HashtagKeyFunction, and
 * each row's tap goes to an ItemClickListener holding its hashtag.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;
import app.paging.HashtagDataSource;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.util.CountFormatter;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Hashtag;

import pd.sg_2;

import playback.HashtagKeyFunction;

public class HashtagSearchFragment extends Fragment {

    public static final int DEFAULT_TAB_INDEX = 0;
    public MainActivity.ActivityViewModel mainViewModel;
    public HashtagSearchFragment.HashtagSearchViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.ActivityViewModel activityViewModel = mainViewModel =
                new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
        // The factory captures the query as it stands now and is used only when the store holds no
        // model yet, so a model kept across recreation keeps the query it was built with.
        androidx.lifecycle.d0.b_2 factory =
                new HashtagSearchViewModel.HashtagViewModelFactory(activityViewModel.searchQuery.getValue());
        // Same lookup as the view model provider does, keyed by the class name
        androidx.lifecycle.e0_2 viewModelStore = new androidx.lifecycle.e0_2(getViewModelStore());
        String canonicalName = HashtagSearchViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<HashtagSearchViewModel> modelClass = HashtagSearchViewModel.class;
        // The key is the fixed prefix plus the canonical name, which is why local and anonymous
        // classes are rejected above: their canonical name is null.
        String key = e.f_2.c("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        androidx.lifecycle.c0_2 model = viewModelStore.a.get(key);
        // A stored model of the right type is reused as is, and the factory builds nothing. A
        // missing entry (null) fails isInstance and falls into creation.
        if (modelClass.isInstance(model)) {
            if (factory instanceof androidx.lifecycle.d0.e_2) {
                ((androidx.lifecycle.d0.e_2) factory).a(model);
            }
        } else {
            model = factory instanceof androidx.lifecycle.d0.c_2
                    ? ((androidx.lifecycle.d0.c_2) factory).b(key, HashtagSearchViewModel.class)
                    : factory.create(HashtagSearchViewModel.class);
            // Whatever was stored under the same key before is replaced and gets onCleared, so
            // only one model ever lives under this key.
            androidx.lifecycle.c0_2 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (HashtagSearchViewModel) model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_hashtags, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final HashtagAdapter adapter = new HashtagAdapter();
        final RecyclerView hashtagsView = view.findViewById(R.id.hashtags);
        hashtagsView.setAdapter(new io.c_2(adapter));
        hashtagsView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        u6.d_2.i(hashtagsView, 0);

        // Each registration passes the view lifecycle owner, tying it to this view rather than to
        // the fragment as a whole.
        viewModel.hashtagList.observe(getViewLifecycleOwner(), new AdapterListObserver(adapter, 3));

        final TextView emptyView = view.findViewById(R.id.empty);
        final View loadingView = view.findViewById(R.id.loading);
        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadingVisibilityObserver(this, emptyView, loadingView, 1));

        mainViewModel.searchQuery.observe(getViewLifecycleOwner(), new SearchQueryObserver(this));
    }

    public static class HashtagSearchViewModel extends androidx.lifecycle.c0_2 {

        public final LiveData<s2.c0_2<Hashtag>> hashtagList;
        public final LiveData<LoadState> loadState;

        public final HashtagDataSource.Factory hashtagSource;

        public HashtagSearchViewModel(String query) {
            // Paging settings are fixed numbers: 15, 15, true, 15 * 3 = 45 and Integer.MAX_VALUE.
            final s2.c0_2.b_2 config = new s2.c0_2.b_2(15,
                    15, true, 15 * 3, Integer.MAX_VALUE);

            // hashtagSource is built first because both loadState, mapped from its source through
            // LoadStateMapper, and the paged list's source factory read it.
            hashtagSource = new HashtagDataSource.Factory(query);
            loadState = Transformations.switchMap(hashtagSource.source, LoadStateMapper.INSTANCE);

            bp.n0_2 scope = bp.n0_2.a;
            bp.w_2 fetchDispatcher = be.r2.i(ArchTaskExecutor.getIOThreadExecutor());
            sg_2.k(fetchDispatcher, "fetchDispatcher");
            s2.m0_2 sourceFactory = new s2.m0_2<>(fetchDispatcher,
                    new s2.e_2(fetchDispatcher, (s2.d_2.b_2) hashtagSource));
            hashtagList = new s2.r<>(scope, null, config, sourceFactory, be.r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }

        public static class HashtagViewModelFactory implements androidx.lifecycle.d0.b_2 {

            public final String query;

            public HashtagViewModelFactory(String query) {
                this.query = query;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.c0_2> T create(Class<T> modelClass) {
                // Ignores modelClass and always returns a HashtagSearchViewModel built with the
                // stored query, so this factory only fits that class.
                return (T) new HashtagSearchFragment.HashtagSearchViewModel(query);
            }
        }
    }

    public static class HashtagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView clipsView;

        public HashtagViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.name);
            clipsView = (TextView) view.findViewById(R.id.clips);
        }
    }

    public class HashtagAdapter extends s2.f0_2 {

        public HashtagAdapter() {
            // Rows are matched across list updates by the key HashtagKeyFunction yields.
            super(new KeyedDiffCallback<>(HashtagKeyFunction.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_hashtag, parent, false);
            return new HashtagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HashtagViewHolder viewHolder = (HashtagViewHolder) holder;
            Hashtag hashtag = (Hashtag) a.b(position);

            viewHolder.nameView.setText(hashtag.name);
            // The clip count goes through CountFormatter before it fills the count_clips string
            // resource.
            viewHolder.clipsView.setText(getString(R.string.count_clips, CountFormatter.format(hashtag.clips)));
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, hashtag, 3));
        }
    }

}
