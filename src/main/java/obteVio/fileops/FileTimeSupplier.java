/*
 * Each get returns a boxed Boolean that is true when the file was modified after dateTime; the
 * comparison works on the instant dateTime denotes, so its zone only changes how it is written.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.time.chrono.ChronoZonedDateTime;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileTimeSupplier implements IOSupplier {

    public final File file;
    public final ChronoZonedDateTime dateTime;

    public FileTimeSupplier(final File file,
                            final ChronoZonedDateTime dateTime) {
        this.file = file;
        this.dateTime = dateTime;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // Recomputed on every call, so a file touched after construction can change the answer.
        return PathUtils.isNewer(this.file.toPath(), this.dateTime);
    }
}
