/*
 * The wallet (balance, credit packs, web recharge, received gifts and their
 * redemption, redemption history), sending a gift to a clip's creator, the promotions pop-up, and
 * buying credits in the app through the Play Billing stand-in, run from MainActivity against the
 * stand-in API server as a signed-in user.
 */
package com.smile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Item;
import com.smile.android.activities.PaymentActivity;
import com.smile.android.fragments.ProfileFragment;
import com.smile.android.fragments.WalletFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import app.internal.FlowResultCode;
import app.ui2.ClipFragment;
import app.ui2.PromotionsDialogFragment;
import billingservice.BillingService;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ApiServer;
import storage.Prefs;

/**
 * The API server comes from TestApp.server(), which creates it once and reuses it across tests.
 * Each test therefore signs in as a newly added user, so balances and gifts left by earlier tests
 * do not collide.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * These are used by call() to reach the server directly, outside the app, to set up or check
     * server state.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    static final OkHttpClient HTTP = new OkHttpClient();
    /** The seeded user who holds credits to give. */
    static final int GIVER = 94;
    ApiServer server;
    /**
     * This is the id of the user added in signIn, which is different in every test.
     */
    int me;

    @Before
    public void signIn() throws Exception {
        server = TestApp.server();
        me = TestApp.user("Wanda");
        // The app is signed in by putting this user's server token into Prefs under "server_token"
        // before any activity is built.
        Prefs.putString("server_token", server.login(me));
        // A far-future value here, unlike the 0 that newPromotionsPopUpOnceAfterSignIn sets, keeps
        // the promotions pop-up from opening over the screens these tests click through.
        Prefs.putLong("promotions_seen_until", Long.MAX_VALUE / 2);
    }

    static Fragment current(MainActivity activity) {
        // Idling first lets pending navigation commit. The nav host's primary navigation fragment
        // is then the destination on screen, which may be null before the first one is shown.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String text(View root, int id) {
        // This throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the wallet from one's own profile, as its header button does, or directly. */
    static WalletFragment wallet(MainActivity activity, boolean fromProfile) throws Exception {
        if (fromProfile) {
            activity.findViewById(R.id.profile).performClick();
            // The wait covers both the profile being shown and its header_extra button being
            // visible, so the click below lands on a bound header.
            TestApp.await(() -> current(activity) instanceof ProfileFragment && current(activity).getView() != null
                    && current(activity).requireView().findViewById(R.id.header_extra).getVisibility() == View.VISIBLE);
            current(activity).requireView().findViewById(R.id.header_extra).performClick();
        } else {
            // This path skips the profile and navigates by the action id.
            activity.getNavController().navigate(R.id.action_show_wallet);
        }
        // Both paths end here, waiting until the wallet is the current destination.
        TestApp.await(() -> current(activity) instanceof WalletFragment);
        return (WalletFragment) current(activity);
    }

    /** Signs in as the seeded giver (who holds credits) instead of the fresh user. */
    void signInAsGiver() {
        // Tests call this before building MainActivity, so the app's requests are made as the
        // giver.
        Prefs.putString("server_token", server.login(GIVER));
    }

    /**
     * Paths are appended to server.url() without a slash, as in "wallet/balance". With no body
     * this sends a GET, otherwise a POST. The response is closed by try-with-resources after its
     * body is parsed as JSON.
     */
    static JsonNode call(String path, String token, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(TestApp.server().url() + path).header("Authorization", "Bearer " + token);
        if (body != null) request.post(body);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JSON.readTree(response.body().string());
        }
    }

    int balance(int user) throws Exception {
        // asInt yields 0 when data.balance is missing, so an absent balance reads as 0.
        return call("wallet/balance", server.login(user), null).path("data").path("balance").asInt();
    }

    /** The giver sends gifts to a user: item id, quantity, item id, quantity, ... */
    void gift(int to, int... lines) throws Exception {
        // For example, gift(me, 13, 1, 14, 2) posts to=me, items[0][id]=13, items[0][quantity]=1,
        // items[1][id]=14, items[1][quantity]=2. An odd number of values throws
        // ArrayIndexOutOfBoundsException on lines[i + 1].
        FormBody.Builder form = new FormBody.Builder().add("to", "" + to);
        for (int i = 0; i < lines.length; i += 2) {
            form.add("items[" + i / 2 + "][id]", "" + lines[i]).add("items[" + i / 2 + "][quantity]", "" + lines[i + 1]);
        }
        // The gift is sent with the giver's token, and the reply is ignored.
        call("wallet/gifts", server.login(GIVER), form.build());
    }

    static RecyclerView rows(View root, int id, int count) throws Exception {
        RecyclerView list = root.findViewById(id);
        // The wait requires both the adapter count and the laid-out child count to match, so
        // getChildAt(i) for i < count is valid. A list with more rows than fit on screen never
        // reaches the count and times out.
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    static String toast() {
        // This returns null when no toast has been shown yet.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** A clip page of a clip that the user posts. */
    ClipFragment clipOf(MainActivity activity, int creator) throws Exception {
        // The creator uploads a tiny multipart "video" part through the API, and the new clip's id
        // is read from data.id.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("video", "video.mp4", RequestBody.create("video".getBytes(), MediaType.get("video/mp4"))).build();
        int clip = call("clips", server.login(creator), body).path("data").path("id").asInt();
        activity.openClip(clip, null);
        // The current destination is captured once, right after openClip. Its pages are then
        // looked up by the tag "f" plus the clip id.
        Fragment slider = current(activity);
        TestApp.await(() -> slider.getChildFragmentManager().findFragmentByTag("f" + clip) != null
                && slider.getChildFragmentManager().findFragmentByTag("f" + clip).getView() != null);
        return (ClipFragment) slider.getChildFragmentManager().findFragmentByTag("f" + clip);
    }

    @Test
    public void walletShowsBalanceAndPacksAndAWebPackReachesItsPaymentPage() throws Exception {
        signInAsGiver();
        // The expected balance is read from the server before the UI opens, as a string to compare
        // with the text of the balance view.
        String balance = "" + balance(GIVER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalletFragment wallet = wallet(activity, true);
        View view = wallet.requireView();
        TestApp.await(() -> balance.equals(text(view, R.id.balance)));
        view.findViewById(R.id.add).performClick();
        TestApp.await(() -> BottomSheetBehavior.from(view.findViewById(R.id.recharge_sheet)).getState() == BottomSheetBehavior.STATE_EXPANDED);
        // There are two packs. The second is the web pack that the assertions below check.
        RecyclerView credits = rows(view, R.id.credits, 2);
        View web = credits.getChildAt(1);
        assertEquals("500 credits", text(web, R.id.title));
        assertEquals("x500", text(web, R.id.value));
        assertEquals("$4.99", text(web, R.id.price));
        TabLayout tabs = view.findViewById(R.id.tabs);
        assertEquals("Gifts", tabs.getTabAt(0).getText().toString());
        assertEquals("Redemptions", tabs.getTabAt(1).getText().toString());

        // Buying the web pack starts PaymentActivity with the server's payment URL, carrying the
        // giver's id as the user query.
        web.findViewById(R.id.buy).performClick();
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(server.url() + "payments/95?user=" + GIVER, payment.getDataString());
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // The payment page loads exactly the intent's data URL into its WebView.
        assertEquals(payment.getDataString(), shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        page.findViewById(R.id.header_back).performClick();
        assertTrue(page.isFinishing());

        // The sheet's own back button collapses it first. Only then does the wallet's back button
        // return to the profile.
        view.findViewById(R.id.recharge_sheet).findViewById(R.id.header_back).performClick();
        TestApp.await(() -> BottomSheetBehavior.from(view.findViewById(R.id.recharge_sheet)).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        view.findViewById(R.id.header_back).performClick();
        TestApp.await(() -> current(activity) instanceof ProfileFragment);
    }

    @Test
    public void aGiftSentToAClipsCreatorMovesTheBalance() throws Exception {
        signInAsGiver();
        // A new creator has no received gifts, so the first received row below must be this gift.
        int creator = TestApp.user("Cleo");
        int before = balance(GIVER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipFragment page = clipOf(activity, creator);
        page.requireView().findViewById(R.id.gift).performClick();
        View sheet = activity.findViewById(R.id.gift_sheet);
        TestApp.await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        // The sheet offers the sticker items; the second is the crown.
        RecyclerView items = rows(sheet, R.id.gift_items, 2);
        // Picking the second sticker, the crown, sets the total to 100 credits.
        items.getChildAt(1).performClick();
        assertEquals("100 credits", text(sheet, R.id.gift_total));

        // The current source is kept so that, after sending, a reload can be told apart from it by
        // identity.
        Object source = activity.cartViewModel.sourceFactory.source.getValue();
        sheet.findViewById(R.id.send).performClick();
        TestApp.await(() -> "Gift sent.".equals(toast()));
        // The giver's balance drops by the 100 shown as the total.
        assertEquals(before - 100, balance(GIVER));
        JsonNode received = call("wallet/gifts", server.login(creator), null).path("data");
        assertEquals("Crown", received.path(0).path("item").path("name").asText());
        assertEquals(1, received.path(0).path("balance").asInt());
        // After a send the sheet collapses and its cart total goes back to 0.
        TestApp.await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals("0 credits", text(sheet, R.id.gift_total));
        // The celebration grows the gift and fades it out over 5 s.
        View celebration = activity.findViewById(R.id.celebration);
        // The scale is compared exactly with 2.25f, which only passes once the celebration has
        // reached that end value and is gone.
        TestApp.await(() -> celebration.getScaleX() == 2.25f && celebration.getVisibility() == View.GONE);
        // The sheet reloads its items from a new source; an empty cart sends nothing.
        TestApp.await(() -> activity.cartViewModel.sourceFactory.source.getValue() != source);
        // Waiting for both rows of the reloaded list before clicking makes send run with an empty
        // cart.
        rows(sheet, R.id.gift_items, 2);
        sheet.findViewById(R.id.send).performClick();
        // No await is needed, because the empty-cart toast is shown during the click itself.
        assertEquals("Pick an item first.", toast());
    }

    @Test
    public void aGiftBeyondTheBalanceShowsTheServersMessage() throws Exception {
        // With no signInAsGiver, the sender is the fresh user, whose balance is 0.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipFragment page = clipOf(activity, TestApp.user("Cleo"));
        page.requireView().findViewById(R.id.gift).performClick();
        View sheet = activity.findViewById(R.id.gift_sheet);
        rows(sheet, R.id.gift_items, 2).getChildAt(0).performClick();
        sheet.findViewById(R.id.send).performClick();
        TestApp.await(() -> "You do not have enough balance.".equals(toast()));
        // The refused gift leaves the balance untouched.
        assertEquals(0, balance(me));
    }

    @Test
    public void theGiftSheetOffersOnlyStickersOnEveryPage() throws Exception {
        // Forty more items, every other one a sticker, so the sheet's list runs past its first page.
        for (int id = 3000; id < 3040; id++) {
            // Ids 3000 to 3039 give 20 stickers (the even ids) and 20 badges (the odd ids). Added
            // to the two seeded stickers, 13 and 14, that makes 22 rows in the sheet.
            server.table("items").add(JSON.createObjectNode().put("id", id).put("name", "Item " + id).put("price", 1)
                    .put("minimum", 1).put("type", id % 2 == 0 ? "sticker" : "badge"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipFragment page = clipOf(activity, TestApp.user("Cleo"));
        page.requireView().findViewById(R.id.gift).performClick();
        RecyclerView items = activity.findViewById(R.id.gift_sheet).findViewById(R.id.gift_items);
        TestApp.await(() -> {
            // Scrolling to the last row on every poll is what asks the list to load its next page.
            items.scrollToPosition(Math.max(0, items.getAdapter().getItemCount() - 1));
            return items.getAdapter().getItemCount() == 22;
        });
        // Idling another 500 ms gives any further page time to arrive. The view model is then
        // expected to hold exactly 22 distinct ids, so no duplicates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Set<Integer> ids = new TreeSet<>();
        for (Item item : activity.cartViewModel.items.getValue()) {
            ids.add(item.id);
        }
        assertEquals(22, ids.size());
        for (int id : ids) {
            // Odd ids from 3001 on are badges, so any of them here would fail the check.
            assertTrue(id == 13 || id == 14 || id % 2 == 0);
        }
    }

    @Test
    public void aReceivedGiftIsRedeemedOnceItReachesItsMinimumAndShowsInRedemptions() throws Exception {
        // Me receives one rose (13) and two crowns (14).
        gift(me, 13, 1, 14, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalletFragment wallet = wallet(activity, false);
        ViewPager2 pager = wallet.requireView().findViewById(R.id.pager);
        // The redemptions tab is created first so it loads its empty history now. The later check
        // then proves that it reloads.
        pager.setCurrentItem(1, false);
        TestApp.await(() -> wallet.getChildFragmentManager().findFragmentByTag("f1") != null
                && wallet.getChildFragmentManager().findFragmentByTag("f1").getView() != null);
        View redemptions = wallet.getChildFragmentManager().findFragmentByTag("f1").requireView();
        pager.setCurrentItem(0, false);
        TestApp.await(() -> wallet.getChildFragmentManager().findFragmentByTag("f0") != null
                && wallet.getChildFragmentManager().findFragmentByTag("f0").getView() != null);
        View gifts = wallet.getChildFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView list = rows(gifts, R.id.gifts, 2);
        // A rose short of its minimum of 2 can't be redeemed yet; two crowns can.
        assertEquals("Rose", text(list.getChildAt(0), R.id.name));
        assertFalse(list.getChildAt(0).findViewById(R.id.redeem).isEnabled());
        assertEquals("x2", text(list.getChildAt(1), R.id.count));
        assertTrue(list.getChildAt(1).findViewById(R.id.redeem).isEnabled());

        // Redeeming takes a click on the row and then on the confirm dialog's positive button.
        list.getChildAt(1).findViewById(R.id.redeem).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> "Your redemption request was submitted.".equals(toast()));
        // Only the rose row is left once the crowns are redeemed.
        rows(gifts, R.id.gifts, 1);
        // The history, loaded empty before, reloads with the redemption.
        pager.setCurrentItem(1, false);
        RecyclerView history = rows(redemptions, R.id.redemptions, 1);
        // The redemption shows as "2 x Crown" because both crowns were redeemed together.
        assertEquals("2 x Crown", text(history.getChildAt(0), R.id.amount));
        assertEquals("Pending", text(history.getChildAt(0), R.id.status));
    }

    @Test
    public void aRedeemThatTheServerRefusesShowsItsMessage() throws Exception {
        gift(me, 14, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalletFragment wallet = wallet(activity, false);
        TestApp.await(() -> wallet.getChildFragmentManager().findFragmentByTag("f0") != null
                && wallet.getChildFragmentManager().findFragmentByTag("f0").getView() != null);
        RecyclerView list = rows(wallet.getChildFragmentManager().findFragmentByTag("f0").requireView(), R.id.gifts, 1);
        // Meanwhile the crown was redeemed from another device.
        call("wallet/redeem", server.login(me), new FormBody.Builder().add("items[]", "14").build());
        list.getChildAt(0).findViewById(R.id.redeem).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast shows the server's refusal text.
        TestApp.await(() -> "You need at least 1 of Crown.".equals(toast()));
    }

    @Test
    public void newPromotionsPopUpOnceAfterSignIn() throws Exception {
        // Resetting the value to 0 lets the seeded promotions count as unseen.
        Prefs.putLong("promotions_seen_until", 0L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.await(() -> dialog(activity) != null && dialog(activity).getView() != null);
        // Once the dialog is shown, the stored mark has already moved forward from 0.
        long seen = Prefs.getLong("promotions_seen_until", 0L);
        assertTrue(seen > 0);
        PromotionsDialogFragment dialog = dialog(activity);
        TestApp.await(() -> dialog.getChildFragmentManager().findFragmentByTag("f0") != null
                && dialog.getChildFragmentManager().findFragmentByTag("f0").getView() != null);
        assertEquals("Welcome", text(dialog.getChildFragmentManager().findFragmentByTag("f0").requireView(), R.id.title));
        dialog.requireView().findViewById(R.id.close).performClick();
        // Idling lets the dismissal commit before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(activity));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Asked again for those after the last look, the server has none.
        TestApp.await(() -> Prefs.getLong("promotions_seen_until", 0L) > seen);
        assertNull(dialog(again));
    }

    static PromotionsDialogFragment dialog(MainActivity activity) {
        // Only the activity's top-level fragments are searched, and null means no pop-up is open.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PromotionsDialogFragment) return (PromotionsDialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void buyingAPackEndsUnpaidWithoutTheStore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalletFragment wallet = wallet(activity, false);
        // The wallet's own billing client is left as built, so buying the first pack starts
        // nothing and toasts the connection error.
        rows(wallet.requireView(), R.id.credits, 2).getChildAt(0).findViewById(R.id.buy).performClick();
        TestApp.await(() -> "Could not connect to Google Play.".equals(toast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, balance(me));
    }

    @Test
    public void aPaidPurchaseIsVerifiedWithTheServerAndConsumed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalletFragment wallet = wallet(activity, false);
        // Test code alone stands in for a store that takes payment.
        TestStore store = new TestStore();
        // The wallet's billing client is replaced by one built with the test store as its service,
        // before the buy click.
        a4.b_2 client = new a4.b_2(wallet.requireContext(), wallet);
        client.service = store;
        wallet.billingClient = client;
        rows(wallet.requireView(), R.id.credits, 2).getChildAt(0).findViewById(R.id.buy).performClick();
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent buy = shadowOf(activity).getNextStartedActivity();
        // The buy intent launched is the PendingIntent that the store returned from getBuyIntent.
        assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
        assertNotNull(buy.getParcelableExtra("BUY_INTENT"));
        assertEquals("credits_100", store.bought);

        // The token includes the fresh user's id, so it differs from the tokens used by earlier
        // users in this JVM.
        String token = "paid-" + me;
        client.listener.t(FlowResultCode.OK, Collections.singletonList(new Purchase(
                "{\"productId\":\"credits_100\",\"purchaseToken\":\"" + token + "\"}", "signature")));
        // The store sees this token consumed, and the user is then credited with 100.
        TestApp.await(() -> token.equals(store.consumed));
        assertEquals(100, balance(me));
    }

    /** A store that sells every product it is asked about and records what is bought and consumed. */
    static class TestStore implements BillingService {
        /**
         * These fields are volatile so that a store write made on any thread is seen by the test's
         * polling.
         */
        volatile String bought;
        volatile String consumed;

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            // Every requested sku is echoed back as a detail with the requested type. A bundle
            // without ITEM_ID_LIST throws NullPointerException.
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
                details.add("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\"}");
            }
            Bundle reply = new Bundle();
            reply.putStringArrayList("DETAILS_LIST", details);
            return reply;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            // This records the sku. FLAG_IMMUTABLE is required for PendingIntents on newer Android
            // versions.
            bought = sku;
            Bundle reply = new Bundle();
            reply.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return reply;
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
            // The extra parameters are ignored, and the call takes the same path as getBuyIntent.
            return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            consumed = purchaseToken;
            // 0 is the billing API's OK response code.
            return 0;
        }

        @Override
        public Bundle consumePurchaseWithParams(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
            // This records the token the same way and returns an empty bundle.
            consumePurchase(apiVersion, packageName, purchaseToken);
            return new Bundle();
        }
    }
}
