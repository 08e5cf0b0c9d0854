// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

public final class LocalDocumentsView {
    public LocalDocumentsView(Object remoteCache, Object mutationQueue, Object overlayCache, Object indexManager) {}

    public void recalculateAndSaveOverlays(Object documents) {}
}
