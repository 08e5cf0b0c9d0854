// Stand-in for Glide's multi model-loader factory under this name (the real one is generic).
package loaders;

public interface MultiModelLoaderFactory {
    ModelLoader build(Class<?> modelClass, Class<?> dataClass);
}
