/*
 * Each get returns the size in bytes of the held path as a BigInteger; for a directory PathUtils
 * sums the sizes of the files beneath it recursively.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileLengthSupplier implements IOSupplier {

    public final File file;

    public FileLengthSupplier(final File file) {
        this.file = file;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        return PathUtils.sizeOfAsBigInteger(this.file.toPath());
    }
}
