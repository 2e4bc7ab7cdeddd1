package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;

/** Reader adapter — binds the {@link File} before calling {@link PathUtils#sizeOf}. */
public final class FileBytesSupplier implements IOSupplier<Object> {

    public final File file;

    public FileBytesSupplier(File file) {
        this.file = file;
    }

    @Override
    public Object get() throws IOException {
        // The file is bound once, so every get call uses the same file.
        return PathUtils.sizeOf(file.toPath());
    }
}
