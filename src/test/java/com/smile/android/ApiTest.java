/*
 * API client against the stand-in server: each ApiService call goes through the app's own client
 * (MainApplication.serviceRegistry: the oq proxy over OkHttp + Jackson, with AuthInterceptor) and is
 * read back as the app reads it (models, Wrappers, status codes, 422 {"errors": {field: [msg]}}).
 * One test per resource group, plus the splash's signed-in path.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.ReportActivity;
import com.smile.android.activities.SplashActivity;
import com.smile.android.activities.TrimmerActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Comment;
import com.smile.android.data.models.Gift;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.Notification;
import com.smile.android.data.models.Token;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;

import app.api.ApiService;
import app.di.ApiModule;
import app.di.ObjectMapperProvider;
import app.di.OkHttpClientModule;
import app.listeners.ReportCallback;
import common.AdManager;
import container.DefaultContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import oq.a0_2;
import oq.b_2;
import oq.d_2;
import server.ApiServer;
import storage.Prefs;

/**
 * Each test signs up users with random emails, so accounts never collide across tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    ApiService api;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Uses the app's registered ApiService, so requests go through its configured client and
        // carry whatever server_token Prefs holds at the time.
        api = MainApplication.serviceRegistry.get(ApiService.class);
    }

    /** Enqueues as the app does (an oq.d_2 callback, answered on the main thread) and waits. */
    @SuppressWarnings("unchecked")
    static <T> a0_2<T> call(b_2<T> call) throws InterruptedException {
        // Holds either the response or a Throwable; once it is non-null, the call has finished.
        AtomicReference<Object> out = new AtomicReference<>();
        // Whichever of the two callback methods runs stores its argument, and the wait below ends
        // on that store.
        call.J(new d_2<T>() {
            @Override
            public void i(b_2<T> c, a0_2<T> response) {
                out.set(response);
            }

            @Override
            public void d(b_2<T> c, Throwable t) {
                out.set(t);
            }
        });
        TestApp.await(() -> out.get() != null);
        // A failure is rethrown as an AssertionError with the throwable as its cause, so a network
        // error fails the test instead of returning null.
        if (out.get() instanceof Throwable) {
            throw new AssertionError((Throwable) out.get());
        }
        // The unchecked cast holds, because the only other value ever stored is a Throwable, and
        // that case has already thrown.
        return (a0_2<T>) out.get();
    }

    static <T> T ok(b_2<T> call) throws InterruptedException {
        a0_2<T> response = call(call);
        // Any status but 200 fails, with the response's toString as the message; response.b is
        // returned only after that check.
        assertEquals(response.toString(), 200, response.a.M);
        return response.b;
    }

    static <T> T data(b_2<Wrappers.Single<T>> call) throws InterruptedException {
        return ok(call).data;
    }

    static <T> List<T> list(b_2<Wrappers.Paginated<T>> call) throws InterruptedException {
        return ok(call).data;
    }

    /** The first message for field in a 422 reply, as the app's callbacks read it. */
    static String error(b_2<?> call, String field) throws Exception {
        // Requires status 422, then parses response.c.k() as JSON and returns errors[field][0], so
        // {"errors":{"email":["The email field is invalid."]}} gives that sentence; a field that
        // isn't there makes JSONObject throw JSONException.
        a0_2<?> response = call(call);
        assertEquals(422, response.a.M);
        return new JSONObject(response.c.k()).getJSONObject("errors").getJSONArray(field).getString(0);
    }

    static int status(b_2<?> call) throws InterruptedException {
        return call(call).a.M;
    }

    static jp.b0 text(String value) {
        return new jp.b0(RequestBody.create(value, MediaType.get("text/plain")));
    }

    /**
     * A form-data part named name with the given filename and a three-byte body.
     */
    static jp.w_2.c_2 file(String name, String filename) {
        return new jp.w_2.c_2(MultipartBody.Part.createFormData(name, filename,
                RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("application/octet-stream"))));
    }

    /** Signs a new user up through the email login and keeps the token where AuthInterceptor reads it. */
    String signUp() throws Exception {
        // Eight characters of a random UUID keep the address unique per call, and asserting exists
        // is false confirms the account is new.
        String email = UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        assertFalse(ok(api.requestEmailOtp(email)).exists);
        // server.otp(email) supplies the code the server issued for this address, so no real
        // message is needed.
        Token token = ok(api.loginWithEmail(email, server.otp(email), "Name " + email, null));
        return as(token.token);
    }

    static String as(String token) {
        // Calls that follow send this token, because the pref is read per request; the token is
        // returned so callers can keep it and switch back with as.
        Prefs.putString("server_token", token);
        return token;
    }

    int me() throws InterruptedException {
        // Reflects whichever token was stored last, so after two signUp calls it is the second
        // user's id.
        return data(api.getProfile()).id;
    }

    /** searchClips as ClipPageDataSource sends it: unset Bundle values go out as false and 0. */
    b_2<Wrappers.Paginated<Clip>> clips(Boolean liked, Boolean saved, Integer user, List<String> hashtags) {
        // Only liked, saved, user and hashtags vary; every other argument is fixed.
        return api.searchClips(false, null, liked, saved, false, user, 0, null, null, hashtags, null, 0L, null, null, null, 1, 0);
    }

    @Test
    public void authLoginsIssueTokensThatTheClientSends() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        assertEquals("The email field is invalid.", error(api.requestEmailOtp("nobody"), "email"));
        assertFalse(ok(api.requestEmailOtp(email)).exists);
        assertNotNull(error(api.loginWithEmail(email, "000000x", "Eve", null), "otp"));
        assertNotNull(error(api.loginWithEmail(email, server.otp(email), " ", null), "name"));
        Token first = ok(api.loginWithEmail(email, server.otp(email), "Eve", null));
        assertFalse(first.existing);
        assertTrue(ok(api.requestEmailOtp(email)).exists);

        // Up to eight digits, with no zero padding, so short numbers such as 1234 can occur; the
        // value changes between runs.
        String phone = String.valueOf(System.nanoTime() % 100000000);
        assertNotNull(error(api.requestPhoneOtp("+1", null), "phone"));
        assertFalse(ok(api.requestPhoneOtp("+1", phone)).exists);
        assertNotNull(error(api.loginWithPhone("+1", phone, "bad", "Cy", null), "otp"));
        // The code is looked up under the country code and number joined by one space.
        assertFalse(ok(api.loginWithPhone("+1", phone, server.otp("+1 " + phone), "Cy", null)).existing);
        assertTrue(ok(api.requestPhoneOtp("+1", phone)).exists);

        // The sign-in stand-ins hand an identity token to login/google, /facebook and /firebase.
        List<BiFunction<String, String, b_2<Token>>> social = Arrays.asList(
                api::loginWithGoogle, api::loginWithFacebook, api::loginWithFirebase);
        for (BiFunction<String, String, b_2<Token>> login : social) {
            // An empty identity token is refused on the token field.
            assertNotNull(error(login.apply("", null), "token"));
            // The first login with a given token creates the user, with existing false; the second
            // finds it, with existing true.
            assertFalse(ok(login.apply("id-" + email, null)).existing);
            assertTrue(ok(login.apply("id-" + email, null)).existing);
        }

        // Authorization: Bearer <server_token pref>, read on every request.
        Prefs.putString("server_token", null);
        // Storing null in server_token makes the next request come back 401, with no restart
        // needed.
        assertEquals(401, status(api.getProfile()));
        as(first.token);
        User user = data(api.getProfile());
        assertTrue(user.me && user.name.equals("Eve"));

        // X-API-Key from server_api_key, when the resource is set.
        server.apiKey = "key-1";
        try {
            assertEquals(401, status(api.getProfile()));
            Context app = RuntimeEnvironment.getApplication();
            Resources real = app.getResources();
            // Only server_api_key is answered with key-1; every other resource id falls through to
            // the real resources.
            Context keyed = new ContextWrapper(app) {
                @Override
                public Resources getResources() {
                    return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                        @Override
                        public String getString(int id) {
                            return id == R.string.server_api_key ? "key-1" : super.getString(id);
                        }
                    };
                }
            };
            // A fresh container in which only ApiModule sees the keyed context; the OkHttp module
            // is built from the plain application.
            DefaultContainer container = new DefaultContainer();
            container.factories.put(v8.q_2.class.getName(), ObjectMapperProvider.INSTANCE);
            new OkHttpClientModule(app).register(container);
            new ApiModule(keyed).register(container);
            // Same user id: the bearer token still works once the key is sent too.
            assertEquals(user.id, data(container.get(ApiService.class).getProfile()).id);
        } finally {
            // Cleared in finally, so a failed assertion doesn't leave other tests facing 401.
            server.apiKey = null;
        }
    }

    @Test
    public void profileUsersFollowsAndBlocks() throws Exception {
        // b signs up first and a last, so a's token is the current one when the block starts.
        String b = signUp();
        int bId = me();
        String bName = data(api.getProfile()).username;
        String a = signUp();
        int aId = me();

        // Extra parts sent under their own names, including bracketed keys such as links[twitter].
        Map<String, jp.b0> extras = new java.util.HashMap<>();
        extras.put("redemption_mode", text("paypal"));
        extras.put("links[twitter]", text("https://twitter.example/a"));
        // The assertions below show where the values land: name Ann, username a<id>, latitude
        // 48.85, redemption mode paypal and a twitter link.
        ok(api.updateProfile(file("photo", "me.jpg"), text("a" + aId), text("Bio"), text("Ann"), null, null,
                text("Paris"), text("48.85"), text("2.35"), extras));
        User profile = data(api.getProfile());
        assertEquals("Ann", profile.name);
        assertEquals("a" + aId, profile.username);
        // Boxed on both sides, so assertEquals compares with Double.equals.
        assertEquals(Double.valueOf(48.85), profile.latitude);
        assertEquals("paypal", profile.redemptionMode);
        assertEquals("twitter", profile.links.get(0).type);
        assertNotNull(profile.photo);
        ok(api.deleteProfilePhoto());
        assertNull(data(api.getProfile()).photo);
        // b already holds this username, so the update fails on the username field.
        assertNotNull(error(api.updateProfile(null, text(bName), null, null, null, null, null, null, null,
                Collections.emptyMap()), "username"));

        ok(api.followUser(bId));
        User other = data(api.getUser(bId));
        assertTrue(other.followed());
        assertEquals(1, other.followersCount);
        // With false, getFollowers(b) lists b's followers, namely a; with true, getFollowers(a)
        // lists the users a follows, namely b.
        assertEquals(aId, list(api.getFollowers(bId, false, 1)).get(0).id);
        assertEquals(bId, list(api.getFollowers(aId, true, 1)).get(0).id);
        assertEquals(bId, data(api.findUserByUsername(bName)).id);
        // A leading @ searches by username.
        assertEquals(bId, list(api.searchUsers("@" + bName, 1)).get(0).id);
        // Neither the caller a nor the followed b appears among the suggestions.
        assertTrue(list(api.getSuggestedUsers(1)).stream().noneMatch(u -> u.id == bId || u.id == aId));
        ok(api.unfollowUser(bId));
        assertFalse(data(api.getUser(bId)).followed());

        ok(api.blockUser(bId));
        // The block shows as blocking from a's side and as blocked from b's side.
        assertTrue(data(api.getUser(bId)).blocking);
        as(b);
        assertTrue(data(api.getUser(aId)).blocked);
        as(a);
        ok(api.unblockUser(bId));
        assertFalse(data(api.getUser(bId)).blocking);

        ok(api.deleteProfile());
        // After deletion the same token gets 401, and the profile is 404 for other lookups.
        assertEquals(401, status(api.getProfile()));
        assertEquals(404, status(api.getUser(aId)));
    }

    @Test
    public void clipsLikesSavesAndComments() throws Exception {
        String b = signUp();
        String a = signUp();
        int aId = me();
        String tag = "t" + aId;
        // Without a video file the create fails on the video field.
        assertNotNull(error(api.createClip(null, null, null, null, text("x"), null, null, null, null, null, null, null,
                null, null, null), "video"));
        // Song id 4 resolves to Sunny Day, the same song that getSong(4) returns in the catalog
        // test.
        Clip clip = data(api.createClip(file("video", "v.mp4"), file("image", "p.gif"), file("thumbnail", "s.png"),
                text("4"), text("Hello #" + tag), text("en"), text("0"), text("1"), text("1"), text("3"), null, null,
                null, null, null));
        assertEquals(aId, clip.user.id);
        assertEquals("Sunny Day", clip.song.title);
        assertTrue(clip.comments && clip.approved && !clip._private);
        // clip.createdAt must be set, or getTime throws NullPointerException before the assertion.
        assertNotNull(clip.video + clip.createdAt.getTime());
        clip = data(api.updateClip(clip.id, "Edited #" + tag, "fr", 0, 1, 0, "Buy", "https://example.com", null, null, null));
        assertEquals("Edited #" + tag, clip.description);
        assertFalse(clip.duet);
        assertEquals(clip.id, data(api.getClip(clip.id)).id);
        // The new clip comes first in the unfiltered search.
        assertEquals(clip.id, list(clips(false, false, 0, null)).get(0).id);
        assertEquals(clip.id, list(clips(false, false, aId, Collections.singletonList(tag))).get(0).id);
        assertEquals(tag, list(api.searchHashtags("#" + tag, 1)).get(0).name);

        as(b);
        // b is not the owner, so editing a's clip is refused with 403.
        assertEquals(403, status(api.updateClip(clip.id, "x", null, 0, 1, 1, null, null, null, null, null)));
        ok(api.likeClip(clip.id));
        ok(api.saveClip(clip.id));
        Clip seen = data(api.getClip(clip.id));
        assertTrue(seen.liked && seen.saved);
        assertEquals(1, seen.likesCount);
        // The owner's likesCount counts likes on their clips, so b's like raises a's count to 1.
        assertEquals(1, data(api.getUser(aId)).likesCount);
        assertEquals(clip.id, list(clips(true, false, 0, null)).get(0).id);
        assertEquals(clip.id, list(clips(false, true, 0, null)).get(0).id);
        ok(api.unlikeClip(clip.id));
        ok(api.unsaveClip(clip.id));
        // After the unlike, b's liked filter returns an empty page.
        assertEquals(0, list(clips(true, false, 0, null)).size());

        assertNotNull(error(api.addClipComment(clip.id, " "), "text"));
        Comment comment = data(api.addClipComment(clip.id, "Nice"));
        // A JSON body with a sticker id comes back with comment.sticker set to that sticker.
        Comment sticker = data(api.addClipComment(clip.id, "{\"sticker\":7}"));
        assertEquals(7, sticker.sticker.id);
        List<Comment> comments = list(api.getClipComments(clip.id, 1));
        // Comments come newest first: the sticker at index 0, Nice at index 1.
        assertEquals(sticker.id, comments.get(0).id);
        assertEquals("Nice", comments.get(1).text);
        assertEquals(2, data(api.getClip(clip.id)).commentsCount);
        as(a);
        // Owning the clip does not let a delete b's comment; only its author b can.
        assertEquals(403, status(api.deleteClipComment(clip.id, comment.id)));
        as(b);
        ok(api.deleteClipComment(clip.id, comment.id));
        assertEquals(1, list(api.getClipComments(clip.id, 1)).size());
        // b cannot delete a's clip.
        assertEquals(403, status(api.deleteClip(clip.id)));

        as(a);
        // The owner can replace and then delete the clip; afterwards it is 404.
        ok(api.replaceClip(clip.id));
        ok(api.deleteClip(clip.id));
        assertEquals(404, status(api.getClip(clip.id)));
    }

    @Test
    public void threadsAndMessages() throws Exception {
        String b = signUp();
        int bId = me();
        String a = signUp();
        // thread.user is the other party, b.
        com.smile.android.data.models.Thread thread = data(api.createThread(bId));
        assertEquals(bId, thread.user.id);
        // Creating a thread with the same user again returns the existing thread.
        assertEquals(thread.id, data(api.createThread(bId)).id);
        assertNotNull(error(api.sendMessage(thread.id, ""), "body"));
        Message hello = data(api.sendMessage(thread.id, "Hello"));
        Message sticker = data(api.sendMessage(thread.id, "{\"sticker\":8}"));
        assertEquals(8, sticker.sticker.id);
        // Messages come newest first, so Hello, sent before the sticker, is at index 1.
        assertEquals("Hello", list(api.getMessages(thread.id, 1)).get(1).body);
        assertEquals(sticker.id, data(api.getThread(thread.id)).latest.id);

        as(b);
        List<com.smile.android.data.models.Thread> threads = list(api.getThreads(1));
        assertEquals(thread.id, threads.get(0).id);
        // b cannot delete a message that a sent.
        assertEquals(403, status(api.deleteMessage(thread.id, hello.id)));
        // b blocks the thread's other party, which is a.
        ok(api.blockUser(data(api.getThread(thread.id)).user.id));
        as(a);
        // MessagesFragment tells a 403 reply (blocked) apart from other failures.
        assertEquals(403, status(api.sendMessage(thread.id, "Still there?")));
        // Blocked or not, a can still delete a's own message.
        ok(api.deleteMessage(thread.id, hello.id));
        assertEquals(1, list(api.getMessages(thread.id, 1)).size());
        signUp();
        // A third user who is not part of the thread gets 403.
        assertEquals(403, status(api.getThread(thread.id)));
    }

    @Test
    public void notificationsOfFollowsLikesAndComments() throws Exception {
        String a = signUp();
        int aId = me();
        Clip clip = data(api.createClip(file("video", "v.mp4"), null, null, null, text("Mine"), null, null, null, null,
                null, null, null, null, null, null));
        signUp();
        int bId = me();
        ok(api.followUser(aId));
        ok(api.likeClip(clip.id));
        ok(api.addClipComment(clip.id, "Hi"));

        as(a);
        List<Notification> notifications = list(api.getNotifications(1));
        // Newest first: the comment, then the like, then the follow.
        assertEquals(Arrays.asList("commented", "liked", "followed"),
                Arrays.asList(notifications.get(0).type, notifications.get(1).type, notifications.get(2).type));
        assertEquals(bId, notifications.get(0).user.id);
        assertEquals(clip.id, notifications.get(0).clip.id);
        assertNotNull(notifications.get(0).createdAt);
        assertEquals(3, ok(api.getUnreadNotifications()).count);
        ok(api.getNotification(notifications.get(0).id));
        // Reading one notification through getNotification marks it read, so the unread count
        // drops from 3 to 2.
        assertEquals(2, ok(api.getUnreadNotifications()).count);
        ok(api.deleteNotification(notifications.get(2).id));
        assertEquals(2, list(api.getNotifications(1)).size());
        // A deleted notification is gone from the list and returns 404.
        assertEquals(404, status(api.getNotification(notifications.get(2).id)));
    }

    @Test
    public void walletGiftsRedemptionsAndCredits() throws Exception {
        String b = signUp();
        int bId = me();
        signUp();
        assertEquals(0, data(api.getWalletBalance()).balance);
        assertEquals("credits_100", list(api.getCredits(1)).get(0).playStoreProductId);
        // The redirect path carries the credit id, here 15.
        assertTrue(data(api.rechargeWallet(15)).redirect.contains("/payments/15"));
        String purchase = UUID.randomUUID().toString();
        assertNotNull(error(api.rechargeWalletWithIap("unknown", purchase), "sku"));
        // The first purchase with a new token credits 100.
        assertEquals(100, data(api.rechargeWalletWithIap("credits_100", purchase)).balance);
        // Reusing the same purchase token is refused on the token field.
        assertNotNull(error(api.rechargeWalletWithIap("credits_100", purchase), "token"));

        // CartCheckoutClickListener's field map; GiftSendCallback shows errors.items[0] on a 422.
        Map<String, String> cart = new java.util.HashMap<>();
        cart.put("items[0][id]", "13");
        cart.put("items[0][quantity]", "2");
        // Two of item 13 leave 80 of 100, so each costs 10.
        assertEquals(80, data(api.sendGift(bId, cart)).balance);
        cart.put("items[0][id]", "14");
        // Item 14 costs more than the remaining 80, so the error lands on items.
        assertEquals("You do not have enough balance.", error(api.sendGift(bId, cart), "items"));

        as(b);
        Gift gift = list(api.getGifts(1)).get(0);
        assertEquals("Rose", gift.item.name);
        assertEquals(2, gift.balance);
        // value arrives as a string, hence "20" rather than 20.
        assertEquals("20", gift.value);
        // b holds no item 14, so redeeming it fails.
        assertNotNull(error(api.redeemGifts(Collections.singletonList(14)), "items"));
        // Redeeming b's item 13 succeeds with an empty list and leaves one pending redemption.
        assertEquals(0, list(api.redeemGifts(Collections.singletonList(13))).size());
        assertEquals("pending", list(api.getRedemptions(1)).get(0).status);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void catalogListsAndFilters() throws Exception {
        // Seeded catalog (src/test/resources/seed.json): whether a list holds a row with field = value.
        Object[][] cases = {
                {api.getSongSections(null, 1), "name", "Pop", true},
                {api.getSongSections("ro", 1), "name", "Pop", false},
                {api.searchSongs(null, Collections.singletonList(3), 1), "title", "Night Drive", true},
                {api.searchSongs(null, Collections.singletonList(3), 1), "title", "Sunny Day", false},
                {api.searchSongs("sunny", null, 1), "duration", 3, true},
                {api.getStickerSections(null, 1), "name", "Faces", true},
                {api.searchStickers(null, Collections.singletonList(6), 1), "id", 8, true},
                {api.searchStickers("smile", null, 1), "id", 8, false},
                {api.getArticleSections(null, 1), "name", "News", true},
                {api.searchArticles(null, Collections.singletonList(9), 1, 10), "source", "Daily", true},
                {api.searchArticles(null, Collections.singletonList(2), 1, 10), "source", "Daily", false},
                {api.getClipSections(null, 1), "name", "Trending", true},
                {api.getChallenges(), "hashtag", "dance", true},
                {api.getItems(1), "minimum", 2, true},
                {api.getItemsByType(1, "sticker"), "name", "Crown", true},
                {api.getItemsByType(1, "none"), "name", "Crown", false},
                {api.getPromotions(0), "title", "Welcome", true},
                {api.getPromotions(1700000000000L), "title", "Welcome", false},
                {api.getAdvertisements(1), "unit", "banner-unit", true},
        };
        for (Object[] c : cases) {
            boolean found = false;
            for (Object row : list((b_2<Wrappers.Paginated<Object>>) c[0])) {
                // A public field is read by reflection, and one matching row is enough; the
                // expected value must have the field's boxed type, because an Integer 3 never
                // equals a Long 3.
                found |= c[2].equals(row.getClass().getField((String) c[1]).get(row));
            }
            // The message, such as "name=Pop", names the failing case.
            assertEquals(c[1] + "=" + c[2], c[3], found);
        }
        assertEquals("Sunny Day", data(api.getSong(4)).title);
    }

    @Test
    public void liveStreamsStartJoinAndEnd() throws Exception {
        String b = signUp();
        String a = signUp();
        int aId = me();
        LiveStream stream = data(api.createLiveStream(0));
        // The stream created with 1 must be missing from b's list below.
        LiveStream hidden = data(api.createLiveStream(1));
        assertTrue(stream.hosting);
        assertEquals("agora", stream.service);
        assertEquals(aId, stream.user.id);

        as(b);
        List<LiveStream> streams = list(api.getLiveStreams(1));
        assertEquals(stream.id, streams.get(0).id);
        // hosting is false when the stream is seen by someone other than its host.
        assertFalse(streams.get(0).hosting);
        assertTrue(streams.stream().noneMatch(s -> s.id == hidden.id));
        // The join reply names the channel "live-" followed by the stream id.
        assertEquals("live-" + stream.id, ok(api.joinLiveStream(stream.id, 42)).channel);
        assertEquals(403, status(api.updateLiveStream(stream.id)));
        // Only the host may update or end the stream; b gets 403 for both.
        assertEquals(403, status(api.endLiveStream(stream.id)));

        as(a);
        assertTrue(data(api.updateLiveStream(stream.id)).hosting);
        ok(api.endLiveStream(stream.id));
        // An ended stream can no longer be joined; the join returns 404.
        assertEquals(404, status(api.joinLiveStream(stream.id, 42)));
    }

    @Test
    public void reportsVerificationsAndDevices() throws Exception {
        signUp();
        ok(api.reportContent("clip", 1, "spam", "Looks like spam"));
        // The report screen's callback shows errors.message of a 422 on its message field.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Sent through the report screen's own callback, so the 422 ends up in the screen's view
        // model rather than in this test.
        api.reportContent("user", 1, "spam", null).enqueue(new ReportCallback(report, new KProgressHUD(report)));
        // The callback runs later, so the test polls until errors is set.
        TestApp.await(() -> report.viewModel.errors.getValue() != null);
        assertEquals("The message field is required.", report.viewModel.errors.getValue().get("message"));
        // RequestVerificationCallback reads errors.document.
        MultipartBody.Part document = MultipartBody.Part.createFormData("document", "id.jpg",
                RequestBody.create(new byte[] {1}, MediaType.get("image/jpeg")));
        ok(api.submitVerification(document, RequestBody.create("1", MediaType.get("text/plain"))));
        // Without a document part the verification fails on the document field.
        assertNotNull(error(api.submitVerification(null, RequestBody.create("1", MediaType.get("text/plain"))), "document"));
        // The device id is read from the JSON body of the registration reply and then used for the
        // update.
        int device = new JSONObject(ok(api.registerDevice("android", "fcm", "push-1")).k()).getInt("id");
        ok(api.updateDevice(device, "push-2"));
        assertNotNull(error(api.registerDevice("android", "fcm", null), "push_token"));
    }

    /** Runs the splash (its logo load, its 1 s delay, its requests) until it starts the next screen. */
    static Intent awaitStart(android.app.Activity activity) throws InterruptedException {
        // At most 300 rounds, each advancing the looper by 100 ms and sleeping 10 ms for real, so
        // 30 s of looper time and at least 3 s of wall time; a run with no start returns null, and
        // the caller's getComponent then fails.
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashLoadsTheSignedInProfileAndRefreshesAds() throws Exception {
        Prefs.putBoolean("intro_shown", true);
        // A three-byte temporary file, shared to the splash through ACTION_SEND.
        File video = File.createTempFile("shared", ".mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video));

        // A stored token that the server refuses leaves the user signed out: on to MainActivity.
        as("stale-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();
        // Even with a shared video attached, a refused token leads to MainActivity.
        assertEquals(MainActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
        // The splash also stored a fresh ad configuration: the discover banner unit, and an
        // interval of 3 for facebook.
        assertEquals("banner-unit", AdManager.getAdvertisement("discover", "banner").unit);
        assertEquals(3, AdManager.getAds("facebook").get(0).getInterval());

        // With a valid token GET profile returns the user, so the shared video goes to the trimmer.
        signUp();
        splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();
        Intent next = awaitStart(splash);
        assertEquals(TrimmerActivity.class.getName(), next.getComponent().getClassName());
        // The trimmer's video extra names a file of the same three-byte length as the shared one.
        assertEquals(3, new File(next.getStringExtra("video")).length());
    }
}
