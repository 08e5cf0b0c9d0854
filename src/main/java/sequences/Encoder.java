/*
 * Declares one abstract method that takes a continuation and an object to encode.
 */
package sequences;

import coroutines.Continuation2;

public abstract class Encoder {
    public abstract void encode(Continuation2 continuation, Object obj);
}
