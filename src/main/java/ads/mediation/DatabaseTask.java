/*
 * Carries three values for a single database callback. zza_3 receives a SQLiteDatabase and hands
 * it, with the URI string and the v40 callback, to store.b as an h01, then returns null at once.
 */
package ads.mediation;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import nc.k_2;

import pd.ch1;
import pd.h01;
import pd.i01;
import pd.v40;

public final class DatabaseTask implements d_2, ch1 {
    public final Object store;
    public final Object adapter;
    public final Object tableName;
    public DatabaseTask(i01 store, v40 adapter, String tableName) {
        this.store = store;
        this.adapter = adapter;
        this.tableName = tableName;
    }
    /**
     * The fields are crossed here, and zza_3 casts store to i01, so on an instance from this
     * constructor that call throws ClassCastException.
     */
    public DatabaseTask(CustomEventAdapter customEventAdapter, CustomEventAdapter otherAdapter, k_2 listener) {
        this.adapter = customEventAdapter;
        this.store = otherAdapter;
        this.tableName = listener;
    }
    @Override
    public Object zza_3(Object obj) {
        i01 store = (i01) this.store; v40 callback = (v40) this.adapter; String uri = (String) this.tableName; SQLiteDatabase database = (SQLiteDatabase) obj; store.b.execute(new h01(database, uri, callback));
        return null;
    }
}
