/*
 * Renders a QR code linking to the current user's profile, next to that user's photo, name and '@'
 * handle. All of this comes from the user held in the activity-scoped ActivityViewModel, which must
 * already have a value when the view is created. The link is built from the server_url resource
 * and drawn into a bitmap through QrOptions and QrRenderer.
 */
package com.smile.android.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import app.listeners.NavigationClickDispatcher;
import qr.QrOptions;
import qrimage.QrImage;
import qrrender.QrRenderer;
import qrstyle.QrColors;
import strings.StringBuilders;

public class ShowQrFragment extends Fragment
{
    public static final int DEFAULT_VALUE = 0;

    public MainActivity.ActivityViewModel mainViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_show_qr, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.ActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.header_back).setOnClickListener(new NavigationClickDispatcher(this, 3));

        ((TextView)view.findViewById(R.id.header_title)).setText(R.string.qr_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        // getValue() is dereferenced without a null check, so the shared view model must already
        // hold a user.
        User author = mainViewModel.user.getValue();

        SimpleDraweeView photo = view.findViewById(R.id.photo);

        // An empty or null photo URL falls back to the bundled placeholder drawable.
        if (TextUtils.isEmpty(author.photo))
        {
            photo.setActualImageResource(R.drawable.user_noimage);
        }
        else
        {
            photo.setImageURI(author.photo);
        }

        ((TextView)view.findViewById(R.id.name)).setText(author.name);

        ((TextView)view.findViewById(R.id.username)).setText(StringBuilders.startingWith('@').append(author.username).toString());

        // path() replaces any path in server_url with links/users. For user id 42 the result ends
        // in links/users?user=42&package=com.smile.android.
        Uri uri = Uri.parse(getString(R.string.server_url))
                .buildUpon()
                .path("links/users")
                .appendQueryParameter("user", "" + author.id)
                .appendQueryParameter("package", "com.smile.android")
                .build();

        QrOptions options = new QrOptions();

        QrColors colors = new QrColors(
                false,
                0,
                0,
                0,
                15
        );

        // The colours are set as ARGB ints after construction, giving black modules on a white
        // background.
        colors.background = 0xFFFFFFFF;
        colors.dark = 0xFF000000;
        colors.light = 0xFFFFFFFF;

        options.colors = colors;
        options.content = uri.toString();
        options.scale = 1.0f;
        // The code is rendered from the link text at size 1024 with scale 1.0.
        options.size = 1024;

        QrImage bitmap = null;

        // Any exception thrown while rendering is caught, and bitmap stays null.
        try
        {
            bitmap = new QrImage(QrRenderer.render(options, null), null, QrImage.Kind.Still);
        }
        catch (Exception ignored)
        {

        }

        // Without a bitmap, the image view keeps whatever its layout gives it.
        if (bitmap != null)
        {
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageBitmap(bitmap.image);
        }
    }
}
