/*
 * Routes several unrelated UI and transport callbacks through one object that holds a target and a
 * kind tag. Each callback method casts target to the type it expects, so a dispatcher must be
 * built with the target that matches the callback it will serve. Only invoke reads kind, choosing
 * between a player-state notification and a message hand-off. The other methods do the following:
 * copy edited profile text into a view model, place a loaded banner, post a gzipped JSON batch
 * over HTTP and map the reply to a response, refresh a gift list, continue or fail a phone login,
 * and act on profile menu items.
 */
package app.listeners2;

import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PhoneLoginFirebaseActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.NewsFragment;
import com.smile.android.fragments.ProfileFragment;

import app.ui2.GiftsFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import playback.PlayerEvents;
import playback.PlayerSession;

import app.dispatch.MessageHandler;
import app.dispatch.TokenResultListener;

import tasks.TaskCompleteListener;
import tasks.TaskHandle;

import json.JsonEncoder;
import json.JsonEncoderConfig;
import json.JsonWriterContext;

import logrequest.BatchRequest;
import logrequest.BatchResponse;
import logrequest.ResponseParser;

import logs.TransportLog;

import encoding.EncodeException;
import encoding.Encoder;

import events.EventNotifier;

import app.listeners.ActionClickListener2;
import app.listeners.ClipClickListener2;
import app.listeners.FacebookUserShareClickListener;
import app.listeners.GenericShareClickListener;
import app.listeners.InstagramInviteClickListener;
import app.listeners.InstagramShareClickListener;
import app.listeners.LanguageToggleListener;
import app.listeners.NavigationClickListener;
import app.listeners.SheetActionClickListener;
import app.listeners.TwitterShareClickListener;

import ads.BannerAd;
import callbacks.ProgressListener;
import datasource.PagingSourceOwner;
import textwatch.TextChangeEvent;

