/* Stand-in for AndroidX MutableLiveData under its obfuscated name: hands on to androidx.lifecycle.MutableLiveData. */
package androidx.lifecycle;

public class s_2<T> extends MutableLiveData<T> {

    public s_2() {
        super();
    }

    public s_2(T value) {
        super(value);
    }

    /** postValue: safe from any thread, delivered on the main thread. */
    public void j(T value) {
        postValue(value);
    }

    /** setValue: main thread only. */
    public void l(T value) {
        setValue(value);
    }

    /** getValue. */
    public T d() {
        return getValue();
    }

    /** observe. */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
