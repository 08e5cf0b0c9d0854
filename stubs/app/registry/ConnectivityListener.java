// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package app.registry;

public final class ConnectivityListener {
    public ConnectivityListener(Object owner) {}
}
