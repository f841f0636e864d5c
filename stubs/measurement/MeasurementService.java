/*
 * Stand-in for Google Analytics for Firebase's measurement service (analytics SDK, not served): told
 * of an app launch.
 */
package measurement;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

public interface MeasurementService {
    void notifyAppLaunch(zzp appInfo) throws RemoteException;
}
