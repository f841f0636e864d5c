/*
 * Routes callbacks from text edits, deferred actions, state listeners, lifecycle observers and
 * billing responses to one target object given at construction. Each callback casts that target to
 * the type it expects, so an instance only works for the callback that matches what it was built
 * with. The billing path takes a query result and SKU list and wraps the first SKU into purchase
 * parameters. It then checks the client's capability flags, builds a request bundle and waits up
 * to five seconds for a purchase task. On success it starts a proxy activity with the returned
 * pending intent; any failure ends in a short toast on the wallet screen.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SuggestionsActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.WalletFragment;

import app.internal.FlowResultCode;
import app.internal.PurchaseFlowTask;
import app.internal.TaskCallable;
import app.dispatch.StateListener;
import billingsupport.BillingUtils;
import events.ListenerQueue;
import functions.Transformer;
import listeners.ProgressListener;
import storage.AppPreferences;
import textinput.TextChangeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several interfaces, and the method called decides how target is read. A target
 * of the wrong type fails with ClassCastException at the first cast.
 */
public final class CallbackDispatcher implements Transformer, ListenerQueue.Event, Observer, ProgressListener {
    /**
     * Set once in the constructor and never reassigned. Depending on the callback in use it is an
     * EditProfileFragment, DeferredAction, StateListener.State, WalletFragment or MainActivity.
     */
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    /**
     * Mirrors the edited text into the fragment's form state. A TextChangeEvent whose editable is
     * null stores null rather than an empty string.
     */
    @Override
    public void afterTextChanged(Object o) {
        final EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
        final TextChangeEvent textChangeEvent = (TextChangeEvent) o;
        final Editable editable = textChangeEvent.editable;
        editProfileFragment.form.email = (editable != null ? editable.toString() : null);
    }

    /**
     * Runs the target's perform() for its side effect and always returns null; the argument is
     * ignored.
     */
    @Override
    public Object apply(Object o) {
        ((DeferredAction) this.target).perform();
        return null;
    }

    /**
     * Reverses the usual roles: the stored target is the state and the argument is the listener,
     * so one dispatcher can push the same state to every listener it is applied to.
     */
    @Override
    public void accept(Object o) {
        final StateListener.State state = (StateListener.State) this.target;
        final StateListener listener = (StateListener) o;
        listener.onStateChanged(state);
    }

