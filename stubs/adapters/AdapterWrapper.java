/* Stand-in for the item-animation wrapper adapter under another name: see io.c_2 (hands every call on to the wrapped adapter). */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterWrapper extends io.c_2 {
    @SuppressWarnings("rawtypes")
    public AdapterWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
