package obteVio.fileops;

import java.io.File;
import java.nio.file.Path;

public abstract class PathUtils {

    /** Converts a {@link Path} to a legacy {@link File}. */
    public static File toFile(Path path) {
        // Throws for paths from filesystems other than the default one.
        return path.toFile();
    }
}
