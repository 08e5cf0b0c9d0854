// Stand-in for Glide's model loader under this name (the real one is generic).
package loaders;

public interface ModelLoader {}
