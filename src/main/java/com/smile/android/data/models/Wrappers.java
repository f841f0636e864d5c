/*
 * The envelopes the server wraps its JSON replies in: Single holds one object under "data",
 * Collection and its paged form Paginated hold a list under "data" (paging metadata that the app
 * doesn't read is skipped).
 */
package com.smile.android.data.models;

import java.util.List;

public class Wrappers {

    public static class Single<T> {
        public T data;
    }

    public static class Collection<T> {
        public List<T> data;
    }

    public static class Paginated<T> extends Collection<T> {
    }
}
