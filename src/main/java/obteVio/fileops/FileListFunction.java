/*
 * Holds a recursion flag and an extension array fixed at construction, and for each directory
 * given to apply returns whatever FileUtils.streamFiles builds from those three values, typed as
 * Object so callers must cast it.
 */
package obteVio.fileops;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOFunction;

/** Browser adapter — binds the flag and extension list before calling {@link FileUtils#streamFiles}. */
public final class FileListFunction implements IOFunction<File, Object> {

    public final boolean recursive;
    /**
     * Kept by reference, not copied, so changing the array's contents after construction changes
     * what later apply calls match.
     */
    public final String[] extensions;

    public FileListFunction(boolean recursive, String[] extensions) {
        this.recursive = recursive;
        this.extensions = extensions;
    }

    @Override
    public Object apply(File directory) throws IOException {
        return FileUtils.streamFiles(directory, recursive, extensions);
    }
}
