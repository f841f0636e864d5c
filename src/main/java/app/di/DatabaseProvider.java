/*
 * Builds the ClientDatabase named client from the module's Context, allowing main-thread queries
 * and adding DatabaseModule's three migrations before build produces the instance cast to
 * ClientDatabase.
 */
package app.di;

import com.smile.android.data.dbs.ClientDatabase;

import inject.Container;
import inject.Factory;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DatabaseProvider implements Factory {
    public final DatabaseModule module;

    public DatabaseProvider(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        DatabaseModule module = this.module;

        RoomDatabase.Builder<ClientDatabase> databaseBuilder = Room
                .databaseBuilder(module.context, ClientDatabase.class, "client");
        databaseBuilder.allowMainThreadQueries();
        // All three migrations are passed in one call, in FIRST, SECOND, THIRD order.
        databaseBuilder.addMigrations(DatabaseModule.FIRST_MIGRATION, DatabaseModule.SECOND_MIGRATION,
                DatabaseModule.THIRD_MIGRATION);
        return databaseBuilder.build();
    }
}
