// Stand-in for WorkManager's ListenableWorker.Result.Retry (shrinker-renamed).
package E0;

public final class k_2 extends m_2 {
}
