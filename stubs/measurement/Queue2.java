// Stand-in for a Firebase Analytics measurement queue (package-private in the served jar).
package measurement;

public class Queue2 {
    public void flushPending() {
    }
}
