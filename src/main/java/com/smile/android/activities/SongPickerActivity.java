/*
 * Lets the user choose a song from a paged, filterable list, or a local audio file, and returns
 * the choice as the activity result. The nested view model holds the query, the selected section
 * ids, and two paged LiveData lists built from SongDataSource and SongSectionSource. The query and
 * selected sections feed the list through the observers that onCreate registers. Tapping a song
 * leads to setupPreviewSheet, which configures the shared AudioPlayer and expands the preview
 * sheet. Its "use" button, or a file picked through onActivityResult, ends in finishWithSong,
 * which sets the result and finishes. The shared player is paused in onPause and released when the
 * sheet collapses and in onDestroy.
 */
package com.smile.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.r2;

import bp.n0_2;
import bp.w_2;

import refresh.SongRefreshListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.R;
import com.smile.android.data.models.Song;
import com.smile.android.data.models.SongSection;

import observers.QueryObserver;
import observers.SongListObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import adapters.AdapterWrapper;
import adapters.HorizontalAdapterWrapper;
import audio.AudioPlayer;
import audio.PauseClickListener;
import audio.PauseStateListener;
import audio.PlayClickListener;
import audio.PlayStateListener;
import audio.SeekBarListener;
import files.FileUtils;
import locale.LocaleHelper;
import mappers.SongKeyMapper;
import app.navigation.DelegatingCallback;
import streams.StreamUtils;
import text.Strings;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;
import app.paging.SongDataSource;
import app.paging.SongSectionSource;

import playback.ListSubmitObserver;
import playback.SectionLoadStateFunction;
import playback.SongLoadStateFunction;

import tf.u0_2;

import app.listeners.PickerClickListener;
import app.listeners.SongClickListener;
import app.listeners.SongPickerLoadingObserver;
import app.listeners.BottomSheetClickListener;
import listeners.SectionListObserver;
import listeners.SongItemClickListener;
import app.listeners.SongCheckListener;
import app.listeners.FinishClickListener2;
import app.listeners.SongSectionKeys;

/**
 * {@link Activity} that lets the user pick a {@link Song}, or a local audio file, and returns it as the result.
 * <p>
 * A song can be listened to in the preview sheet before it is selected.
 */
public class SongPickerActivity extends AppCompatActivity {
    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The view model that supply both songs and song sections.
     */
    public static class SongPickerViewModel extends ViewModel {
        /********************************************************************/
        /* Properties
        /********************************************************************/

        /**
         * The query to filter song results.
         */
        public final MutableLiveData<String> query;

        /**
         * A list of selected section identifiers.
         */
        public final MutableLiveData<List<Integer>> selectedSections;

        /********************************************************************/
        /* Paging data sources
        /********************************************************************/

        /**
         * The data source factory of songs.
         */
        public final SongDataSource.Factory songDataSource;

        /**
         * The loading state of the current data source {@link #songDataSource}.
         */
        public final LiveData<LoadState> loadState;

        /**
         * An observable list of {@link Song entities}.
         */
        public final LiveData<s2.c0_2<Song>> songs;

        /**
         * An observable list of {@link SongSection entities}.
         */
        public final LiveData<s2.c0_2<SongSection>> sections;

        /********************************************************************/
        /* Constructor
        /********************************************************************/

