/*
 * Takes two values and may fail with an IOException.
 */
package app.codec;

import java.io.IOException;

public interface IoBiConsumer {
    void accept(Object obj, Object obj2) throws IOException;
}
