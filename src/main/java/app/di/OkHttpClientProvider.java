/*
 * Produces a configured x_2.a_2 builder rather than a finished client, so ImageLoaderProvider and
 * RetrofitProvider each build their own x_2 from it. Connect, read and write timeouts come from
 * TrimLimits in milliseconds. Pinning is added only when the ssl_pinning_enabled resource is true.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import com.smile.android.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.navigation.TrimLimits;

import inject.Container;
import inject.Factory;

import jp.x_2;

import pd.sg_2;

public final class OkHttpClientProvider implements Factory {
    public final OkHttpClientModule module;

    public OkHttpClientProvider(OkHttpClientModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        OkHttpClientModule module = this.module;
        Objects.requireNonNull(module);

        x_2.a_2 clientBuilder = new x_2.a_2();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Fields r, s and t receive the connect, read and write values in that order, each passed
        // through kp.c_2.b with the label timeout.
        clientBuilder.r = kp.c_2.b("timeout", TrimLimits.connectTimeoutMillis, unit);
        clientBuilder.s = kp.c_2.b("timeout", TrimLimits.readTimeoutMillis, unit);
        clientBuilder.t = kp.c_2.b("timeout", TrimLimits.writeTimeoutMillis, unit);

        Context context = module.context;

        Resources resources = context.getResources();
        boolean sslPinningEnabled = resources.getBoolean(R.bool.ssl_pinning_enabled);
        if (sslPinningEnabled) {
            String pattern = context.getString(R.string.ssl_pinning_domain);
            // Only one pin is read from resources, so the loop below yields a single entry pairing
            // the ssl_pinning_domain pattern with that pin.
            String[] pins = new String[] {context.getString(R.string.ssl_pinning_certificate)};
            ArrayList<jp.f_2.b_2> pinList = new ArrayList<>();
            sg_2.k(pattern, "pattern");
            for (int pin = 0; pin < pins.length; pin++) {
                String pin1 = pins[pin];
                pinList.add(new jp.f_2.b_2(pattern, pin1));
            }
            jp.f_2 pinner = new jp.f_2(ko.i_2.H0(pinList), null, 2);
            sg_2.d(pinner, clientBuilder.q);
            clientBuilder.q = pinner;
        }

        return clientBuilder;
    }
}
