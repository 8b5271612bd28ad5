// Stand-in for a Google Mobile Ads config component (not served by any registry).
package config;

public class ConfigStore {
}
