// Stand-in for WorkManager's WorkSpec (shrinker-renamed).
package N0;

public final class i {
}
