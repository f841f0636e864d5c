/*
 * Stand-in for the autocomplete library's RecyclerView presenter under a renamed name. A subclass
 * supplies the results adapter (createAdapter) and runs a query (search); onItemClick hands the
 * picked item to the click listener of whoever shows the suggestions.
 */
package presenters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchPresenter<T> {
    public interface ClickListener<T> {
        void onClick(T item);
    }

    public final Context presenterContext;
    public ClickListener<T> clickListener;

    public SearchPresenter(Context context) {
        this.presenterContext = context;
    }

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void search(CharSequence query);

    public void setClickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void onItemClick(T item) {
        if (clickListener != null) {
            clickListener.onClick(item);
        }
    }
}
