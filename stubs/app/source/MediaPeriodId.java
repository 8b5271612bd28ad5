// Stand-in for ExoPlayer's source.MediaPeriodId (shrunk, not served by any registry).
package app.source;

public final class MediaPeriodId {
    public final Object periodUid;
    public long windowSequenceNumber = -1;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    /**
     * Always copies, whereas ExoPlayer returns the same id when the uid is equal.
     */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        MediaPeriodId copy = new MediaPeriodId(newPeriodUid);
        copy.windowSequenceNumber = windowSequenceNumber;
        return copy;
    }
}