    /**
     * Receives a query result and SKU list for the wallet screen and either starts a purchase or
     * shows a toast. It only tries to buy when billingResult.a is zero and the list is non-empty;
     * otherwise the user sees error_unknown. Failures after that point show error_iab_connection
     * instead.
     */
    public void launchBillingFlow(a4.e_2 billingResult, List list) {
        final WalletFragment walletFragment = (WalletFragment) this.target;
        Context context;
        int messageRes;
        if (billingResult.a == 0 && list != null && !list.isEmpty()) {
            list.size();
            // Only the first SKU is bought and any further entries in list are dropped, so the
            // list handed on always holds exactly one element.
            final SkuDetails skuDetails = (SkuDetails) list.get(0);
            final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            final int count = skuDetailsList.size();
            int next;
            // Rejects null entries before any of their fields are read; the loop advances through
            // every index via next.
            for (int index = 0; index < count; index = next) {
                next = index + 1;
                if (skuDetailsList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With several SKUs, each entry must match the first one's type and c() value, except
            // that a play_pass_subs on either side exempts that pair.
            if (skuDetailsList.size() > 1) {
                final SkuDetails firstDetails = skuDetailsList.get(0);
                final String firstType = firstDetails.getType();
                final int typeCount = skuDetailsList.size();
                for (int index = 0; index < typeCount; index++) {
                    final SkuDetails otherDetails = skuDetailsList.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstType.equals(otherDetails.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                final String firstPackage = firstDetails.c();
                final int packageCount = skuDetailsList.size();
                for (int index = 0; index < packageCount; index++) {
                    final SkuDetails otherDetails = skuDetailsList.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                            && !firstPackage.equals(otherDetails.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // Purchase parameters start cleared: no b, c or d strings, e of zero and g false. That
            // leaves a as the only flag that can be true, and it is set when the first SKU's c()
            // is non-empty.
            final a4.d_2 billingFlowParams = new a4.d_2();
            billingFlowParams.a = !skuDetailsList.get(0).c().isEmpty();
            billingFlowParams.b = null;
            billingFlowParams.d = null;
            billingFlowParams.c = null;
            billingFlowParams.e = 0;
            billingFlowParams.f = skuDetailsList;
            billingFlowParams.g = false;
            final a4.a_2 billingClient = walletFragment.billingClient;
            final Activity activity = walletFragment.requireActivity();
            // The client is used through the a4.b_2 type, so any other implementation fails at
            // this cast.
            final a4.b_2 clientImpl = (a4.b_2) billingClient;
            Fragment fragment;
            a4.e_2 flowResult;
            // Labeled blocks route every outcome. Break reported skips the shared clientImpl.L
            // call, because it was already made or success needs none. Break report jumps straight
            // to that call with flowResult set, and break unavailable sets SERVICE_UNAVAILABLE
            // first.
            reported: {
                report: {
                    unavailable: {
                        // When v() is false none of this runs, and the flow reports
                        // SERVICE_UNAVAILABLE.
                        if (clientImpl.v()) {
                            ArrayList skus = new ArrayList<>();
                            skus.addAll(billingFlowParams.f);
                            SkuDetails firstSku = (SkuDetails) skus.get(0);
                            String skuType = firstSku.getType();
                            // Subscription SKUs need Q; without it the purchase stops before any
                            // bundle is built.
                            if (skuType.equals("subs") && !clientImpl.Q) {
                                int logLevel = BillingUtils.LOG_LEVEL;
                                flowResult = FlowResultCode.SUBSCRIPTIONS_NOT_SUPPORTED;
                            } else if ((!billingFlowParams.g && billingFlowParams.b == null && billingFlowParams.d == null
                                    && billingFlowParams.e == 0 && !billingFlowParams.a ? 0 : 1) != 0
                                    && !clientImpl.S) {
                                // Reached when any of g, b, d, e or a is set and S is false. With
                                // the cleared values above only a can be set, so a first SKU with
                                // a non-empty c() lands here.
                                int logLevel = BillingUtils.LOG_LEVEL;
                                flowResult = FlowResultCode.FEATURE_NOT_SUPPORTED;
                            } else {
                                // A multi-SKU purchase proceeds only with X; a single SKU always
                                // passes this check.
                                if (skus.size() <= 1 || clientImpl.X) {
                                    String skuNames = "";
                                    // Joins each SKU's string form with ", " between entries but
                                    // not after the last; for example, two SKUs give "A, B".
                                    for (int index = 0; index < skus.size(); index++) {
                                        String prefix = String.valueOf(skuNames);
                                        String entry = String.valueOf(skus.get(index));
                                        int prefixLength = prefix.length();
                                        int entryLength = entry.length();
                                        skuNames = androidx.appcompat.widget.b_2.b(new StringBuilder(prefixLength + entryLength), prefix,
                                                entry);
                                        if (index < skus.size() - 1) {
                                            skuNames = String.valueOf(skuNames).concat(", ");
                                        }
                                    }
                                    int namesLength = String.valueOf(skuNames).length();
                                    int typeLength = skuType.length();
                                    new StringBuilder(namesLength + 41 + typeLength);
                                    int logLevel = BillingUtils.LOG_LEVEL;
                                    Handler handler;
                                    Callable callable;
                                    // With S the request carries a full options bundle run by
                                    // PurchaseFlowTask; without it a plain TaskCallable is used.
                                    if (clientImpl.S) {
                                        boolean pendingSupported = clientImpl.T;
                                        boolean pendingEnabled = clientImpl.Y;
                                        Bundle bundle = android.support.v4.media.b_2.b("playBillingLibraryVersion",
                                                clientImpl.b);
                                        int prorationMode = billingFlowParams.e;
                                        // Optional keys are written only when their value is
                                        // non-zero or non-empty, so unset parameters are left out
                                        // of the bundle rather than stored as blanks.
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                            bundle.putString("accountId", billingFlowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                            bundle.putString("obfuscatedProfileId", billingFlowParams.d);
                                        }
                                        if (billingFlowParams.g) {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                            bundle.putString("oldSkuPurchaseToken", billingFlowParams.c);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are flagged only when both T and Y are
                                        // true.
                                        if (pendingSupported && pendingEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        // The four offer lists gain one entry per SKU even when
                                        // the value is empty, which keeps their indexes aligned
                                        // with skus. skuDetailsTokens only collects non-empty
                                        // tokens, so it may be shorter.
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        int skuCount = skus.size();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        int hasOfferType = 0;
                                        boolean hasSerializedDocId = false;
                                        for (int index = 0; index < skuCount; index++) {
                                            SkuDetails details = (SkuDetails) skus.get(index);
                                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                            }
                                            String originalJson = details.a;
                                            String offerIdToken = "";
                                            try {
                                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                            } catch (JSONException e) {
                                                // Unparsable JSON leaves the token empty.
                                            }
                                            String offerId = details.b.optString("offer_id");
                                            int offerType = details.b.optInt("offer_type");
                                            String serializedDocId = details.b.optString("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            // hasOfferType is an int used as a flag: any non-zero
                                            // offer_type ORs it to 1. For example, types 0 and 2
                                            // give 1 and send the list [0, 2].
                                            hasOfferType |= offerType != 0 ? 1 : 0;
                                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        fragment = walletFragment;
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        // A non-empty offer token without V aborts before launch
                                        // with OFFER_TOKEN_NOT_SUPPORTED.
                                        if (hasOfferIdToken) {
                                            if (!clientImpl.V) {
                                                flowResult = FlowResultCode.OFFER_TOKEN_NOT_SUPPORTED;
                                                break report;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        // Each remaining list is sent only if at least one SKU had
                                        // a non-empty or non-zero value for it.
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType != 0) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocId) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        int hasPackageName;
                                        // hasPackageName records whether the first SKU's c() was
                                        // sent, which later decides whether the highest apiVersion
                                        // can be chosen.
                                        if (!TextUtils.isEmpty(firstSku.c())) {
                                            bundle.putString("skuPackageName", firstSku.c());
                                            hasPackageName = 1;
                                        } else {
                                            hasPackageName = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        int totalSkus = skus.size();
                                        int additionalIndex = 1;
                                        // Additional SKUs start at index 1 because the first SKU
                                        // travels separately in the task; three SKUs give two
                                        // entries in each list.
                                        if (totalSkus > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                            for (; additionalIndex < skus.size(); additionalIndex++) {
                                                additionalSkus.add(((SkuDetails) skus.get(additionalIndex)).getSku());
                                                additionalSkuTypes.add(((SkuDetails) skus.get(additionalIndex)).getType());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        // A PROXY_PACKAGE extra on the launching activity's intent
                                        // is forwarded together with that package's versionName.
                                        // When the package is not found, the version is the
                                        // literal text package not found.
                                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        clientImpl.N.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        int apiVersion;
                                        // apiVersion takes the first match: W with a package name
                                        // gives 15, otherwise T gives 9, otherwise g chooses 7 or
                                        // 6. With g cleared above and neither W nor T set, the
                                        // value is 6.
                                        if (clientImpl.W && hasPackageName != 0) {
                                            apiVersion = 15;
                                        } else if (clientImpl.T) {
                                            apiVersion = 9;
                                        } else {
                                            apiVersion = billingFlowParams.g ? 7 : 6;
                                        }
                                        PurchaseFlowTask purchaseFlowTask = new PurchaseFlowTask(clientImpl, apiVersion, firstSku, skuType, billingFlowParams, bundle);
                                        handler = clientImpl.c;
                                        callable = purchaseFlowTask;
                                    } else {
                                        fragment = walletFragment;
                                        TaskCallable taskCallable = new TaskCallable(clientImpl, firstSku, skuType, 0);
                                        handler = clientImpl.c;
                                        callable = taskCallable;
                                    }
                                    // clientImpl.N returns a Future that is waited on for at most
                                    // 5000 ms, so at worst this blocks the calling thread for five
                                    // seconds.
                                    Future future = clientImpl.N(callable, 5000L, null, handler);
                                    try {
                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = BillingUtils.getResponseCode(bundle, "BillingClient");
                                        BillingUtils.getDebugMessage(bundle, "BillingClient");
                                        // A non-zero response code is wrapped in a new a4.e_2 and
                                        // passed to L here. Break reported then keeps it from
                                        // being passed to L a second time below.
                                        if (responseCode != 0) {
                                            int failureLogLevel = BillingUtils.LOG_LEVEL;
                                            flowResult = new a4.e_2();
                                            flowResult.a = responseCode;
                                            clientImpl.L(flowResult);
                                            break reported;
                                        }
                                        // The BUY_INTENT pending intent from the response is
                                        // handed to ProxyBillingActivity, which is started from
                                        // the fragment's activity.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        int namesLength2 = String.valueOf(skuNames).length();
                                        new StringBuilder(namesLength2 + 68);
                                        int timeoutLogLevel = BillingUtils.LOG_LEVEL;
                                        flowResult = FlowResultCode.SERVICE_TIMEOUT;
                                        break report;
                                    } catch (Exception e) {
                                        int namesLength2 = String.valueOf(skuNames).length();
                                        new StringBuilder(namesLength2 + 69);
                                        int errorLogLevel = BillingUtils.LOG_LEVEL;
                                        break unavailable;
                                    }
                                    // Success skips the L call entirely.
                                    flowResult = FlowResultCode.OK;
                                    break reported;
                                }
                                // Several SKUs without X end here.
                                int logLevel = BillingUtils.LOG_LEVEL;
                                flowResult = FlowResultCode.MULTIPLE_SKUS_NOT_SUPPORTED;
                            }
                            // Shared exit for the capability checks above: flowResult is already
                            // set and goes straight to L.
                            fragment = walletFragment;
                            break report;
                        }
                        fragment = walletFragment;
                    }
                    flowResult = FlowResultCode.SERVICE_UNAVAILABLE;
                }
                // Every non-success path except a non-zero response code reaches this single L
                // call.
                clientImpl.L(flowResult);
            }
            // Only a result whose a is zero ends silently. Every other result, including timeouts
            // and unsupported features, shows error_iab_connection.
            if (flowResult.a == 0) {
                return;
            }
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            context = fragment.requireContext();
            messageRes = R.string.error_iab_connection;
        } else {
            // A non-zero query result, a null list or an empty list all land here.
            context = walletFragment.requireContext();
            messageRes = R.string.error_unknown;
        }
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the loaded user for MainActivity; a null user is ignored, and nothing is stored or
     * shown.
     */
    @Override
    public void onChanged(Object o) {
        final MainActivity mainActivity = (MainActivity) this.target;
        final User user = (User) o;
        if (user != null) {
            // The business flag is stored before onUserLoaded is called, so it is already in
            // preferences during that call.
            AppPreferences.put("business_user", user.business);
            mainActivity.onUserLoaded();
            // Post-registration screens open only when the activity was launched with registered
            // set to true; a missing extra counts as false.
            boolean registered = mainActivity.getIntent().getBooleanExtra("registered", false);
            // The two resource flags are checked independently, so one update can give a newly
            // registered user both the edit-profile navigation and the suggestions activity.
            if (registered && mainActivity.getResources().getBoolean(R.bool.profile_edit_after_registration)) {
                mainActivity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_edit_profile));
            }
            if (registered && !mainActivity.getResources().getBoolean(R.bool.skip_suggestions_screen)) {
                mainActivity.startActivity(new Intent(mainActivity, SuggestionsActivity.class));
            }
        }
    }
}
