/*
 * Wraps one untyped target object and a kind number, and each method casts target to the type it
 * needs. That type may be an auth API client for sign-in, SharedPreferences for ad flags, a
 * HashMap of annotations, or an ad loader, holder, event hub, frame timing or value holder. A
 * method must be called on an instance built with the matching target, or its cast throws
 * ClassCastException. On the sign-in path, processSignIn either reports a failure with a
 * credential or calls requestSignIn, which fetches account info and passes the rest to
 * SignInCallback.
 */
package app.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzcbj;
import com.google.android.gms.internal.firebase_auth_api.zzny;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.firebase.auth.zze;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import adsinternal.AccountUpdateCallback;
import adsinternal.AdEventCallbacks;
import adsinternal.AdEventHub;
import adsinternal.AdExecutors;
import adsinternal.AdHandle;
import adsinternal.AdHolder;
import adsinternal.AdLoader;
import adsinternal.EmptyPayload;
import adsinternal.FailedFuture;
import adsinternal.FrameTiming;
import adsinternal.LoadCallback;
import adsinternal.LoadError;
import adsinternal.RequestStarter;
import adsinternal.ResultFuture;
import adsinternal.SettableResult;
import adsinternal.TaskExecutor;
import adsinternal.TokenRefreshRequest;
import adsinternal.ValueHolder;
import adsinternal.ValueSupplier;

import authstatus.StatusErrors;

import authinternal.AccountInfoCallback;
import authinternal.AccountUpdateRequest;
import authinternal.AuthCallbacks;
import authinternal.IdpSignInCallback;
import authinternal.IdpSignInRequest;
import authinternal.IdpSignInResponse;
import authinternal.SignInCallback;
import authinternal.SignInMethodsRequest;
import authinternal.TokenCallback;

public final class Dispatcher implements annotations.AnnotationLookup, RequestStarter, ValueSupplier, AdEventCallbacks, adrequests.AdRequestListener, LoadCallback {
	/**
	 * Stays null after the int-only constructor, and after the Context constructor when no remote
	 * context or prefs are available; methods that dereference it then throw, except size, get,
	 * hasAnyAnnotation, getBooleanFlag and toString, which check for null.
	 */
	public Object target;
	/**
	 * Fixed at construction; only toString reads it here, and it prints the map only for kind 1.
	 */
	public final int kind;

	public static void processSignIn(Dispatcher dispatcher, IdpSignInResponse response, AuthCallbacks callbacks, TokenCallback tokenCallback) {
		boolean booleanValue;
		if (response.needConfirmation) {
			booleanValue = true;
		} else if (!TextUtils.isEmpty(response.errorMessage)) {
			booleanValue = true;
		} else {
			booleanValue = false;
		}
		// The failure branch is taken when confirmation is needed or the error message is
		// non-empty; otherwise the response counts as a successful sign-in.
		if (booleanValue) {
			zze credential = response.toCredential();
			Status status;
			if (response.needConfirmation) {
				// needConfirmation takes precedence, so a response that has both a confirmation
				// flag and an error message reports 17012 rather than the mapped message.
				status = new Status(17012, null);
			} else {
				status = StatusErrors.fromErrorMessage(response.errorMessage);
			}
			zzny failure = new zzny(status, credential, response.email, response.tenantId);
			Objects.requireNonNull(callbacks);
			// A successful remote call returns at once; a RemoteException falls through to the log
			// line, so the failure is never reported twice.
			try {
				callbacks.remote.onFailureWithCredential(failure);
				return;
			} catch (RemoteException unused) {
			}
			callbacks.logger.error("RemoteException when sending failure result with credential");
			return;
		}
		// Builds a zzwq from the refresh token, access token and expiresIn with type "Bearer",
		// then runs the account-info lookup that finishes sign-in.
		dispatcher.requestSignIn(new zzwq(response.refreshToken, response.accessToken, Long.valueOf(response.expiresIn), "Bearer"), response.providerId, response.rawUserInfo, response.isNewUser, response.toCredential(), callbacks, tokenCallback);
	}

