/*
 * Maps the redemptions list's current data source to the LiveData of its load state.
 */
package functions;

import androidx.arch.core.util.Function;

import app.paging.RedemptionDataSource;

public final class LoadStateMapper implements Function {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public Object apply(Object source) {
        return ((RedemptionDataSource) source).loadState;
    }
}
