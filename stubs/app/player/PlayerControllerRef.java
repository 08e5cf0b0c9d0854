// Stand-in for a media player-control view (library internal under this name, not in any served jar).
package app.player;

import android.view.View;

public class PlayerControllerRef {
    public void reset() {}

    public View timeView() {
        return null;
    }
}
