// Stand-in for Play services' AppSetIdClient (not served by any registry).
package app.async;

import app.tasks.ResultTask;

public interface ResultSource {
    ResultTask getFutureResult();
}
