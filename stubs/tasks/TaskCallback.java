// Stand-in for a Google Mobile Ads task callback (not served by any registry).
package tasks;

public interface TaskCallback {
}
