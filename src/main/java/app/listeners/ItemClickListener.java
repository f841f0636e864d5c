/*
 * Tap on a hashtag row of the search results: opens the grid of clips carrying that hashtag,
 * titled "#tag".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Hashtag;

import java.util.ArrayList;

/**
 * Built for each hashtag row. The adapter and kind are stored, but onClick reads only the hashtag.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Hashtag hashtag;
    public final int kind;

    public ItemClickListener(Object adapter, Hashtag hashtag, int kind) {
        this.adapter = adapter;
        this.hashtag = hashtag;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clips screen is given a list of hashtags under the "hashtags" key, so the single tag
        // is wrapped in a one-element list. For a tag named "cats", the list holds just "cats" and
        // the title becomes "#cats".
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(hashtag.name);
        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", hashtags);
        ((MainActivity) FragmentManager.findFragment(view).requireActivity()).openClips("#" + hashtag.name, params);
    }
}
