/*
 * Adapts a captured RandomAccessFile to a three-argument read function, so each apply call reads
 * from the file's current pointer into the caller's array.
 */
package obteVio.fileops;

import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.commons.io.function.IOTriFunction;

/** Reader adapter — reads from the captured {@link RandomAccessFile}. */
public final class RandomAccessReader implements IOTriFunction<byte[], Integer, Integer, Integer> {

    public final RandomAccessFile file;

    public RandomAccessReader(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public Integer apply(byte[] buffer, Integer position, Integer limit) throws IOException {
        // position is the offset into buffer, not a file offset; reading starts at the file
        // pointer, which advances by the count returned, or -1 is returned at end of file.
        return file.read(buffer, position, limit);
    }
}