        public SongPickerViewModel() {
            // basic attributes
            this.query = new MutableLiveData<>();
            // Starts as an empty list rather than null, but onBindViewHolder still treats a null
            // value as "nothing selected".
            this.selectedSections = new MutableLiveData<>(new ArrayList<>());

            //
            // define the song data source
            //
            s2.c0_2.b_2 pagedListSongConfig = new s2.c0_2.b_2(15, 15, true, 45, Integer.MAX_VALUE);
            // loadState on the next line reads from sourceLiveData on this factory, so it must be
            // built first.
            this.songDataSource = new SongDataSource.Factory(null, null);
            // loadState is derived from the factory's sourceLiveData through
            // SongLoadStateFunction, and it is what the loading, empty and refresh views observe.
            this.loadState = Transformations.switchMap(this.songDataSource.source, SongLoadStateFunction.INSTANCE);

            n0_2 scope = n0_2.a;
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            // Songs and sections each get their own w_2 built from the same ioExecutor, so their
            // fetches do not share a dispatcher instance.
            w_2 songFetchDispatcher = r2.i(ioExecutor);
            s2.m0_2 songSourceFactory = new s2.m0_2<>(
                songFetchDispatcher,
                new s2.e_2(songFetchDispatcher, this.songDataSource)
            );
            Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
            // The songs list combines the song config, the source factory, a wrapper of
            // mainExecutor and the song fetch dispatcher.
            this.songs = new s2.r<>(
                scope,
                null,
                pagedListSongConfig,
                songSourceFactory,
                r2.i(mainExecutor),
                songFetchDispatcher
            );

            //
            // define the sections data source
            //
            s2.c0_2.b_2 pagedListSectionConfig = new s2.c0_2.b_2(100, 100, true, 300, Integer.MAX_VALUE);

            // Unlike songDataSource, this factory is held only locally and is not exposed for
            // refreshing or filtering.
            SongSectionSource.Factory sectionDataSource = new SongSectionSource.Factory();
            Transformations.switchMap(sectionDataSource.source, SectionLoadStateFunction.INSTANCE);

            w_2 sectionFetchDispatcher = r2.i(ioExecutor);
            s2.m0_2 sectionSourceFactory = new s2.m0_2<>(
                sectionFetchDispatcher,
                new s2.e_2(sectionFetchDispatcher, sectionDataSource)
            );
            // Built the same way as songs, but with its own config and its own dispatcher.
            this.sections = new s2.r<>(
                scope,
                null,
                pagedListSectionConfig,
                sectionSourceFactory,
                r2.i(mainExecutor),
                sectionFetchDispatcher
            );
        }
    }

    /**
     * The {@link RecyclerView.ViewHolder} for {@link Song} entity.
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once per holder, so binding a recycled row does not call
         * findViewById again.
         */
        public SimpleDraweeView icon;
        public TextView title;
        public TextView info;

