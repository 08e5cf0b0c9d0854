// Stand-in for Firebase Remote Config (not served on Maven Central): a server-side failure.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    public FirebaseRemoteConfigServerException(String message) {
        super(message);
    }
}
