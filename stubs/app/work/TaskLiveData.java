/*
 * Stand-in for LiveData with its obfuscated member f (observe), as the decompiled callers of the
 * work stand-ins use it.
 */
package app.work;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class TaskLiveData<T> extends MediatorLiveData<T> {

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
