/*
 * Maps the received-gifts list's current data source to the LiveData of its load state.
 */
package app.mappers;

import androidx.arch.core.util.Function;

import app.paging.GiftDataSource;

public final class StateMappers implements Function {
    public static final StateMappers LOAD_STATE = new StateMappers();

    @Override
    public Object apply(Object source) {
        return ((GiftDataSource) source).loadState;
    }
}