// One class serving several callbacks; kind picks the behaviour where an interface is shared
public final class ActionDispatcher implements EventNotifier.Event, TaskCompleteListener, ProgressListener, SwipeRefreshLayout.OnRefreshListener, BannerAd.BannerListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Read only by invoke: 1 forwards player state, any other value delivers a message. Every
     * other callback ignores it.
     */
    public final int kind;

    /**
     * Host object that each callback casts to its own expected type, so a mismatched target fails
     * with ClassCastException on first use.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p1) {
        EditProfileFragment fragment = (EditProfileFragment)this.target;
        TextChangeEvent event = (TextChangeEvent)p1;
        Editable view_model_ = event.editable;
        // When the event carries no Editable, the form gets null, not a string.
        fragment.form.location = view_model_ != null ? view_model_.toString() : null;
    }

    @Override
    public final void invoke(Object action_touch_listener) {
        // With kind 1 the target is a player session and the argument a listener told its current
        // state. Otherwise the target is a message and the argument the handler that receives it.
        switch (this.kind) {
            case 1:
                PlayerSession session = (PlayerSession)this.target;
                PlayerEvents.Listener dispatch_queue = (PlayerEvents.Listener)action_touch_listener;
                dispatch_queue.onStateChanged(session.state);
                return;
            default:
                MessageHandler.Message message = (MessageHandler.Message)this.target;
                MessageHandler handler = (MessageHandler) action_touch_listener;
                handler.handle(message);
                return;
        }
    }

    @Override
    public final void onBannerLoaded(View view) {
        View banner = (View)this.target;
        LinearLayout viewGroup = (LinearLayout)banner.findViewById(R.id.banner);
        // The slot is cleared first so a repeated load replaces the previous ad view instead of
        // stacking another beside it.
        viewGroup.removeAllViews();
        viewGroup.addView(view);
    }


    /**
     * Posts one batch and returns a TransportBackend.Response carrying a status, an optional
     * redirect URL and a wait time taken from the server reply. Network and encoding failures
     * while sending become 500 or 400 responses. Errors from opening the connection, reading the
     * status or parsing the reply still propagate.
     */
    public final Object sendTransportRequest(Object fontStyle) throws IOException {
        TransportBackend this_ = (TransportBackend)this.target;
        TransportBackend.Request _web_page_setting = (TransportBackend.Request)fontStyle;
        TransportLog.debug("CctTransportBackend", "Making request to: %s", _web_page_setting.url);
        URL url_instance = _web_page_setting.url;
        HttpURLConnection httpURLConnection = (HttpURLConnection) url_instance.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend. Redirects are not followed, so 301, 302 and 307 reach the status check below
        // with their Location header.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(this_.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String url_suffix = _web_page_setting.apiKey;
        // The API key header is sent only when the request carries a key.
        if (url_suffix != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", url_suffix);
        }
        // Send the gzipped JSON body; connection failures answer 500, encoding and I/O failures 400
        try {
            OutputStream output_stream_instance = httpURLConnection.getOutputStream();
            try {
                // The body is written through gzip to match the Content-Encoding header set above.
                GZIPOutputStream g_zip_output_stream = new GZIPOutputStream(output_stream_instance);
                try {
                    Encoder intent = this_.encoder;
                    BatchRequest options_inst = _web_page_setting.body;
                    BufferedWriter buffered_writer = new BufferedWriter(new OutputStreamWriter(g_zip_output_stream));
                    // The backend's encoder must be a JsonEncoder; its config supplies the
                    // per-type encoders, the fallback and the null handling for a fresh writer
                    // context.
                    JsonEncoder json_encoder = (JsonEncoder) intent;
                    JsonEncoderConfig config = json_encoder.config;
                    JsonWriterContext context = new JsonWriterContext(buffered_writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    // finish and the writer flush must run before the gzip stream closes. Closing
                    // gzip does not drain the BufferedWriter above it, so buffered JSON would
                    // otherwise never be compressed or sent.
                    context.write(options_inst, false);
                    context.finish();
                    JsonWriterContext view = context;
                    view.writer.flush();
                } catch (Throwable e) {
                    try {
                        g_zip_output_stream.close();
                    } catch (Throwable e_th) {
                        e.addSuppressed(e_th);
                    }
                    throw e;
                }
                g_zip_output_stream.close();
            } catch (Throwable throwable) {
                if (output_stream_instance != null) {
                    try {
                        output_stream_instance.close();
                    } catch (Throwable e) {
                        throwable.addSuppressed(e);
                    }
                }
                throw throwable;
            }
            if (output_stream_instance != null) {
                output_stream_instance.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.trace("CctTransportBackend");
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodeException | IOException e) {
            TransportLog.trace("CctTransportBackend");
            return new TransportBackend.Response(400, null, 0L);
        }
        int response_code = httpURLConnection.getResponseCode();
        TransportLog.trace("CctTransportBackend");
        httpURLConnection.getHeaderField("Content-Type");
        TransportLog.trace("CctTransportBackend");
        httpURLConnection.getHeaderField("Content-Encoding");
        TransportLog.trace("CctTransportBackend");
        // Example: 307 returns status 307 with the Location URL and wait 0, and 404 returns 404
        // with no URL and wait 0. Only 200 reads and parses a body.
        if (response_code != 302 && response_code != 301 && response_code != 307) {
            if (response_code != 200) {
                return new TransportBackend.Response(response_code, null, 0L);
            }
            InputStream input_stream = httpURLConnection.getInputStream();
            TransportBackend.Response response;
            try {
                InputStream stream;
                // The reply is unzipped only when the server labels it gzip; otherwise the raw
                // stream is parsed as it is.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                    stream = new GZIPInputStream(input_stream);
                } else {
                    stream = input_stream;
                }
                try {
                    // Only nextRequestWaitMillis is kept from the parsed reply. If parsing throws,
                    // both the wrapper and the raw stream are closed before the error propagates.
                    long wait_millis = ((BatchResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                    response = new TransportBackend.Response(response_code, null, wait_millis);
                } catch (Throwable throwable) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable th) {
                            throwable.addSuppressed(th);
                        }
                    }
                    throw throwable;
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable throwable) {
                if (input_stream != null) {
                    try {
                        input_stream.close();
                    } catch (Throwable th) {
                        throwable.addSuppressed(th);
                    }
                }
                throw throwable;
            }
            if (input_stream != null) {
                input_stream.close();
            }
            return response;
        } else {
            String location = httpURLConnection.getHeaderField("Location");
            return new TransportBackend.Response(response_code, new URL(location), 0L);
        }
    }

    @Override
    public final void onRefresh() {
        // Looks up the gift list's current paging source and invalidates it. If no source has been
        // created yet, the swipe does nothing.
        PagingSourceOwner live_data = ((GiftsFragment) this.target).viewModel.sourceFactory.dataSourceLiveData.getValue();
        if (live_data == null) {
        	return;
        }
        live_data.invalidateTracker.invalidate();
    }

    @Override
    public final void onComplete(TaskHandle task) {
        PhoneLoginFirebaseActivity phone_login_firebase_activity = (PhoneLoginFirebaseActivity)this.target;
        // On success, a follow-up call on the user's FirebaseAuth instance is chained to
        // TokenResultListener, which gets the activity and this task. On failure, the dialog is
        // hidden and an invalid-OTP error is posted for the otp field.
        if (task.isSuccessful()) {
            AuthResult auth_result = (AuthResult) task.getResult();
            FirebaseUser firebase_user = auth_result.getUser();
            FirebaseAuth firebase_auth = FirebaseAuth.getInstance(firebase_user.P0());
            firebase_auth.g(firebase_user, false).addCompleteListener(phone_login_firebase_activity, new TokenResultListener(phone_login_firebase_activity, task));
            return;
        }
        KProgressHUD adview_progress = phone_login_firebase_activity.progressDialog;
        // The dialog may never have been created or may already be closed, so both are checked
        // before dismissing.
        if (adview_progress != null && adview_progress.isShowing()) {
            phone_login_firebase_activity.progressDialog.dismiss();
        }
        task.getException();
        // A new map replaces the whole error value, so errors previously posted for other fields
        // are cleared as well.
        HashMap<String, String> map = new HashMap<>();
        map.put("otp", phone_login_firebase_activity.getString(R.string.error_invalid_otp));
        phone_login_firebase_activity.viewModel.errors.setValue(map);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem view_titled_pair) {
        // The method always returns true, so the click counts as handled even when no user is
        // loaded and nothing happens.
        ProfileFragment profile_fragment = (ProfileFragment) target;
        switch (view_titled_pair.getItemId()) {
            case R.id.share:
                // Share needs a loaded user. A boolean resource chooses between the activity's
                // direct share and the bottom sheet.
                User share_user = profile_fragment.profileViewModel.user.getValue();
                if (share_user == null) {
                    break;
                } else {
                    MainActivity share_activity = (MainActivity) profile_fragment.requireActivity();
                    if (!share_activity.getResources().getBoolean(R.bool.sharing_sheet_enabled)) {
                        share_activity.shareUser(share_user, null);
                        break;
                    } else {
                        // Share and invite reuse the same sharing_sheet view, so each opening
                        // rebinds the title and all five buttons. A button left out would keep the
                        // listener from the previous use.
                        View view_1 = share_activity.findViewById(R.id.sharing_sheet);
                        TextView title_view = view_1.findViewById(R.id.header_title);
                        title_view.setText(R.string.share_user_chooser);
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(view_1);
                        view_1.findViewById(R.id.facebook).setOnClickListener(new FacebookUserShareClickListener(share_activity, sheetBehavior, share_user));
                        view_1.findViewById(R.id.instagram).setOnClickListener(new InstagramShareClickListener(share_activity, sheetBehavior, share_user));
                        view_1.findViewById(R.id.twitter).setOnClickListener(new TwitterShareClickListener(share_activity, sheetBehavior, share_user));
                        view_1.findViewById(R.id.whatsapp).setOnClickListener(new LanguageToggleListener(share_activity, sheetBehavior, share_user, 1));
                        view_1.findViewById(R.id.other).setOnClickListener(new GenericShareClickListener(share_activity, sheetBehavior, share_user));
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                break;
            case R.id.invite:
                User view_inst = profile_fragment.profileViewModel.user.getValue();
                if (view_inst == null) {
                    break;
                } else {
                    MainActivity invite_activity = (MainActivity) profile_fragment.requireActivity();
                    View view_2 = invite_activity.findViewById(R.id.sharing_sheet);
                    TextView view_3 = (TextView) view_2.findViewById(R.id.header_title);
                    view_3.setText(R.string.share_invite_chooser);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(view_2);
                    // Invite uses the user only for the null check above; each platform button
                    // gets an invite listener built with the activity, the sheet behaviour and its
                    // own int argument.
                    view_2.findViewById(R.id.facebook).setOnClickListener(new ActionClickListener2(invite_activity, behavior, 1));
                    view_2.findViewById(R.id.instagram).setOnClickListener(new InstagramInviteClickListener(invite_activity, behavior, 0));
                    view_2.findViewById(R.id.twitter).setOnClickListener(new ClipClickListener2(invite_activity, behavior, 0));
                    view_2.findViewById(R.id.whatsapp).setOnClickListener(new SheetActionClickListener(invite_activity, behavior, 0));
                    view_2.findViewById(R.id.other).setOnClickListener(v -> {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        invite_activity.shareTo(null);
                    });
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.settings:
                // Settings navigates without checking for a user, while verification and edit
                // return early when none is loaded.
                MainActivity activity = (MainActivity) profile_fragment.requireActivity();
                ActionOnlyNavDirections nav_action = new ActionOnlyNavDirections(R.id.action_show_about);
                activity.getNavController().navigate(nav_action);
                break;
            case R.id.verification:
                User verification_user = profile_fragment.profileViewModel.user.getValue();
                if (verification_user == null) {
                    break;
                }
                MainActivity activity2 = (MainActivity) profile_fragment.requireActivity();
                ActionOnlyNavDirections verification_action = new ActionOnlyNavDirections(R.id.action_show_request_verification);
                activity2.getNavController().navigate(verification_action);
                break;
            case R.id.edit:
                User edit_user = profile_fragment.profileViewModel.user.getValue();
                if (edit_user == null) {
                    break;
                }
                MainActivity activity3 = (MainActivity) profile_fragment.requireActivity();
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_edit_profile);
                activity3.getNavController().navigate(action);
                break;
        }
        return true;
    }
}
