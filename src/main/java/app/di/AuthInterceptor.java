/*
 * Runs on every call and may rebuild the request twice before passing it on through realChain.b,
 * first adding a bearer token from Preferences, then the API key held by ApiModule. Each rebuild
 * copies the URL, method, body and tags and swaps one header, so the steps stack and a request can
 * leave with both headers.
 */
package app.di;

import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.b0;
import jp.c0_2;
import jp.s_2;
import jp.t_2;
import jp.u_2;
import jp.z_2;

import prefs.Preferences;

public final class AuthInterceptor implements u_2 {
    public final ApiModule module;

    public AuthInterceptor(ApiModule module) {
        this.module = module;
    }

    @Override
    public final c0_2 a(u_2.a_2 chain) {
        ApiModule module = this.module;
        Objects.requireNonNull(module);

        op.f_2 realChain = (op.f_2) chain;
        z_2 request = realChain.f;

        // The token is read on each call, so a token saved or cleared later applies from the next
        // request on.
        String serverToken = Preferences.getString("server_token", null);
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing token skips
        // this block.
        if (!TextUtils.isEmpty(serverToken)) {
            // copies the request with the Authorization header replaced
            Objects.requireNonNull(request);
            new LinkedHashMap<>();
            t_2 url = request.b;
            String method = request.c;
            b0 body = request.e;
            Map tags;
            if (request.f.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = new LinkedHashMap<>(request.f);
            }
            s_2.a_2 authorizationHeaders = request.d.f();
            // Example: a stored token abc gives the header value Bearer abc.
            String value = "Bearer " + serverToken;
            s_2.b_2 headerChecks = s_2.b;
            headerChecks.a("Authorization");
            headerChecks.b(value, "Authorization");
            authorizationHeaders.d("Authorization");
            authorizationHeaders.b("Authorization", value);
            // The URL check follows the header work, so a request without a URL throws
            // IllegalStateException here and is never passed on.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            s_2 headers = authorizationHeaders.c();
            byte[] emptyBytes = kp.c_2.a;
            Map immutableTags;
            // Empty tags reuse the shared ko.l_2.a map; otherwise a fresh copy is wrapped
            // unmodifiable, so later changes to the tags map do not reach the new request.
            if (tags.isEmpty()) {
                immutableTags = ko.l_2.a;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            request = new z_2(url, method, headers, body, immutableTags);
        }

        // The API key is fixed when ApiModule is built, so unlike the token it never changes
        // between calls; this block works on the request as possibly rebuilt above.
        String apiKey = module.apiKey;
        if (!TextUtils.isEmpty(apiKey)) {
            // copies the request with the X-API-Key header replaced
            Objects.requireNonNull(request);
            new LinkedHashMap<>();
            t_2 url = request.b;
            String method = request.c;
            b0 body = request.e;
            Map tags;
            if (request.f.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = new LinkedHashMap<>(request.f);
            }
            s_2.a_2 apiKeyHeaders = request.d.f();
            s_2.b_2 headerChecks = s_2.b;
            headerChecks.a("X-API-Key");
            headerChecks.b(apiKey, "X-API-Key");
            apiKeyHeaders.d("X-API-Key");
            apiKeyHeaders.b("X-API-Key", apiKey);
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            s_2 headers = apiKeyHeaders.c();
            byte[] emptyBytes = kp.c_2.a;
            Map immutableTags;
            if (tags.isEmpty()) {
                immutableTags = ko.l_2.a;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            request = new z_2(url, method, headers, body, immutableTags);
        }

        // Passes the final request, rebuilt or not, down the chain and returns its response
        // unchanged.
        c0_2 response = realChain.b(request);
        return response;
    }
}
