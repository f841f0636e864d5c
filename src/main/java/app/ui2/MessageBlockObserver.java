/*
 * Plays two separate roles, chosen by which interface is called. As a progress listener it works
 * with a player slider fragment and a Runnable target, and as an observer it works with the
 * messages fragment and a TextView label. Both fields are untyped and cast inside each method.
 * Each instance must therefore be built with the pair that matches the callback it will receive.
 */
package app.ui2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.smile.android.R;
import com.smile.android.data.models.User;
import com.smile.android.fragments.MessagesFragment;
import com.smile.android.fragments.PlayerSliderFragment;
import tn.ProgressListener;

public final class MessageBlockObserver implements Observer, ProgressListener {
    public final Object fragment;
    public final Object target;

    public MessageBlockObserver(Fragment fragment, Object target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onProgress(Object obj) {
        PlayerSliderFragment fragment = (PlayerSliderFragment) this.fragment;
        Runnable runnable = (Runnable) this.target;
        // Advance the slider once every interval ticks
        if (fragment.playback.tickCount++ >= fragment.viewModel.slider.getInterval()) {
            // The check reads the count before it increments, so with an interval of 3 the
            // callbacks that see 0, 1 and 2 only count up. The fourth sees 3, resets the counter
            // to 0 and posts the runnable 250 ms later.
            fragment.playback.tickCount = 0;
            fragment.handler.postDelayed(runnable, 250L);
        }
    }

    @Override
    public void onChanged(Object obj) {
        MessagesFragment fragment = (MessagesFragment) this.fragment;
        TextView label = (TextView) this.target;
        com.smile.android.data.models.Thread thread = (com.smile.android.data.models.Thread) obj;
        // A null thread skips everything below and falls through to hiding the label.
        if (thread != null) {
            User user = thread.user;
            boolean blocked = user.blocked;
            String unblock;
            String message;
            SpannableString text;
            // The user's two flags give four cases. Both set shows the mutual message with an
            // unblock link, and only blocked shows a plain message with no link. Only blocking
            // shows the one-sided message with a link, and neither hides the label.
            if (blocked && user.blocking) {
                unblock = fragment.getString(R.string.unblock_label);
                message = fragment.getString(R.string.message_blocking_both, unblock);
                text = new SpannableString(message);
            } else {
                if (blocked) {
                    label.setText(R.string.message_blocked);
                    label.setVisibility(View.VISIBLE);
                    return;
                }
                if (!user.blocking) {
                    label.setVisibility(View.GONE);
                    return;
                }
                unblock = fragment.getString(R.string.unblock_label);
                message = fragment.getString(R.string.message_blocking, unblock);
                text = new SpannableString(message);
            }
            ClickableSpan span = fragment.blockSpan;
            // The formatted message must contain the unblock label, so that its start index plus
            // its length marks exactly that word for the clickable span.
            int start = message.indexOf(unblock);
            int endStart = message.indexOf(unblock);
            text.setSpan(span, start, unblock.length() + endStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps on the label would not reach the ClickableSpan.
            label.setMovementMethod(LinkMovementMethod.getInstance());
            label.setText(text, TextView.BufferType.SPANNABLE);
            label.setVisibility(View.VISIBLE);
            return;
        }
        label.setVisibility(View.GONE);
    }
}
