package obteVio.fileops;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;

/** Reader adapter — binds the {@link File} before calling {@link java.nio.file.Files#newInputStream}. */
public final class FileContentSupplier implements IOSupplier<Object> {

    public final File file;

    public FileContentSupplier(File file) {
        this.file = file;
    }

    @Override
    public Object get() throws IOException {
        // The file is bound once, so every get call uses the same file.
        return java.nio.file.Files.newInputStream(file.toPath());
    }
}
