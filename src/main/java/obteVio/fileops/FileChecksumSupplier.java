package obteVio.fileops;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

import obteVio.functions.IOSupplierAdapter;

/**
 * Defers a FileUtils call on one file until get, so the work repeats on every call.
 */
public final class FileChecksumSupplier implements IOSupplier {

    public final File file;

    public FileChecksumSupplier(final File file) {
        this.file = file;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplierAdapter.adapt(this);
    }

    @Override
    public final Object get() throws IOException {
        // An IOException from the file access is passed to the caller rather than caught.
        return FileUtils.k(this.file);
    }
}
