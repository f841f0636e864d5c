/*
 * Shows one photo, given by the "url" argument, in a zoomable PhotoView, with the "title" argument
 * in the header. A progress HUD is shown while Glide loads the image, and both the success and
 * failure callbacks call the same HUD method. A failed load also shows an internet-error toast.
 */
package com.smile.android.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;

import listeners.FragmentClickListener;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PhotoViewerFragment extends Fragment {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Both are read from the fragment arguments in onCreate, which runs before onViewCreated uses
     * them.
     */
    public Uri url;
    public String title;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_viewer, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so callers must supply "title" and "url".
        this.title = requireArguments().getString("title");
        this.url = requireArguments().getParcelable("url");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header
        view.findViewById(R.id.header_back).setOnClickListener(new FragmentClickListener(this, 3));
        ((TextView) view.findViewById(R.id.header_title)).setText(this.title);
        View header_more = view.findViewById(R.id.header_more);
        // GONE removes the unused header button and its space.
        header_more.setVisibility(View.GONE);

        PhotoView photoView = view.findViewById(R.id.photo);

        // A new HUD is created each time the view is created, tied to the hosting activity.
        KProgressHUD progressDialog = new KProgressHUD(requireActivity());
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        // The Glide request is scoped to this fragment's context.
        RequestManager requestManager = Glide.with(requireContext());
        Uri url = this.url;
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // Set the request's model to the photo's uri
        requestBuilder.load(url);
        // The listener is attached before into, so it is in place when the load starts.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, @NonNull Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                progressDialog.a();
                // Returning false lets Glide go on and set the loaded image on the PhotoView
                // itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @NonNull Object error, @NonNull Target target, boolean result) {
                progressDialog.a();
                // The toast is shown after the HUD call, so it appears after the spinner is dealt
                // with.
                Toast.makeText(photoView.getContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        // Starts the load, with the PhotoView as the target.
        requestBuilder.into(photoView);
    }
}
