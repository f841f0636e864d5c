/* Stand-in for AndroidX ViewModel under its obfuscated name: hands on to androidx.lifecycle.ViewModel (onCleared is opened for the app's inlined store lookups). */
package androidx.lifecycle;

public abstract class c0_2 extends ViewModel {

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
