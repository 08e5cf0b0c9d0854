// Stand-in for Google Sign-In's account storage (not served): keeps nothing.
package app.multiplex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInStorage {
    private static SignInStorage instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private SignInStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) instance = new SignInStorage(context.getApplicationContext());
        return instance;
    }

    /**
     * Does nothing in this stub; Google Sign-In's storage loads the saved account from these
     * preferences.
     */
    public void restoreAccount() {}

    public void restoreOptions() {}
}
