/*
 * Stand-in for Google Mobile Ads' mediation adapter listener under its obfuscated name (ad SDK, not
 * served): P3, B4 and h0 report a failed load as an error, a code with message, and a code.
 */
package pd;

import android.os.RemoteException;

public interface rx {
    void P3(fc.a_2 error) throws RemoteException;

    void B4(int code, String message) throws RemoteException;

    void h0(int code) throws RemoteException;
}
