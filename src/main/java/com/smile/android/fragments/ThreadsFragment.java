/*
 * Lists the user's conversation threads in a paged list with swipe-to-refresh and keeps that list
 * current. ThreadsViewModel owns a ThreadSource.Factory whose current source feeds both the paged
 * threads LiveData and a derived networkState. onViewCreated binds threads to ThreadsAdapter and
 * binds networkState to the swipe, empty and loading views. A reload is triggered by invalidating
 * the current ThreadSource, either in onResume when ActivityViewModel.refreshThreads is set or on
 * every MessageEvent, which is delivered on the main thread.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import coroutines.AppScope;
import coroutines.Dispatcher;

import app.paging.ThreadSource;

import events.MessageEvent;

import executors.ExecutorDispatchers;

import io.AdapterWrapper;

import listeners.ItemClickListener;

import mappers.SourceStateMapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import paging.ItemSource;
import paging.LivePagedItems;
import paging.PagedItems;
import paging.PagedItemsAdapter;
import paging.SourceFactoryFunction;
import paging.SuspendingSourceFactory;

import playback.AdapterObserver;
import playback.DispatchCallback;
import playback.ThreadKeys;

import recycler.RecyclerViews;

import app.ui2.ThreadsRefreshObserver;

import strings.StringBuilders;

import tasks.TaskExecutors;

import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import widgets.TextViews;

public class ThreadsFragment extends Fragment
{
    public static final int DEFAULT_VALUE = 0;

    public ThreadsViewModel viewModel;
    public MainActivity.ActivityViewModel mainViewModel;

    /**
     * An inner class rather than a static one, because inflation and binding call requireContext()
     * on the enclosing fragment. KeyedDiffCallback with ThreadKeys.THREAD lets the differ match old
     * and new threads by key.
     */
    public class ThreadsAdapter extends PagedItemsAdapter
    {
        public ThreadsAdapter()
        {
            super(new KeyedDiffCallback<>(ThreadKeys.THREAD));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_thread, parent, false);

            return new ThreadViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ThreadViewHolder vh = (ThreadViewHolder) holder;

            // Items are taken from the differ by position and cast to the app's Thread model, not
            // java.lang.Thread.
            com.smile.android.data.models.Thread thread = (com.smile.android.data.models.Thread) differ.getItem(position);

            // Each branch below sets the view state both ways, because holders are recycled and
            // would otherwise keep values from an earlier thread.
            if (TextUtils.isEmpty(thread.user.photo))
            {
                vh.photo.setActualImageResource(R.drawable.user_noimage);
            }
            else
            {
                vh.photo.setImageURI(thread.user.photo);
            }

            TextViews.appendAndSet(StringBuilders.startingWith('@'), thread.user.username, vh.username);

            vh.verifiedBadge.setVisibility(thread.user.verified ? View.VISIBLE : View.GONE);

            // A thread with no latest message hides both the preview and the time rather than
            // showing them blank.
            if (thread.latest == null)
            {
                vh.messageText.setVisibility(View.GONE);
                vh.timeText.setVisibility(View.GONE);
            }
            else
            {
                vh.messageText.setText(thread.latest.body);
                vh.messageText.setVisibility(View.VISIBLE);

                // The time is shown relative to now; the true argument asks DateUtils for the form
                // with a preposition.
                vh.timeText.setText(DateUtils.getRelativeTimeSpanString(requireContext(),
                        thread.latest.createdAt.getTime(),
                        true));

                vh.timeText.setVisibility(View.VISIBLE);
            }

            // A new listener carrying this thread is set on every bind, so a recycled row never
            // opens a thread it showed before.
            vh.itemView.setOnClickListener(new ItemClickListener(this, thread, 1));
        }
    }

    /**
     * Looks up the row's child views once in the constructor, so binding needs no findViewById
     * calls.
     */
    public static class ThreadViewHolder extends RecyclerView.ViewHolder
    {
        public SimpleDraweeView photo;
        public TextView username;
        public View verifiedBadge;
        public TextView messageText;
        public TextView timeText;

        public ThreadViewHolder(View itemView)
        {
            super(itemView);

            photo = itemView.findViewById(R.id.photo);
            username = itemView.findViewById(R.id.username);
            verifiedBadge = itemView.findViewById(R.id.verified);
            messageText = itemView.findViewById(R.id.message);
            timeText = itemView.findViewById(R.id.when);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_threads, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ThreadsViewModel.class);
        // Two scopes are used: the thread data lives with this fragment, while refreshThreads is
        // read from the activity-scoped model so a reload can be requested from outside this
        // fragment.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The flag is cleared before invalidating, so one request causes one reload. When no
        // source exists yet, nothing is invalidated, but the flag is still consumed.
        if (mainViewModel.refreshThreads)
        {
            mainViewModel.refreshThreads = false;

            ItemSource dataSource = viewModel.sourceFactory.source.getValue();

            if (dataSource != null)
            {
                dataSource.invalidationTracker.invalidate();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // INVISIBLE rather than GONE keeps the header buttons' space, so the title stays where it
        // would be with them shown.
        view.findViewById(R.id.header_back).setVisibility(View.INVISIBLE);

        ((TextView)view.findViewById(R.id.header_title)).setText(R.string.conversations_label);

        view.findViewById(R.id.header_more).setVisibility(View.INVISIBLE);

        ThreadsAdapter adapter = new ThreadsAdapter();

        RecyclerView list = view.findViewById(R.id.threads);
        list.setAdapter(new AdapterWrapper(adapter));

        RecyclerViews.configure(list, 0);

        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new DispatchCallback(this, 6));

        View empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);

        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated, while the view model's data
        // persists.
        viewModel.threads.observe(getViewLifecycleOwner(), new AdapterObserver(adapter, 4));

        viewModel.networkState.observe(getViewLifecycleOwner(), new ThreadsRefreshObserver(this, swipe, empty, loading));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event)
    {
        // Every MessageEvent, whatever it contains, invalidates the current source so that the
        // list reloads; nothing happens while no source exists.
        ItemSource dataSource = viewModel.sourceFactory.source.getValue();

        if (dataSource != null)
        {
            dataSource.invalidationTracker.invalidate();
        }
    }

    public static class ThreadsViewModel extends ViewModel
    {
        public final ThreadSource.Factory sourceFactory;
        public final LiveData<PagedItems<com.smile.android.data.models.Thread>> threads;
        public final LiveData<LoadState> networkState;

        public ThreadsViewModel()
        {
            PagedItems.Settings config = new PagedItems.Settings(
                    15,
                    15,
                    true,
                    15 * 3,
                    Integer.MAX_VALUE
            );

            sourceFactory = new ThreadSource.Factory();

            // networkState is derived from sourceFactory.source, so it follows whichever
            // ThreadSource the factory currently exposes.
            networkState = Transformations.switchMap(sourceFactory.source, SourceStateMapper.INSTANCE);

            AppScope scope = AppScope.INSTANCE;

            // One fetch dispatcher is used both to create sources and as the fetch dispatcher of
            // LivePagedItems, while the NOTIFY dispatcher is passed to it separately.
            Dispatcher fetchDispatcher = ExecutorDispatchers.from(TaskExecutors.FETCH);

            SuspendingSourceFactory pagingSourceFactory = new SuspendingSourceFactory<>(fetchDispatcher,
                    new SourceFactoryFunction(fetchDispatcher, sourceFactory));

            // Built once in the constructor, so the paged list outlives view recreation and is
            // observed again by each new view.
            threads = new LivePagedItems<>(
                    scope,
                    null,
                    config,
                    pagingSourceFactory,
                    ExecutorDispatchers.from(TaskExecutors.NOTIFY),
                    fetchDispatcher);
        }
    }
}
