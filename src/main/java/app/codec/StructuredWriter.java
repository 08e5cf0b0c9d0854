/*
 * Writes a name or a boolean and returns a writer, so calls can be chained.
 */
package app.codec;

import java.io.IOException;

public interface StructuredWriter {
    StructuredWriter writeName(String str) throws IOException;

    StructuredWriter writeBoolean(boolean value) throws IOException;
}
