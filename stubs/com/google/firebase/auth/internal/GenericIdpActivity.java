// Stand-in for Firebase Auth's identity-provider activity (internal, not served).
package com.google.firebase.auth.internal;

public final class GenericIdpActivity {
    public static final Object c = new Object();
}
