// Stand-in for a Firebase Analytics measurement component (package-private in the served jar).
package measurement;

public class Cache {
}