    public static Dispatcher createAdEvents(com.facebook.imagepipeline.producers.c_2 adSession) {
		// Casting null succeeds in Java, so a null session gets past this line and is rejected by
		// checkNotNull before state is read.
		adsession.OmAdSession omSession = (adsession.OmAdSession)adSession;
		guards.Guards.checkNotNull(adSession, "AdSession is null");
        sessionstate.SessionState state = omSession.state;
        // Each session gets at most one instance, so a second call throws; the new instance is
        // stored on the session state before it is returned.
        if (state.adEvents != null) {
			throw new IllegalStateException("AdEvents already exists for AdSession");
		} else if (omSession.finished) {
			throw new IllegalStateException("AdSession is finished");
		} else {
			state.adEvents = new Dispatcher(omSession, 11);
			return state.adEvents;
		}
    }

	public Dispatcher(int i) {
		this.kind = i;
	}

	/**
	 * Parses the string with K0; if M0 is true the parsed token goes straight to the callback,
	 * otherwise a refresh request built from its a field is sent and the result reaches the
	 * callback through TokenResultCallback.
	 */
	public void exchangeToken(String str, TokenCallback tokenCallback) {
		checks.StringChecks.checkNotEmpty(str);
		zzwq token = zzwq.K0(str);
		if (token.M0()) {
			tokenCallback.onSuccess(token);
			return;
		}
		TokenRefreshRequest refreshRequest = new TokenRefreshRequest(token.a);
		((authapi.AuthApiClient)this.target).refreshToken(refreshRequest, new tokens.TokenResultCallback(tokenCallback, 6));
	}

	/**
	 * The adapter gets this dispatcher and the callbacks, so the fetched result is handled through
	 * it.
	 */
	public void requestSignInMethods(SignInMethodsRequest request, AuthCallbacks callbacks) {
		Objects.requireNonNull(request, "null reference");
		Objects.requireNonNull(callbacks, "null reference");
		((authapi.AuthApiClient)this.target).fetchSignInMethods(request, new adapters.CallbackAdapter(this, callbacks, 8, null));
	}

	/**
	 * All five arguments are checked before any call is made; IdpSignInCallback gets the
	 * dispatcher so it can continue the flow after verification.
	 */
	public static void requestIdpSignIn(Dispatcher dispatcher, AuthCallbacks callbacks, zzwq token, zzwj accountInfo, IdpSignInRequest request, TokenCallback tokenCallback) {
		Objects.requireNonNull(callbacks, "null reference");
		Objects.requireNonNull(token, "null reference");
		Objects.requireNonNull(accountInfo, "null reference");
		Objects.requireNonNull(request, "null reference");
		Objects.requireNonNull(tokenCallback, "null reference");
		((authapi.AuthApiClient)dispatcher.target).verifyIdpSignIn(request, new IdpSignInCallback(dispatcher, request, accountInfo, callbacks, token, tokenCallback));
	}

	/**
	 * The two strings reach SignInCallback in swapped order, str2 first and then str;
	 * processSignIn passes providerId as str and rawUserInfo as str2.
	 */
	public void requestSignIn(zzwq token, String str, String str2, Boolean bool, zze credential, AuthCallbacks callbacks, TokenCallback tokenCallback) {
		Objects.requireNonNull(token, "null reference");
		Objects.requireNonNull(tokenCallback, "null reference");
		Objects.requireNonNull(callbacks, "null reference");
		requests.AccountInfoRequest infoRequest = new requests.AccountInfoRequest(token.b);
		((authapi.AuthApiClient)this.target).getAccountInfo(infoRequest, new SignInCallback(tokenCallback, str2, str, bool, credential, callbacks, token));
	}

	/**
	 * Only callbacks is checked, so a null token throws NullPointerException when its b field is
	 * read.
	 */
	public static void requestAccountInfo(Dispatcher dispatcher, AuthCallbacks callbacks, zzwq token, IdpSignInRequest request, TokenCallback tokenCallback) {
		Objects.requireNonNull(callbacks, "null reference");
		requests.AccountInfoRequest infoRequest = new requests.AccountInfoRequest(token.b);
		((authapi.AuthApiClient)dispatcher.target).getAccountInfo(infoRequest, new AccountInfoCallback(dispatcher, tokenCallback, callbacks, token, request));
	}

