/*
 * Stand-in for Google Play services' Task under its obfuscated name: the app's TaskHandle, with
 * the obfuscated accessors p (isSuccessful), l (getResult) and k (getException), and completion
 * listeners of the obfuscated f_2 kind.
 */
package ne;

import android.app.Activity;

public class l_2 extends tasks.TaskHandle {

    /** isSuccessful */
    public boolean p() {
        return isSuccessful();
    }

    /** getResult */
    public Object l() {
        return getResult();
    }

    /** getException */
    public Exception k() {
        return getException();
    }

    /** addOnCompleteListener */
    public l_2 c(Activity activity, f_2 listener) {
        addCompleteListener(activity, task -> listener.onComplete(this));
        return this;
    }
}
