/*
 * Stand-in for AndroidX ViewModelStore under its obfuscated name, over a real ViewModelStore
 * (new e0_2(getViewModelStore())): a is its model map, read and written through the store.
 */
package androidx.lifecycle;

public class e0_2 {
    public final ViewModelStore store;
    public final Models a;

    public e0_2(ViewModelStore store) {
        this.store = store;
        this.a = new Models();
    }

    public final class Models {
        public c0_2 get(String key) {
            ViewModel model = store.get(key);
            return model instanceof c0_2 ? (c0_2) model : null;
        }

        /** Stores model under key. The store itself clears a model it replaces, so null is returned. */
        public c0_2 put(String key, c0_2 model) {
            store.put(key, model);
            return null;
        }
    }
}
