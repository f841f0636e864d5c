/*
 * Stand-in for AndroidX ViewModelProvider's nested factory types under their obfuscated names
 * (the app calls ViewModelProvider itself): b_2 is its Factory, e_2 OnRequeryFactory (a is
 * onRequery) and c_2 KeyedFactory (b is create(key, modelClass)).
 */
package androidx.lifecycle;

public class d0 {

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
