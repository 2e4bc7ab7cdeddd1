/*
 * Returns a new Typeface.Builder that reads font data from the given open file descriptor.
 */
package obteVio.font;

import android.graphics.Typeface;

import java.io.FileDescriptor;

/**
 * DescriptorTypefaceBuilders
 *
 * Typeface.Builder factory helper.
 */
public abstract class DescriptorTypefaceBuilders {
    public static Typeface.Builder createBuilder(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }
}
