// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package io;

import java.io.InputStream;

public final class StreamHandler {
    private StreamHandler() {}

    public static void handle(InputStream stream) {}
}
