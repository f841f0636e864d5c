/*
 * Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks under its obfuscated name; a Google
 * service, not served). Resolving the dynamic link of an intent finds none: the success listener
 * is called at once with a null link. A link built to share is not shortened.
 */
package qg;

import android.content.Intent;
import android.net.Uri;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** Called with the link the intent carried, or null when it carried none. */
    public interface OnLinkListener {
        void onSuccess(Uri link);
    }

    /** getInstance */
    public static a_2 c() {
        return INSTANCE;
    }

    /** getDynamicLink */
    public LinkTask b(Intent intent) {
        return new LinkTask();
    }

    /** createDynamicLink */
    public LinkBuilder a() {
        return new LinkBuilder();
    }

    /**
     * DynamicLink.Builder: without Google's link service the "short" link is the link itself, and
     * the task that builds it has finished when it is handed out.
     */
    public static class LinkBuilder {
        Uri link;

        public LinkBuilder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public ne.l_2 buildShortDynamicLink() {
            ne.l_2 task = new ne.l_2();
            task.succeed(new invites.InviteResult(link));
            return task;
        }
    }

    public static class LinkTask {
        /** addOnSuccessListener */
        public LinkTask d(OnLinkListener listener) {
            listener.onSuccess(null);
            return this;
        }
    }
}
