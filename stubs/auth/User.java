// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package auth;

public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