	/**
	 * AccountUpdateCallback reports the result to the callbacks.
	 */
	public void requestAccountUpdate(AccountUpdateRequest request, AuthCallbacks callbacks) {
		Objects.requireNonNull(request, "null reference");
		Objects.requireNonNull(callbacks, "null reference");
		((authapi.AuthApiClient)this.target).updateAccount(request, new AccountUpdateCallback(callbacks));
	}

	/**
	 * Passes null for the first string and for the credential, so the caller's string ends up in
	 * the str2 slot.
	 */
	public static void requestSignInSimple(Dispatcher dispatcher, zzwq token, String str, Boolean bool, AuthCallbacks callbacks, TokenCallback tokenCallback) {
		dispatcher.requestSignIn(token, null, str, bool, null, callbacks, tokenCallback);
	}

	/**
	 * Fires the primary trigger before the secondary one.
	 */
	@Override
    public void notifyTriggers() {
		((AdEventHub)this.target).getPrimaryTrigger().fire();
		((AdEventHub)this.target).getSecondaryTrigger().fire();
    }

	/**
	 * j is a start time from System.currentTimeMillis, so the logged latency is the elapsed
	 * milliseconds; for example, a start of 1000 and a current time of 1250 logs 250.
	 */
	@Override
    public void onRequestSucceeded(int i, long j) {
		((adrequests.AdRequestTracker)this.target).latencyLogger.logSuccess(i, System.currentTimeMillis() - j);
    }

	/**
	 * Reports the same elapsed time as a success, with null for the three middle fields and str as
	 * the failure message.
	 */
	@Override
	public void onRequestFailed(int i, long j, String str) {
		((adrequests.AdRequestTracker)this.target).latencyLogger.logFailure(i, System.currentTimeMillis() - j, null, null, null, str);
    }

	public Dispatcher(authapi.AuthApiClient client) {
		this.kind = 9;
		this.target = client;
	}

	/**
	 * Reads flags from a private (mode 0) preferences file named "google_ads_flags" in the remote
	 * context; any Throwable leaves target null, and getBooleanFlag then returns false.
	 */
	public Dispatcher(Context context) {
		this.kind = 2;
		SharedPreferences sharedPreferences = null;
		try {
			Context remoteContext = gmsutil.RemoteContexts.getRemoteContext(context);
			context = remoteContext;
			if (remoteContext != null) {
				sharedPreferences = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
			}
			// Assigned even when the remote context is null, so target is then explicitly null.
			this.target = sharedPreferences;
		} catch (Throwable th) {
			// the flags stay unavailable
		}
	}

