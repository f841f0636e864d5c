/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink (Google's link service, not served): the
 * short invite link a link task hands back; it is also the ShortDynamicLink of qg.c_2's name.
 */
package invites;

import android.net.Uri;

public class InviteResult implements qg.c_2 {
    private final Uri link;

    public InviteResult(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }

    @Override
    public Uri r0() {
        return link;
    }
}
