// Stand-in for a kotlin-reflect class id under a shrunk name (the visitor passes it through only).
package names;

public final class ReflectionCache {
}
