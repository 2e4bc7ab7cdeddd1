/*
 * Sets nothing: each get only reads the file's last-modified time and returns true when it is
 * earlier than the time held in size.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileSizeSetter implements IOSupplier {

    public final File file;
    public final long size;

    public FileSizeSetter(final File file, final long size) {
        this.file = file;
        this.size = size;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // isOlder reads the long as milliseconds since the epoch; e.g. size equal to now minus
        // 60000 asks whether the file is over a minute old.
        return PathUtils.isOlder(this.file.toPath(), this.size);
    }
}