	public Dispatcher(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	// Entries of the first map win over those of the second.
	public static Dispatcher mergeAnnotations(Dispatcher primary, Dispatcher secondary) {
		// If one side is null or empty, the other instance is returned as is and no copy is made,
		// so the result may be null. Otherwise both are re-keyed by annotationType, secondary
		// first, so primary's entries overwrite. For example, primary {A1} and secondary {A2, B}
		// give {A1, B}.
		if (primary == null || (HashMap)primary.target == null || ((HashMap)primary.target).isEmpty()) {
			return secondary;
		}
		if (secondary != null && (HashMap)secondary.target != null && !((HashMap)secondary.target).isEmpty()) {
			HashMap hashMap = new HashMap();
			Iterator it = ((HashMap)secondary.target).values().iterator();
			while (it.hasNext()) {
				Annotation annotation = (Annotation)it.next();
				hashMap.put(annotation.annotationType(), annotation);
			}
			Iterator it2 = ((HashMap)primary.target).values().iterator();
			while (it2.hasNext()) {
				Annotation annotation2 = (Annotation)it2.next();
				hashMap.put(annotation2.annotationType(), annotation2);
			}
			return new Dispatcher(hashMap, 1);
		} else {
			return primary;
		}
	}

	@Override
	public void onCleared() {
		// Clears the current handle under the holder's lock, so this cannot interleave with
		// onResult.
		synchronized ((AdHolder)this.target) {
			((AdHolder)this.target).current = null;
		}
	}

	@Override
	public void onResult(Object obj) {
		AdHandle handle = (AdHandle)obj;
		// Storing and activating happen in one locked block, so onCleared cannot null the handle
		// between the two steps.
		synchronized ((AdHolder)this.target) {
			((AdHolder)this.target).current = handle;
			((AdHolder)this.target).current.activate();
		}
	}

	@Override
	public ResultFuture start(zzcbj request) {
		AdLoader loader = (AdLoader) this.target;
		// Everything runs under loader.lock, so only one caller can move the loader from state 1
		// to 2.
		synchronized (loader.lock) {
			int state = loader.state;
			ResultFuture future = null;
			// States other than 1 or 2 return an already-failed future with LoadError(2) and
			// change nothing.
			if (state != 1 && state != 2) {
				LoadError error = new LoadError(2);
				return new FailedFuture(error);
			} else if (loader.started) {
				// Repeat calls get the same result future and do not connect again.
				return loader.result;
			} else {
				loader.state = 2;
				loader.started = true;
				loader.request = request;
				// The client connects before the listener is registered, and LoaderTask kind 3
				// runs on the background executor once the result's delegate completes.
				loader.client.connect();
				SettableResult result = loader.result;
				runnables.LoaderTask task = new runnables.LoaderTask(loader, 3);
				TaskExecutor executor = AdExecutors.backgroundExecutor;
				result.delegate.addListener(task, executor);
				future = loader.result;
				return future;
			}
		}
	}

	/**
	 * Returns false when the prefs are missing, the key is absent, or reading throws.
	 */
	public boolean getBooleanFlag(String str) {
		try {
			SharedPreferences sharedPreferences = (SharedPreferences)this.target;
			if (sharedPreferences == null) {
				return false;
			}
			return sharedPreferences.getBoolean(str, false);
		} catch (Throwable unused) {
			return false;
		}
	}

	// The offset is 80% of the vsync period; -9223372036854775807L marks an unknown value.
	public void updateRefreshRate(Display display) {
		long j;
		FrameTiming timing = (FrameTiming) this.target;
		Objects.requireNonNull(timing);
		if (display != null) {
			// The float refresh rate is promoted to double; at 60 Hz the period is 16,666,666 ns
			// and the offset is 16,666,666 × 80 / 100 = 13,333,332 ns.
			long refreshRate = (long) (1.0E9d / display.getRefreshRate());
			timing.vsyncPeriodNs = refreshRate;
			j = (refreshRate * 80) / 100;
		} else {
			timing.vsyncPeriodNs = -9223372036854775807L;
			j = -9223372036854775807L;
		}
		timing.vsyncOffsetNs = j;
	}

	@Override
	public void onViewBound(View view) {
	}

	/**
	 * Reads the holder's value field on every call, so later changes to it are seen.
	 */
	@Override
    public Object supply() {
		Object value = ((ValueHolder) this.target).value;
		return value;
	}

	@Override
	public int size() {
		Object obj = this.target;
		// A null map counts as size 0.
		return obj == null ? 0 : ((HashMap)obj).size();
	}

	@Override
	public Annotation get(Class cls) {
		Object obj = this.target;
		// The key is the annotation class, matching how mergeAnnotations fills the map.
		return obj == null ? null : (Annotation)((HashMap)obj).get(cls);
	}

	/**
	 * Returns true on the first type found; a null map or an empty array gives false.
	 */
	public boolean hasAnyAnnotation(Class[] clsArr) {
		if (this.target != null) {
			for (Class cls : clsArr) {
				if (((HashMap)this.target).containsKey(cls)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Posts the shared empty payload, so no event data goes with the notification.
	 */
	@Override
	public void notifyEvent() {
		((AdEventHub)this.target).getDispatcher().post(EmptyPayload.INSTANCE);
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 1:
				return this.target == null ? "[null]" : ((HashMap)this.target).toString();
			default:
				return super.toString();
		}
	}

	public boolean isDebugLoggable() {
		// Both the host's own switch and Android's DEBUG level for the logger's tag must allow
		// it; Log.isLoggable is skipped when the host switch is off.
		return ((measurement.MeasurementHost)this.target).isLoggingEnabled() && Log.isLoggable(((measurement.MeasurementHost)this.target).getLogger().getTag(), Log.DEBUG);
	}
}
