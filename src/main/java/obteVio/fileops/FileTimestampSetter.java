/*
 * Sets nothing: each get reads the file's last-modified time and returns true when it is later
 * than the held time.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.time.Instant;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileTimestampSetter implements IOSupplier {

    public final File file;
    public final Instant time;

    public FileTimestampSetter(final File file, final Instant time) {
        this.file = file;
        this.time = time;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // For example, a file modified five seconds after time yields true, and one modified five
        // seconds before yields false.
        return PathUtils.isNewer(this.file.toPath(), this.time);
    }
}
