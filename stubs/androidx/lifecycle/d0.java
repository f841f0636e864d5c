/*
 * Stand-in for AndroidX ViewModelProvider under its obfuscated name: a(modelClass) hands on to
 * androidx.lifecycle.ViewModelProvider.get. b_2 is its Factory, e_2 OnRequeryFactory (a is
 * onRequery) and c_2 KeyedFactory (b is create(key, modelClass)).
 */
package androidx.lifecycle;

public class d0 {
    public final ViewModelProvider provider;

    public d0(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public d0(ViewModelStoreOwner owner, b_2 factory) {
        provider = new ViewModelProvider(owner, asFactory(factory));
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return provider.get(modelClass);
    }

    /** The factory as an AndroidX ViewModelProvider.Factory. */
    public static ViewModelProvider.Factory asFactory(b_2 factory) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) factory.create((Class) modelClass);
            }
        };
    }

    public interface b_2 {
        <T extends c0_2> T create(Class<T> modelClass);
    }

    public abstract static class e_2 {
        public void a(c0_2 viewModel) {
        }
    }

    public abstract static class c_2 extends e_2 implements b_2 {
        public abstract <T extends c0_2> T b(String key, Class<T> modelClass);

        @Override
        public <T extends c0_2> T create(Class<T> modelClass) {
            throw new UnsupportedOperationException("create(String, Class) must be called on a keyed factory");
        }
    }
}
