/*
 * Shows a bottom sheet that lists live-stream video filters as a horizontal strip, each cell
 * showing the filter's name and a preview rendered from previewBitmap. Tapping a cell hands its
 * StreamFilter to BeautyFilterClickListener, which reaches this sheet through
 * FilterAdapter.fragment and applies the effect on liveStreamActivity. Callers set previewBitmap
 * and liveStreamActivity beforehand: the adapter reads the bitmap on every bind, and the click
 * path throws on a null activity.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filters.StreamFilter;
import app.listeners.FragmentClickListener;

import com.smile.android.R;
import com.smile.android.activities.LiveStreamAgoraActivity;

public class FilterSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Index into filters, so 0 refers to BEAUTY.
     */
    public static final int DEFAULT_FILTER_INDEX = 0;

    public Bitmap previewBitmap;
    /**
     * Order here is the order of the cells on screen, and the array's length (4) is what
     * getItemCount reports.
     */
    public StreamFilter[] filters = {StreamFilter.BEAUTY, StreamFilter.EXPOSURE, StreamFilter.SMOOTH, StreamFilter.OFF};
    public FilterAdapter filterAdapter;
    public RecyclerView filterList;
    public LiveStreamAgoraActivity liveStreamActivity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view inflated by onCreateView, which is why these lookups run here
        // and not earlier in the lifecycle.
        getView().findViewById(R.id.btn_close).setOnClickListener(new FragmentClickListener(this, 2));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        filterList = (RecyclerView) getView().findViewById(R.id.stream_filters);
        filterAdapter = new FilterAdapter();
        getContext();
        // Horizontal orientation, not reversed
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(layoutManager);
        filterList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        filterList.setAdapter(filterAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_filters, container, false);
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;

        public FilterViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.name);
            imageView = (ImageView) view.findViewById(R.id.image);
        }

    }

    public class FilterAdapter extends RecyclerView.Adapter {
        // Outer fragment, read by the filter click listener
        public final FilterSheetFragment fragment = FilterSheetFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            final FilterViewHolder holder = new FilterViewHolder(view);
            // Holders are never recycled, so every bind gets a fresh view and a fresh preview;
            // with four items the extra inflation stays small.
            holder.setIsRecyclable(false);

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FilterViewHolder viewHolder = (FilterViewHolder) holder;
            StreamFilter filter = filters[position];
            // The preview is computed on each bind from the current previewBitmap, so a new bitmap
            // shows only in cells bound after it is set.
            fo.a_2 filterPreview = filter.getFilterPreview(getContext(), previewBitmap);
            viewHolder.nameView.setText(filter.getFilterName());
            viewHolder.imageView.setImageBitmap(filterPreview.a());
            viewHolder.imageView.setOnClickListener(new BeautyFilterClickListener(this, filter));
        }

        @Override
        public int getItemCount() {
            return filters.length;
        }
    }
}
