/*
 * Maps an argument according to the instance's kind: kind 0 reads a database's path, kind 1 turns
 * a failure into a StoreUnavailableException, and any other kind reads a UserSource's load state.
 * Separately, extract reports the device form factor as a short string.
 */
package app.billing;

import android.content.Context;
import android.os.Build;

import app.paging.UserSource;
import db.SqlDatabase;
import failures.StoreUnavailableException;
import functions.Mapper;
import persistence.LocalStore;
import versions.VersionComponent;

public final class ContextFunction implements Mapper, LocalStore.Step, VersionComponent.Extractor {
    public static final ContextFunction pathGetter = new ContextFunction(0);
    public final int kind;
    public static final ContextFunction valueGetter = new ContextFunction(2);
    public static final ContextFunction valueGetterAlt = new ContextFunction(3);
    public static final ContextFunction valueGetterFallback = new ContextFunction(4);

    public ContextFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return ((SqlDatabase) obj).getPath();
        }
        if (i == 1) {
            // The original throwable is kept as the cause, and this branch never returns normally.
            Throwable th = (Throwable) obj;
            throw new StoreUnavailableException("Timed out while trying to open db.", th);
        } else {
            return ((UserSource) obj).loadState;
        }
    }

    // Names the device form factor from the system features it declares.
    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Features are checked in the order television, watch, automotive, embedded, so the first
        // match wins; automotive is checked only from API 23 and embedded only from API 26, and an
        // empty string means none matched.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }
}
