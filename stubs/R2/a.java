// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package R2;

public final class a {
    public a(long expiresAt, Object sessionData, Object featureFlags, double onDemandBackoffBase, double onDemandUploadRate, int cacheDuration) {}
}
