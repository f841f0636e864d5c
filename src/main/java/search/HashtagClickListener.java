/*
 * Click handler for one hashtag row: it keeps the adapter and the row's hashtag. On click it casts
 * the adapter's listener to HashtagCallback to reach the presenter and passes that hashtag.
 */
package search;

import android.view.View;

import com.smile.android.data.models.Hashtag;

import callbacks.HashtagCallback;

public final class HashtagClickListener implements View.OnClickListener
{
	public final HashtagAdapter adapter;
	public final Hashtag hashtag;

	public HashtagClickListener(HashtagAdapter adapter, Hashtag hashtag)
	{
		this.adapter = adapter;
		this.hashtag = hashtag;
	}

	@Override
	public void onClick(View view)
	{
		// the adapter's listener wraps the presenter that handles the selection
		((HashtagSearchPresenter) ((HashtagCallback) adapter.listener).target).onItemClick(hashtag);
	}
}
