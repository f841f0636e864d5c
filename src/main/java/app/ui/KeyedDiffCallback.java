/*
 * Decides list item identity and content equality for RecyclerView diffing by comparing keys
 * pulled from each item by a caller-supplied extractor.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Objects;

public class KeyedDiffCallback<T> extends androidx.recyclerview.widget.DiffUtil.ItemCallback<T> {

    public final KeyExtractor<T> keyExtractor;

    public KeyedDiffCallback(KeyExtractor<T> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // Objects.equals treats two null keys as the same item.
        return Objects.equals(keyExtractor.extractKey(oldItem), keyExtractor.extractKey(newItem));
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        Object oldItemKey = keyExtractor.extractKey(oldItem);
        Object newItemKey = keyExtractor.extractKey(newItem);
        // Integer keys compare by value, so 7 and 7 match but 7 and "7" do not; any other key is
        // cast to String and compared null-safely by TextUtils.equals.
        if (oldItemKey instanceof Integer) {
            return newItemKey instanceof Integer && ((Integer) oldItemKey).intValue() == ((Integer) newItemKey).intValue();
        } else {
            return TextUtils.equals((String) oldItemKey, (String) newItemKey);
        }
    }

    public interface KeyExtractor<T> {

        Object extractKey(T item);

    }

}
