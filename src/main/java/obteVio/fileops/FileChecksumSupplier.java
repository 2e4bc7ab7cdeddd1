/*
 * Each get walks the held directory and returns the summed size in bytes of the files beneath it
 * as a BigInteger, so a large total cannot overflow; nothing is cached.
 */
package obteVio.fileops;

import java.io.File;
import org.apache.commons.io.file.PathUtils;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;


public final class FileChecksumSupplier implements IOSupplier {

    public final File file;

    public FileChecksumSupplier(final File file) {
        this.file = file;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        // toPath runs on every call, so a null file throws NullPointerException here.
        return PathUtils.sizeOfDirectoryAsBigInteger(this.file.toPath());
    }
}
