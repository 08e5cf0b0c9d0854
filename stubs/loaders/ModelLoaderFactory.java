// Stand-in for Glide's model-loader factory under this name (the real one is generic).
package loaders;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory factory);
}
