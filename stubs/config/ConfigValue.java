// Stand-in for the firebase-sessions settings value type (not served) that SessionData hands out.
package config;

public class ConfigValue {
}
