/*
 * One click listener serving three screens, chosen by kind. 0 posts a comment from
 * CommentsFragment, 1 opens a Discover section, and any other value sends a message in
 * MessagesFragment. target and input are cast to the types each kind expects, so a mismatched pair
 * throws ClassCastException on click.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.smile.android.R;
import com.smile.android.data.models.ClipSection;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.fragments.MessagesFragment;

public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    public final Object input;
    public final int kind;

    public MultiClickListener(Object target, Object v, int id) {
        this.kind = id;
        this.target = target;
        this.input = v;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0:
                CommentsFragment fragment = ((CommentsFragment) target);
                EditText editText = (EditText) input;
                // A logged-out user gets a toast and the typed text stays in the field.
                if (!fragment.mainViewModel.isLoggedIn()) {
                    Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
                } else {
                    Editable body = editText.getText();
                    if (!TextUtils.isEmpty(body)) {
                        fragment.postComment(body);

                        // The field is cleared only after a post; empty text does nothing, so a
                        // blank comment is never posted.
                        editText.setText(null);
                    }
                }
                break;
            case 1:
                DiscoverFragment.SectionAdapter adapter = (DiscoverFragment.SectionAdapter) target;
                DiscoverFragment.openSection(adapter.fragment, ((ClipSection) input).name, ((ClipSection) input).id);
                break;
            default:
                MessagesFragment fragment1 = (MessagesFragment) target;
                EditText editText1 = (EditText) input;

                com.smile.android.data.models.Thread thread = fragment1.viewModel.thread.getValue();

                // Sending is skipped silently while no thread is loaded or the thread's user is
                // flagged blocked or blocking; the typed text is kept.
                if (thread != null && !thread.user.blocked && !thread.user.blocking) {
                    Editable body = editText1.getText();
                    if (!TextUtils.isEmpty(body)) {
                        fragment1.sendMessage(body);
                        editText1.setText(null);
                    }
                }

                break;
        }
    }
}
