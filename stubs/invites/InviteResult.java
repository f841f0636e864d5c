/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink (Google's link service, not served): the
 * short invite link a link task hands back.
 */
package invites;

import android.net.Uri;

public class InviteResult {
    private final Uri link;

    public InviteResult(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
