// Stand-in for kotlin.coroutines.Continuation under the name the key handler's Java code uses.
package app.action;

public interface ActionContinuation extends kotlin.coroutines.Continuation<kotlin.Unit> {
}
