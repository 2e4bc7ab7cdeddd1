package obteVio.fileops;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

import obteVio.functions.IOSupplierAdapter;

/**
 * Pairs a file with an Instant for a FileUtils call that runs when get is invoked.
 */
public final class FileTimestampSetter implements IOSupplier {

    public final File file;
    public final Instant time;

    public FileTimestampSetter(final File file, final Instant time) {
        this.file = file;
        this.time = time;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplierAdapter.adapt(this);
    }

    @Override
    public final Object get() throws IOException {
        // The I/O happens on each call, not at construction, so building this object touches no
        // file.
        return FileUtils.h(this.file, this.time);
    }
}
