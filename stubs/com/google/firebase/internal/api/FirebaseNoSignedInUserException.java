// Stand-in for a Firebase internal exception (not served): no user is signed in.
package com.google.firebase.internal.api;

public class FirebaseNoSignedInUserException extends Exception {
    public FirebaseNoSignedInUserException(String message) {
        super(message);
    }
}
