// Stand-in for WorkManager's ListenableWorker.Result.Failure (shrinker-renamed).
package E0;

public final class j_2 extends m_2 {
}
