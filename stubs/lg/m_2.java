/*
 * Stand-in for Firebase Auth's PhoneAuthProvider.OnVerificationStateChangedCallbacks under its
 * obfuscated name: b code sent, c verification completed with a credential, d verification
 * failed.
 */
package lg;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public abstract class m_2 {
    public void b(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
    }

    public abstract void c(PhoneAuthCredential credential);

    public abstract void d(hg.e_2 exception);
}
