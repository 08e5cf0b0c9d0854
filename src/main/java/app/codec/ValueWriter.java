/*
 * Writes typed values, each keyed by a FieldDescriptor, and returns a writer so calls can be
 * chained; every method may throw IOException.
 */
package app.codec;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter putBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ValueWriter putLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ValueWriter putInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ValueWriter putDouble(FieldDescriptor fieldDescriptor, double value) throws IOException;

    ValueWriter putObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
