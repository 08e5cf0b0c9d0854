/*
 * Lists three stub styles, BLOCKING, FUTURE and ASYNC, in that ordinal order.
 */
package app.rpc;

public enum StubType {
    BLOCKING,
    FUTURE,
    ASYNC
}
