/*
 * Mapping function that pulls the loadState field out of a data source: the shared instance with
 * kind 0 expects a UserDataSource, and any other kind expects a HashtagDataSource.
 */
package app.ui2;

import androidx.arch.core.util.Function;

import app.paging.HashtagDataSource;
import app.paging.UserDataSource;

public final class FieldExtractor implements Function {
    public static final FieldExtractor userLoadState = new FieldExtractor(0);
    public static final FieldExtractor hashtagLoadState = new FieldExtractor(1);
    public final int kind;

    public FieldExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws if the object passed does not match the kind.
        switch (this.kind) {
            case 0:
                return ((UserDataSource) obj).loadState;
            default:
                return ((HashtagDataSource) obj).loadState;
        }
    }
}
