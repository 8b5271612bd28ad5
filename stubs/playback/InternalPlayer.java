// Stand-in for ExoPlayer's ExoPlayerImpl (shrunk, not served by any registry): the playlist goes to the real player.
package playback;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import analytics.PlayerSession;
import bandwidth.ListenerHolder;
import bandwidth.ListenerRegistry;
import events.ListenerEvent;
import events.VideoSize;
import shuffle.ShuffleIndices;
import spatial.SpatializerManager;
import util.HandlerWrapper;

public class InternalPlayer {
    public final ExoPlayer exo;
    public AudioTrack sessionAudioTrack;
    public final NoisyManager noisyManager = new NoisyManager();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final PlaybackHandler playbackHandler;
    public final Listeners listeners = new Listeners();
    public final HandlerWrapper updateHandler = new HandlerWrapper(new Handler(Looper.getMainLooper()));
    public final ListenerRegistry bandwidthMeter = new ListenerHolder();
    public final PlayerSession session = new PlayerSession();
    public PlaybackInfo playbackInfo = new PlaybackInfo(new Timeline());
    public final Object trackSelector = new SpatializerManager();
    public Surface ownedSurface;
    public VideoSize videoSize = VideoSize.EMPTY;
    public final SourceFactory mediaSourceFactory = new SourceFactory();
    public final ArrayList mediaSourceHolders = new ArrayList();
    public int maskingWindowIndex = -1;
    public int pendingOperations;
    public ShuffleIndices shuffleOrder = new ShuffleIndices(new int[0], new Random());
    public boolean shuffleEnabled;
    public int repeatMode;
    public final Object window = new WindowHolder();
    public final PeriodHolder period = new PeriodHolder();

    public InternalPlayer(ExoPlayer exo) {
        this.exo = exo;
        playbackHandler = new PlaybackHandler(exo);
    }

    public static class NoisyManager {
        public void disable() {
        }
    }

    public static class Listeners {
        public void sendEvent(int event, ListenerEvent listenerEvent) {
        }

        public void release() {
        }
    }

    public static class SourceFactory {
        public Object createMediaSource(MediaItemContainer item) {
            return MediaItem.fromUri(item.localConfiguration.uri);
        }
    }

    public void checkThread() {
        if (Looper.myLooper() != exo.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /**
     * Ignores info and returns the real player's current item, unlike ExoPlayer, which reads the
     * index from info's timeline.
     */
    public int currentWindowIndex(PlaybackInfo info) {
        return exo.getCurrentMediaItemIndex();
    }

    public long getCurrentPosition() {
        return exo.getCurrentPosition();
    }

    /** Keeps the media items as the playlist and gives them to the real player at the same index. */
    public ArrayList addMediaSourceHolders(int index, List sources) {
        mediaSourceHolders.addAll(index, sources);
        exo.addMediaItems(index, sources);
        return new ArrayList(sources);
    }

    /**
     * periodPosition is ignored and only the state and timeline are copied, unlike ExoPlayer,
     * which also sets the period and position from it.
     */
    public PlaybackInfo maskTimeline(PlaybackInfo info, Timeline timeline, Pair periodPosition) {
        PlaybackInfo masked = info.withState(info.state);
        masked.timeline = timeline;
        return masked;
    }

    public Pair periodPositionFor(Timeline timeline, int windowIndex, long positionMs) {
        return Pair.create(windowIndex, positionMs);
    }

    /**
     * Only stores info, while ExoPlayer also notifies listeners of the changes here.
     */
    public void updatePlaybackInfo(PlaybackInfo info, int operationAcks, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        playbackInfo = info;
    }

    public long currentPositionUsFor(PlaybackInfo info) {
        return info.positionUs;
    }

    public long contentPositionFor(PlaybackInfo info) {
        return info.positionUs / 1000;
    }

    public void removeSurfaceCallbacks() {
    }
}
