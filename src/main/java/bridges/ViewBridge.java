package bridges;

/** A dialog seen from its rows: the view that holds it and the connection state it shows. */
public interface ViewBridge {
    /**
     * Typed Object, so callers cast to the type they expect.
     */
    Object getParent();

    Object getState();
}
