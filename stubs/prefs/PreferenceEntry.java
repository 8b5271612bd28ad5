// Stand-in for WorkManager's Preference entity (renamed by the shrinker).
package prefs;

import app.workdb.WorkRecord;

public final class PreferenceEntry extends WorkRecord {
    public PreferenceEntry(String key, long value) {
    }
}
