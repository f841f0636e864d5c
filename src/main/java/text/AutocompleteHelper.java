/*
 * Suggests @usernames and #hashtags while a comment or message is typed: when the word at the
 * cursor starts with the trigger character, the matching users (GET users?q) or hashtags
 * (GET hashtags?q) are listed in a popup under the field, and picking one completes the word.
 */
package text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Hashtag;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;

public final class AutocompleteHelper {

    private AutocompleteHelper() {
    }

    public static void attachMentions(Context context, EditText input) {
        attach(context, input, '@');
    }

    public static void attachHashtags(Context context, EditText input) {
        attach(context, input, '#');
    }

    public static void attach(Context context, EditText input, char trigger) {
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAnchorView(input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int end = input.getSelectionEnd();
                int begin = wordStart(s, end);
                if (end < 0 || begin >= end || s.charAt(begin) != trigger || end - begin < 2) {
                    popup.dismiss();
                    return;
                }
                String query = s.subSequence(begin + 1, end).toString();
                ApiService api = MainApplication.serviceRegistry.get(ApiService.class);
                if (trigger == '@') {
                    api.searchUsers(query, 1).enqueue(new Results<User>(popup, input, begin, end, trigger) {
                        @Override
                        String word(User user) {
                            return user.username;
                        }
                    });
                } else {
                    api.searchHashtags(query, 1).enqueue(new Results<Hashtag>(popup, input, begin, end, trigger) {
                        @Override
                        String word(Hashtag hashtag) {
                            return hashtag.name;
                        }
                    });
                }
            }
        });
    }

    static int wordStart(CharSequence text, int end) {
        int begin = end;
        while (begin > 0 && !Character.isWhitespace(text.charAt(begin - 1))) {
            begin--;
        }
        return begin;
    }

    /** Shows one page of suggestions; picking one replaces the typed word. */
    abstract static class Results<T> implements oq.d_2<Wrappers.Paginated<T>> {
        final ListPopupWindow popup;
        final EditText input;
        final int begin;
        final int end;
        final char trigger;

        Results(ListPopupWindow popup, EditText input, int begin, int end, char trigger) {
            this.popup = popup;
            this.input = input;
            this.begin = begin;
            this.end = end;
            this.trigger = trigger;
        }

        abstract String word(T item);

        @Override
        public void i(oq.b_2<Wrappers.Paginated<T>> call, oq.a0_2<Wrappers.Paginated<T>> response) {
            if (response == null || !response.a() || response.b == null || response.b.data == null || response.b.data.isEmpty()) {
                popup.dismiss();
                return;
            }
            List<String> words = new ArrayList<>();
            for (T item : response.b.data) {
                words.add(trigger + word(item));
            }
            popup.setAdapter(new ArrayAdapter<>(input.getContext(), android.R.layout.simple_list_item_1, words));
            popup.setOnItemClickListener((parent, view, position, id) -> {
                Editable text = input.getText();
                if (end <= text.length()) {
                    text.replace(begin, end, words.get(position) + " ");
                }
                popup.dismiss();
            });
            popup.show();
        }

        @Override
        public void d(oq.b_2<Wrappers.Paginated<T>> call, Throwable t) {
            popup.dismiss();
        }
    }
}
