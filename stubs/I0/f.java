// Stand-in for a library interface under the shrunk name SocketAdapter implements (not in any served jar): the members it overrides.
package I0;

import android.util.JsonWriter;

import java.io.IOException;

public interface f {
    Object v();

    void k(JsonWriter writer) throws IOException;
}
