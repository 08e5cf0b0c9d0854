// Stand-in for Firebase Analytics measurement settings (package-private in the served jar).
package config;

public class Settings {
}
