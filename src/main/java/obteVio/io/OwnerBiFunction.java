/*
 * Looks up a file's owner through Files.getOwner, exposed as a Commons IO IOBiFunction that takes
 * a path and link options.
 */
package obteVio.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.function.BiFunction;

import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;


public final class OwnerBiFunction implements IOBiFunction {
    public OwnerBiFunction() {
    }

    @Override
    public IOBiFunction andThen(final IOFunction after) {
        return IOBiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(final Object path, final Object options) throws IOException {
        // Both arguments are cast without checks, so the first must be a Path and the second a
        // LinkOption array, otherwise a ClassCastException is thrown.
        return Files.getOwner((Path)path, (LinkOption[])options);
    }

    @Override
    public BiFunction asBiFunction() {
        return IOBiFunction.super.asBiFunction();
    }
}
