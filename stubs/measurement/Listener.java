// Stand-in for a Firebase Analytics measurement interface (package-private in the served jar): the members LearnCallbackHolder implements.
package measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import config.Settings;

public interface Listener {
    Context getContext();

    Clock getClock();

    Settings getSettings();

    Cache getCache();

    Queue2 getQueue();
}