        /**
         * Initialize a new {@link SongViewHolder} with the view to bind to.
         */
        public SongViewHolder(View itemView) {
            super(itemView);

            this.icon = itemView.findViewById(R.id.icon);
            this.title = itemView.findViewById(R.id.title);
            this.info = itemView.findViewById(R.id.info);
        }
    }

    /**
     * The adapter for holding {@link Song} entities.
     */
    public class SongAdapter extends s2.f0_2<Song, SongViewHolder> {
        public SongAdapter() {
            // Rows are matched across list updates by the key that SongKeyMapper produces for each
            // Song.
            super(new KeyedDiffCallback<>(SongKeyMapper.INSTANCE));
        }

        @Override
        public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            return new SongViewHolder(LayoutInflater.from(SongPickerActivity.this).inflate(
                R.layout.item_song,
                parent,
                false
            ));
        }

        @Override
        public void onBindViewHolder(SongViewHolder holder, int position) {
            Song song = a.b(position);

            if (TextUtils.isEmpty(song.cover)) {
                // placeholder icon when the song has no cover
                holder.icon.setActualImageResource(R.drawable.placeholder_image);
            } else {
                // Only reached when cover is non-empty. A null or empty cover takes the
                // placeholder branch above.
                holder.icon.setImageURI(song.cover);
            }

            holder.title.setText(song.title);

            // process the info view
            List<String> info = new ArrayList<>();
            // Album and artist are added only when non-empty, while the duration is always added.
            // For album "Blue", an empty artist and duration 42 the line reads "Blue | 42s".
            if (!TextUtils.isEmpty(song.album)) {
                info.add(song.album);
            }
            if (!TextUtils.isEmpty(song.artist)) {
                info.add(song.artist);
            }
            info.add(song.duration + "s");

            holder.info.setText(Strings.join(info, " | "));

            // process any clicks
            holder.itemView.setOnClickListener(new SongItemClickListener(this, song, 0)
            );
        }
    }

    /**
     * The {@link RecyclerView.ViewHolder} for {@link SongSection} entity.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public Chip chip;

        /**
         * Initialize a new {@link SectionViewHolder} with the view to bind to.
         */
        public SectionViewHolder(View itemView) {
            super(itemView);

            this.chip = itemView.findViewById(R.id.chip);
            // Making the chip checkable is what lets setChecked in onBindViewHolder show the
            // selection.
            this.chip.setCheckable(true);
        }
    }

    /**
     * The adapter for holding {@link SongSection} entities.
     */
    public class SectionAdapter extends s2.f0_2<SongSection, SectionViewHolder> {
        public final SongPickerActivity activity = SongPickerActivity.this;
        public SectionAdapter() {
            // Sections are matched across updates by the key from
            // SongSectionKeys.sectionIdMapper.
            super(new KeyedDiffCallback<>(SongSectionKeys.sectionIdMapper));
        }

        @Override
        public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SectionViewHolder(LayoutInflater
                .from(SongPickerActivity.this)
                .inflate(
                    R.layout.item_article_section,
                    parent,
                    false
                ))
            ;
        }

        @Override
        public void onBindViewHolder(SectionViewHolder holder, int position) {
            SongSection section = a.b(position);

            holder.chip.setText(section.name);

            // toggle the right chip on create and on listener
            List<Integer> selected = viewModel.selectedSections.getValue();
            // The checked state is recomputed from the view model on every bind, so a recycled
            // chip never keeps the previous section's state. A null list counts as no selection.
            holder.chip.setChecked(selected != null && selected.contains(section.id));
            // A new listener is attached on every bind, so a recycled chip reports changes for the
            // section it now shows.
            holder.chip.setOnCheckedChangeListener(new SongCheckListener(this, section));
        }
    }

    /********************************************************************/
    /* Constants
    /********************************************************************/

    private static final int PICK_FILE_REQUEST = 60607;

    /**
     * The view model for holding the data sources.
     */
    public SongPickerViewModel viewModel;

    /**
     * A list of view disposables.
     */
    public final List<rn.b_2> disposables = new ArrayList<>();

    /********************************************************************/
    /* Override methods
    /********************************************************************/
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_song_picker);

        ImageButton closeButton = findViewById(R.id.header_back);
        closeButton.setImageResource(R.drawable.ic_baseline_close_24);
        closeButton.setOnClickListener(new FinishClickListener2(this, 1));

        TextView title = findViewById(R.id.header_title);
        title.setText(R.string.songs_label);

        // The header action slot is hidden because choosing happens through the list, the browse
        // button and the preview sheet.
        findViewById(R.id.header_more).setVisibility(View.GONE);

        // The view model survives recreation, so the query and selected sections are still there
        // after a rotation.
        this.viewModel = new ViewModelProvider(this).get(SongPickerViewModel.class);

        TextInputLayout queryTextInputLayout = (TextInputLayout) findViewById(R.id.q);
        // On first creation the query has no value and the field stays empty.
        queryTextInputLayout.getEditText().setText(this.viewModel.query.getValue());

        // debounce query changes, skipping the initial value
        oj.a_2 queryUpdateObservable = u0_2.a(queryTextInputLayout.getEditText());
        rn.b_2 queryDisposable = queryUpdateObservable.new a_3()
            .a(250L, TimeUnit.MILLISECONDS)
            .b(new ListSubmitObserver(
                this
            ));
        // Kept so that onDestroy can dispose the query subscription.
        this.disposables.add(queryDisposable);

        // song list
        RecyclerView songRecyclerView = findViewById(R.id.songs);
        SongAdapter adapter = new SongAdapter();
        // The adapter is wrapped before being set, but the observer on the next line feeds the
        // inner adapter directly.
        songRecyclerView.setAdapter(new AdapterWrapper(adapter));
        // Each new paged song list goes to SongListObserver together with the adapter.
        this.viewModel.songs.observe(this, new SongListObserver(adapter, 3));

        // refresh the songs
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(
            new SongRefreshListener(this)
        );
        findViewById(R.id.browse).setOnClickListener(new PickerClickListener(
            this, 0
        ));

        // display different views when the state of data load changes
        View emptyView = findViewById(R.id.empty);
        View loadingView = findViewById(R.id.loading);
        // The observer receives the swipe layout, the empty view and the loading view, so it can
        // switch between them as loadState changes.
        this.viewModel.loadState.observe(this, new SongPickerLoadingObserver(
            this,
            swipeRefreshLayout,
            emptyView,
            loadingView
        ));

        //
        // song section
        //
        RecyclerView sectionRecyclerView = (RecyclerView) findViewById(R.id.sections);
        // Only the section chips are laid out horizontally.
        sectionRecyclerView.setLayoutManager(new LinearLayoutManager(
            SongPickerActivity.this,
            LinearLayoutManager.HORIZONTAL,
            false
        ));

        SectionAdapter sectionAdapter = new SectionAdapter();
        sectionRecyclerView.setAdapter(new HorizontalAdapterWrapper(sectionAdapter));
        u6.d_2.i(sectionRecyclerView, 1);

        //
        // data binding
        //
        this.viewModel.query.observe(this, new QueryObserver(this, 2));
        // Each new paged section list goes to SectionListObserver, which is given sectionAdapter.
        this.viewModel.sections.observe(this, new SectionListObserver(sectionAdapter, 0));
        // Changes to the selected sections reach DelegatingCallback together with the
        // activity.
        this.viewModel.selectedSections.observe(this, new DelegatingCallback(this, 2));

        //
        // preview bottom sheet
        //
        View bottomSheetView = findViewById(R.id.song_preview_sheet);
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

        ((TextView) bottomSheetView.findViewById(R.id.header_title))
            .setText(R.string.preview_label);

        ImageButton previewCloseButton = bottomSheetView.findViewById(R.id.header_back);
        previewCloseButton.setImageResource(R.drawable.ic_baseline_close_24);
        // The preview sheet's own header reuses the close icon but gets BottomSheetClickListener,
        // which is given the sheet's behavior, instead of finishing the activity.
        previewCloseButton.setOnClickListener(new BottomSheetClickListener(bottomSheetBehavior, 1));

        bottomSheetView.findViewById(R.id.header_more).setVisibility(View.GONE);

        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the collapsed state releases the player. Other states leave any playback
                // running.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // stop the preview once the sheet collapses
                    AudioPlayer.getInstance().release();
                }
            }
        };
        // The callback is added to bottomSheetBehavior.P only if P does not already contain it.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than releases, so the prepared preview remains when the screen returns.
        AudioPlayer.getInstance().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the shared player together with the activity, so no preview outlives the
        // screen.
        AudioPlayer.getInstance().release();

        // Disposing ends the query subscription to the EditText. Clearing the list afterwards
        // drops the references.
        for (rn.b_2 subscription : this.disposables) {
            subscription.dispose();
        }

        this.disposables.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled pick, falls through to the super call alone.
        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    Uri path = data.getData();
                    File file;
                    try (InputStream inputStream = getContentResolver().openInputStream(path)) {
                        // The picked content is copied into a new file in the cache directory, and the
                        // result carries a file Uri for that copy rather than the picked Uri.
                        file = FileUtils.createFile(getCacheDir(), "audio");
                        // The streams are closed whether or not the copy succeeds.
                        try (OutputStream outputStream = new FileOutputStream(file)) {
                            StreamUtils.copy(inputStream, outputStream);
                        }
                    }

                    // return the copied file as the selected audio
                    Uri audio = Uri.fromFile(file);
                    // No Song exists for a local file, so the result carries only the "audio"
                    // extra.
                    finishWithSong(null, audio);
                } catch (Exception e) {
                    // the picked file could not be copied
                }
            }
        }
        // The super call runs for every request, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /********************************************************************/
    /* Business logic
    /********************************************************************/

    public final void finishWithSong(Song song, Uri uri) {
        Intent data = new Intent();
        // "song" is added only when a song is given, while "audio" is always added, even when uri
        // is null.
        if (song != null) {
            data.putExtra("song", song);
        }
        data.putExtra("audio", uri);

        // The result is set before finish so that the caller receives it.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Set up the preview sheet to play the audio file and potentially accept the song.
     *
     * @param song The song shown in the preview sheet.
     * @param uri  The location of the audio to preview.
     */
    public final void setupPreviewSheet(Song song, Uri uri) {
        View bottomSheetView = findViewById(R.id.song_preview_sheet);

        // stop any previous preview before preparing this one
        AudioPlayer.getInstance().release();
        // The player is released before the uri check, so even a call that then throws stops the
        // previous preview.
        AudioPlayer player = AudioPlayer.getInstance();
        if (uri == null) {
            throw new IllegalArgumentException("Uri cannot be null");
        }
        if (AudioPlayer.instance == null) {
            AudioPlayer.instance = new AudioPlayer();
        }
        // uri is a static field, so every later preview replaces it.
        AudioPlayer.uri = uri;
        player.progressHandler = new Handler();
        // Every preview gets a fresh MediaPlayer and Handler on the shared player.
        player.mediaPlayer = new MediaPlayer();
        player.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Failures in setDataSource and prepare are printed, and a player that is not prepared
            // is released without opening the preview sheet.
            player.mediaPlayer.setDataSource(this, AudioPlayer.uri);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean prepared = false;
        try {
            // prepare() is synchronous and blocks the calling thread until the media is ready or
            // fails.
            player.mediaPlayer.prepare();
            prepared = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!prepared) {
            AudioPlayer.getInstance().release();
            return;
        }
        player.mediaPlayer.setOnCompletionListener(player.completionListener);

        // play control
        View playView = bottomSheetView.findViewById(R.id.play);
        Objects.requireNonNull(playView, "PlayView cannot be null");
        player.playView = playView;
        // The new state listener is inserted at index 0, ahead of any listeners already in
        // playListeners.
        player.playListeners.add(0, new PlayStateListener(player));
        player.playView.setOnClickListener(new PlayClickListener(player));

        // pause control
        View pauseView = bottomSheetView.findViewById(R.id.pause);
        Objects.requireNonNull(pauseView, "PauseView cannot be null");
        player.pauseView = pauseView;
        // Same front insertion as for play, this time into pauseListeners.
        player.pauseListeners.add(0, new PauseStateListener(player));
        player.pauseView.setOnClickListener(new PauseClickListener(player));

        // seek bar
        player.seekBar = (SeekBar) bottomSheetView.findViewById(R.id.seekbar);
        // The seek bar range is the duration in milliseconds. A duration of 185000 ms gives max
        // 185000, and progress starts at 0. A missing seek bar is skipped.
        if (player.seekBar != null) {
            long duration = player.mediaPlayer.getDuration();
            player.seekBar.setMax((int) duration);
            player.seekBar.setProgress(0);
            player.seekBar.setOnSeekBarChangeListener(new SeekBarListener(player));
        }

        // elapsed time
        player.runTimeView = (TextView) bottomSheetView.findViewById(R.id.start);
        // The elapsed-time view starts at zero for each new preview.
        player.updateRunTime(0);

        // total time as mm:ss
        player.totalTimeView = (TextView) bottomSheetView.findViewById(R.id.end);
        if (player.totalTimeView != null) {
            StringBuilder builder = new StringBuilder();
            MediaPlayer mediaPlayer = player.mediaPlayer;
            long totalTime;
            if (mediaPlayer != null) {
                try {
                    // If getDuration fails, the time counts as 0, which leaves the total-time text
                    // empty.
                    totalTime = mediaPlayer.getDuration();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    totalTime = 0L;
                } catch (Exception e) {
                    e.printStackTrace();
                    totalTime = 0L;
                }
            } else {
                totalTime = 0L;
            }
            // A negative duration counts as 0, which leaves the total-time text empty.
            if (totalTime < 0L) {
                totalTime = 0L;
            }
            if (totalTime != 0L) {
                Object[] parts = new Object[2];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                parts[0] = unit.toMinutes(totalTime);
                // The minutes are taken out of the seconds. For 185000 ms, toMinutes gives 3 and
                // toSeconds gives 185, so 185 - 180 = 5 and the text is "03:05".
                parts[1] = unit.toSeconds(totalTime) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(totalTime));
                builder.append(String.format("%02d:%02d", parts));
            }
            player.totalTimeView.setText(builder);
        }
        // Called after every view has been assigned, so the refresh covers play, pause, seek bar
        // and both time labels.
        player.refreshViews();

        ((TextView) bottomSheetView.findViewById(R.id.song))
            .setText(song.title);

        // allow the user to select this song
        bottomSheetView.findViewById(R.id.use).setOnClickListener(
            new SongClickListener(this, song, uri));

        // open the menu
        BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
