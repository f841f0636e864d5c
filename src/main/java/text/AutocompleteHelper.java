/*
 * Suggests @usernames and #hashtags while a comment or message is typed: when the word at the
 * cursor starts with the trigger character, the search presenter (UserSearchPresenter or
 * HashtagSearchPresenter) looks it up and its results are listed in a popup under the field;
 * picking one completes the word.
 */
package text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.android.data.models.Hashtag;
import com.smile.android.data.models.User;

import java.util.function.Function;

import presenters.SearchPresenter;
import search.HashtagSearchPresenter;
import search.UserSearchPresenter;

public final class AutocompleteHelper {

    private AutocompleteHelper() {
    }

    public static void attachMentions(Context context, EditText input) {
        attach(input, '@', new UserSearchPresenter(context), (User user) -> user.username);
    }

    public static void attachHashtags(Context context, EditText input) {
        attach(input, '#', new HashtagSearchPresenter(context), (Hashtag hashtag) -> hashtag.name);
    }

    static <T> void attach(EditText input, char trigger, SearchPresenter<T> presenter, Function<T, String> word) {
        RecyclerView list = new RecyclerView(input.getContext());
        list.setLayoutManager(new LinearLayoutManager(input.getContext()));
        RecyclerView.Adapter<?> adapter = presenter.createAdapter();
        list.setAdapter(adapter);
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The results arrive later: the popup shows once there are some for the word being typed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() > 0 && typed(input, trigger) != null && !popup.isShowing()) {
                    popup.showAsDropDown(input);
                }
            }
        });
        presenter.setClickListener(item -> {
            int end = input.getSelectionEnd();
            input.getText().replace(wordStart(input.getText(), end), end, trigger + word.apply(item) + " ");
            popup.dismiss();
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = typed(input, trigger);
                if (query == null) {
                    popup.dismiss();
                } else {
                    presenter.search(query);
                }
            }
        });
    }

    /** The word at the cursor without its trigger, or null when it doesn't start with the trigger. */
    static String typed(EditText input, char trigger) {
        CharSequence text = input.getText();
        int end = input.getSelectionEnd();
        int begin = end < 0 ? end : wordStart(text, end);
        if (begin < 0 || end - begin < 2 || text.charAt(begin) != trigger) {
            return null;
        }
        return text.subSequence(begin + 1, end).toString();
    }

    static int wordStart(CharSequence text, int end) {
        int begin = end;
        while (begin > 0 && !Character.isWhitespace(text.charAt(begin - 1))) {
            begin--;
        }
        return begin;
    }
}
