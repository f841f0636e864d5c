/*
 * Stand-in for LiveData under a renamed name: the MediatorLiveData through which the work
 * stand-ins deliver their results.
 */
package app.work;

import androidx.lifecycle.MediatorLiveData;

public class TaskLiveData<T> extends MediatorLiveData<T> {
}
