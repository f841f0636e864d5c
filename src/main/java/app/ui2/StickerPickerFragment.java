/*
 * Shows a paged three-column grid of stickers for one section. onCreate reads the "section"
 * argument and passes it through StickerViewModelFactory into StickerViewModel, which builds the
 * paged sticker list and a load state from one source factory. onViewCreated then binds the list
 * to a StickerAdapter and the load state to LoadingStateObserver. Each bound cell loads its image
 * through a drawee controller whose listener toggles the shimmer, and a click hands the sticker to
 * SheetActionClickListener.
 */
package app.ui2;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.StickerKeys;
import app.functions.SourceFunctions;
import app.listeners.SheetActionClickListener;
import app.paging.StickerSource;
import playback.ViewCallback;
import app.ui.KeyedDiffCallback;
import app.ui.LoadState;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smile.android.R;
import com.smile.android.data.models.Sticker;

import java.util.Collections;

public class StickerPickerFragment extends Fragment {
    public static final int defaultInt = 0;
    public static final int defaultSection = 0;
    /**
     * Set in onCreate, so it is ready before onViewCreated reads it. The provider keeps the same
     * instance across configuration changes.
     */
    public StickerViewModel viewModel;

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public ShimmerFrameLayout shimmer;

        public StickerViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.shimmer = view.findViewById(R.id.shimmer);
        }
    }

    /**
     * Holds both the paged stickers and their load state. Both come from one
     * StickerSource.Factory, so the state belongs to the same source that feeds the list.
     */
    public static class StickerViewModel extends ViewModel {
        public final LiveData<LoadState> loadState;
        public final LiveData<s2.c0_2<Sticker>> stickers;

        public StickerViewModel(int section) {
            s2.c0_2.b_2 config = new s2.c0_2.b_2(15, 15, true, 45, Integer.MAX_VALUE);
            // The factory is limited to the single section id, wrapped as a one-element list.
            StickerSource.Factory factory = new StickerSource.Factory(Collections.singletonList(section), null);
            // loadState is derived from factory.source through STICKER_LOAD_STATE instead of being
            // set directly.
            this.loadState = Transformations.switchMap(factory.source, SourceFunctions.STICKER_LOAD_STATE);
            bp.n0_2 scope = bp.n0_2.a;
            bp.w_2 fetchDispatcher = be.r2.i(ArchTaskExecutor.getIOThreadExecutor());
            s2.m0_2 pagingSourceFactory = new s2.m0_2<>(fetchDispatcher, new s2.e_2(fetchDispatcher, (s2.d_2.b_2) factory));
            this.stickers = new s2.r<>(scope, null, config, pagingSourceFactory, be.r2.i(ArchTaskExecutor.getMainThreadExecutor()), fetchDispatcher);
        }

        /**
         * Needed because the provider's default creation cannot pass the section id to a
         * constructor. create ignores the requested class and always builds a StickerViewModel, so
         * this factory must only be used for that class.
         */
        public static class StickerViewModelFactory implements ViewModelProvider.Factory {
            public final int sectionId;

            public StickerViewModelFactory(int sectionId) {
                this.sectionId = sectionId;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> cls) {
                return (T) new StickerViewModel(this.sectionId);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when the fragment has no arguments, and a missing "section" key
        // yields 0, the default of getInt.
        this.viewModel = new ViewModelProvider(this, new StickerViewModel.StickerViewModelFactory(requireArguments().getInt("section"))).get(StickerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StickerAdapter stickerAdapter = new StickerAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.stickers);
        recyclerView.setAdapter(stickerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        u6.d_2.i(recyclerView, 0);
        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed while the view model lives on, and a recreated view registers fresh ones.
        this.viewModel.stickers.observe(getViewLifecycleOwner(), new ViewCallback(stickerAdapter, 4));
        this.viewModel.loadState.observe(getViewLifecycleOwner(), new LoadingStateObserver(this, emptyView, loadingView));
    }

    public class StickerAdapter extends s2.f0_2<Sticker, StickerViewHolder> {
        public final StickerPickerFragment stickerPicker = StickerPickerFragment.this;
        public StickerAdapter() {
            super(new KeyedDiffCallback<>(StickerKeys.STICKER_ID));
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(LayoutInflater.from(StickerPickerFragment.this.requireContext()).inflate(R.layout.item_sticker, parent, false));
        }

        @Override
        public void onBindViewHolder(StickerViewHolder viewHolder, int adapterPosition) {
            // The sticker for this position is read through a.b.
            Sticker sticker = a.b(adapterPosition);
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = d7.b_2.a.get();
            builder.setControllerListener(new StickerImageListener(this, viewHolder));
            // The cell's current controller is handed to the builder before the new controller is
            // built and set at the end of this method.
            builder.setOldController(viewHolder.image.getController());
            String image = sticker.image;
            // A non-empty image string is parsed as a Uri and becomes the image to load.
            if (image != null && !image.isEmpty()) {
                builder = builder.setUri(Uri.parse(image));
            } else {
                com.facebook.imagepipeline.request.ImageRequest request = null;
                if (image != null && image.length() != 0) {
                    Uri uri = Uri.parse(image);
                    if (uri != null) {
                        request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).build();
                    }
                }
                builder.setImageRequest(request);
            }
            viewHolder.image.setController(builder.build());
            // Each bind installs a new click listener carrying this sticker, so a recycled cell
            // never keeps an earlier sticker.
            viewHolder.itemView.setOnClickListener(new SheetActionClickListener(this, sticker, 2));
        }
    }
}
