/*
 * Each get returns the summed size in bytes of the files under the held directory as a long,
 * unlike the BigInteger total in FileChecksumSupplier.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileSupplier implements IOSupplier {

    public final File file;

    public FileSupplier(final File file) {
        this.file = file;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        return PathUtils.sizeOfDirectory(this.file.toPath());
    }
}
