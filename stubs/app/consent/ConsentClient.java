// Stand-in for Play services' AppSet client (not served by any registry).
package app.consent;

import android.content.Context;

import app.consentdata.ConsentDefaults;
import app.tasks.ResultTask;

public final class ConsentClient {
    public ConsentClient(Context context, ConsentDefaults defaults) {
    }

    // There is no Play services here, so the answer never comes.
    public ResultTask requestInfo() {
        return new ResultTask();
    }
}
