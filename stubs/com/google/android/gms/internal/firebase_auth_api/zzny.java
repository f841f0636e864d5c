/*
 * Stand-in for Firebase Auth's failure-with-credential result (sign-in SDK, not served): the
 * status, the credential to link later, and the account's email and tenant.
 */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.zze;

public class zzny {
    public final Status status;
    public final zze credential;
    public final String email;
    public final String tenantId;

    public zzny(Status status, zze credential, String email, String tenantId) {
        this.status = status;
        this.credential = credential;
        this.email = email;
        this.tenantId = tenantId;
    }
}
