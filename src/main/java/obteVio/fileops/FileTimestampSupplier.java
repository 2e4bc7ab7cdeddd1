/*
 * Each get returns a boxed Boolean that is true when the file's last-modified time is earlier than
 * timestamp.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.time.Instant;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileTimestampSupplier implements IOSupplier {

    public final File file;
    public final Instant timestamp;

    public FileTimestampSupplier(final File file, final Instant timestamp) {
        this.file = file;
        this.timestamp = timestamp;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // For example, a file modified one hour before timestamp yields true, and one modified
        // after it yields false.
        return PathUtils.isOlder(this.file.toPath(), this.timestamp);
    }
}
