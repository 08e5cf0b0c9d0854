// Stand-in for TrackedReference (Glide active-resources internals; declared only so the merged classes compile).
package app.remote2;

public class TrackedReference {
}
