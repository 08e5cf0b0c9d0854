// Stand-in for Firebase Auth (not served on Maven Central): a signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public final class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** The user's sign-in provider record; a local anonymous user has none. */
    public Object getProviderData() {
        // Null here; Firebase Auth returns a list, never null.
        return null;
    }

    /** A reCAPTCHA token for a password sign-in; no reCAPTCHA service answers here. */
    public Task<Object> fetchRecaptchaToken(String password, boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
    }
}
