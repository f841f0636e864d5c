/*
 * The listener a HashtagAdapter gets from HashtagSearchPresenter: it only wraps the presenter, which
 * a row's click handler takes back out to report the picked hashtag.
 */
package callbacks;

import search.HashtagAdapter;

public final class HashtagCallback implements HashtagAdapter.HashtagListener {
    public final Object target;

    public HashtagCallback(Object target) {
        this.target = target;
    }
}
