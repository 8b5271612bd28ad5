// Stand-in for androidx core's ContentInfoCompat.Compat (renamed by the shrinker).
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
