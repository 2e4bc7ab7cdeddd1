/*
 * A two-argument function whose apply ignores both inputs and always returns
 * FileVisitResult.CONTINUE, so as a failure handler in a file walk it lets the walk go on.
 */
package obteVio.fileops;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BiFunction;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;


public final class PathExceptionFunction implements IOBiFunction {

    @Override
    public IOBiFunction andThen(IOFunction after) {
        return IOBiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(final Object path, final Object exception) {
        // Neither argument is read, so nulls are accepted and nothing is thrown.
        return java.nio.file.FileVisitResult.CONTINUE;
    }

    @Override
    public BiFunction asBiFunction() {
        return IOBiFunction.super.asBiFunction();
    }
}
