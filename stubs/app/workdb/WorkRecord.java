// Stand-in for a WorkManager entity base (renamed by the shrinker).
package app.workdb;

public class WorkRecord {
}
