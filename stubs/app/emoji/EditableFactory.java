// Stand-in for androidx emoji2's EmojiEditableFactory (renamed by the shrinker).
package app.emoji;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    public static Class watcherClass;
}
