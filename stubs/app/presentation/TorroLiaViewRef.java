// Stand-in for an observable-property owner of a library (internal under this name, not in any served jar).
package app.presentation;

public class TorroLiaViewRef {
    public static class State {
        public Object callback;
    }

    public final State state = new State();
    public Object callback;
}
