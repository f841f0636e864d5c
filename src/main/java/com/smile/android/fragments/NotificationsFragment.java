/*
 * Lists the signed-in user's notifications (GET notifications?page through NotificationDataSource),
 * newest first, with pull to refresh. A row shows who acted and when; tapping the photo opens that
 * user's profile and tapping the row opens the clip, after handleNotificationClick has fetched the
 * notification, which marks it read, and reloaded the list.
 */
package com.smile.android.fragments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Notification;

import app.api.ApiService;
import app.paging.PagedItems;
import app.paging.NotificationDataSource;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.ui2.CommentReplyClickListener;
import app.ui2.NotificationsRefreshObserver;
import app.ui2.OpenProfileClickListener;

public class NotificationsFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in onCreate and read in onViewCreated, which runs later, so it is set by the time
     * the view is built.
     */
    public NotificationsViewModel viewModel;

    /** Fetches the tapped notification, which marks it read, then reloads the list. */
    public static void handleNotificationClick(NotificationsFragment fragment, Notification notification) {
        // The reply goes to a NotificationsUpdateCallback built with this fragment, so the click
        // handler returns before the notification is fetched.
        MainApplication.serviceRegistry.get(ApiService.class).getNotification(notification.id)
                .enqueue(new NotificationsUpdateCallback(fragment));
    }

    /**
     * Because it is a ViewModel, the paged list and its data source outlive configuration changes
     * such as rotation, so the list is not fetched again when the fragment's view is rebuilt.
     */
    public static class NotificationsViewModel extends ViewModel {
        /**
         * Its source LiveData holds the current NotificationDataSource; the pull-to-refresh
         * handler and loadState both read it.
         */
        public final NotificationDataSource.Factory pagedList = new NotificationDataSource.Factory();
        public final LiveData<PagedItems<Notification>> notifications;
        public final LiveData<LoadState> loadState;

        public NotificationsViewModel() {
            // Pages of 20 rows with placeholders off, so the list's size counts only rows already
            // loaded.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build();
            // Every PagedList the builder emits is wrapped in PagedItems before it reaches the
            // adapter.
            notifications = Transformations.map(new LivePagedListBuilder<>(pagedList.asFactory(), config).build(), PagedItems::new);
            // switchMap follows whichever source is current, so a source that has been replaced
            // stops driving the spinner and empty view.
            loadState = Transformations.switchMap(pagedList.source, source -> source.loadState);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to this fragment returns the same instance after the fragment is
        // recreated.
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.notifications_label);
        view.findViewById(R.id.header_back).setVisibility(View.GONE);
        // The header's extra button opens the conversations.
        view.findViewById(R.id.header_more).setOnClickListener(v -> ((MainActivity) requireActivity()).handleMessagesClick());
        NotificationsAdapter adapter = new NotificationsAdapter();
        RecyclerView notifications = view.findViewById(R.id.notifications);
        notifications.setAdapter(adapter);
        // Tied to the view's lifecycle, so the observer goes away with the view and is not added
        // twice when the view is rebuilt while the fragment lives on.
        viewModel.notifications.observe(getViewLifecycleOwner(), adapter::submitList);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(() -> {
            // The source is null until the first one has been created; a pull before then does
            // nothing.
            NotificationDataSource source = viewModel.pagedList.source.getValue();
            if (source != null) {
                source.b.a();
            }
        });
        // The observer gets the fragment, the swipe layout and the empty and loading views.
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new NotificationsRefreshObserver(this, swipe, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }

    public class NotificationsAdapter extends s2.f0_2<Notification, NotificationViewHolder> {
        /**
         * Gives code that holds this adapter a reference to the enclosing fragment.
         */
        public final NotificationsFragment fragment = NotificationsFragment.this;

        public NotificationsAdapter() {
            // The diff callback is keyed on notification id.
            super(new KeyedDiffCallback<>(notification -> notification.id));
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
            Notification notification = differ.getItem(position);
            // A null item returns early, leaving a recycled holder's previous content and
            // listeners as they were.
            if (notification == null) {
                return;
            }
            if (notification.user != null) {
                holder.photo.setImageURI(notification.user.photo);
                holder.username.setText("@" + notification.user.username);
                holder.photo.setOnClickListener(new OpenProfileClickListener(this, notification, 1));
            } else {
                holder.photo.setImageURI((String) null);
                holder.username.setText(null);
                holder.photo.setOnClickListener(null);
            }
            holder.content.setText(notification.type);
            // A relative span such as "5 minutes ago", worked out from createdAt's milliseconds
            // against the current time; with no date the field is cleared.
            holder.when.setText(notification.createdAt != null
                    ? DateUtils.getRelativeTimeSpanString(notification.createdAt.getTime()) : null);
            // Only notifications with a clip make the row clickable; the listener is reset
            // otherwise so a recycled row doesn't open the previous clip.
            if (notification.clip != null) {
                holder.itemView.setOnClickListener(new CommentReplyClickListener(this, notification, 1));
            } else {
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView photo;
        public final TextView username;
        public final TextView content;
        public final TextView when;

        public NotificationViewHolder(View root) {
            super(root);
            photo = root.findViewById(R.id.photo);
            username = root.findViewById(R.id.username);
            content = root.findViewById(R.id.content);
            when = root.findViewById(R.id.when);
        }
    }
}
