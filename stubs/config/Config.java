// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package config;

public final class Config {
    public static final Config DEFAULT = new Config();
}
