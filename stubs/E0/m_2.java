// Stand-in for WorkManager's ListenableWorker.Result (shrinker-renamed).
package E0;

public abstract class m_2 {
}
