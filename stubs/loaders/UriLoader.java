// Stand-in for Glide's URI loader under this name.
package loaders;

public final class UriLoader implements ModelLoader {
    public UriLoader(LocalUriFetcherFactory factory) {}
}
