/*
 * Builds the ClientDatabase named client from the module's Context, setting the builder's h flag
 * and adding DatabaseModule's three migrations before b produces the instance cast to
 * ClientDatabase.
 */
package app.di;

import com.smile.android.data.dbs.ClientDatabase;

import inject.Container;
import inject.Factory;

import app.billing.b0;
import app.billing.y_2;

public final class DatabaseProvider implements Factory {
    public final DatabaseModule module;

    public DatabaseProvider(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        DatabaseModule module = this.module;

        b0.a_2 databaseBuilder = y_2
                .a(module.context, ClientDatabase.class, "client");
        databaseBuilder.h = true;
        // All three migrations are passed in one call, in FIRST, SECOND, THIRD order.
        databaseBuilder.a(DatabaseModule.FIRST_MIGRATION, DatabaseModule.SECOND_MIGRATION,
                DatabaseModule.THIRD_MIGRATION);
        return (ClientDatabase) databaseBuilder.b();
    }
}
