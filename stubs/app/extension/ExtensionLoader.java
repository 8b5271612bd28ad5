// Stand-in for ExoPlayer's DefaultExtractorsFactory.ExtensionLoader (shrunk, not served by any registry); no extension is present.
package app.extension;

import java.lang.reflect.Constructor;

public final class ExtensionLoader {
    public Constructor getConstructor() throws ClassNotFoundException {
        throw new ClassNotFoundException("No extractor extension is bundled.");
    }
}
