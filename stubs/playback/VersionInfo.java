// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (shrunk, not served by any registry).
package playback;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.util.HashSet;

public class VersionInfo {
    public static final HashSet registeredModules = new HashSet();
    public static String registeredModulesString = ExoPlayerLibraryInfo.registeredModules();
}
