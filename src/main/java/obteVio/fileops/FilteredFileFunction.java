/*
 * Holds a file filter and a directory filter fixed at construction, and for each starting
 * directory given to apply returns the collection FileUtils.listFilesAndDirs builds, which holds
 * directories as well as matching files, typed as Object so callers must cast it.
 */
package obteVio.fileops;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

/** Browser adapter — binds the filters before calling {@link FileUtils#listFilesAndDirs}. */
public final class FilteredFileFunction implements IOFunction<File, Object> {

    public final IOFileFilter fileFilter;
    /**
     * Passed to listFilesAndDirs as its second filter, the one that decides which directories are
     * included and descended into; the same instance is reused for every apply call.
     */
    public final IOFileFilter dirFilter;

    public FilteredFileFunction(IOFileFilter fileFilter, IOFileFilter dirFilter) {
        this.fileFilter = fileFilter;
        this.dirFilter = dirFilter;
    }

    @Override
    public Object apply(File file) throws IOException {
        return FileUtils.listFilesAndDirs(file, fileFilter, dirFilter);
    }
}
