/*
 * Adapts a captured InputStream to a three-argument read function, so each apply call performs one
 * bulk read into the caller's array and reports how many bytes arrived.
 */
package obteVio.fileops;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.function.IOTriFunction;

/** Reader adapter — reads from the captured {@link InputStream}. */
public final class InputStreamFunction implements IOTriFunction<byte[], Integer, Integer, Integer> {

    public final InputStream stream;

    public InputStreamFunction(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public Integer apply(byte[] buffer, Integer position, Integer limit) throws IOException {
        // Arguments map to read(b, off, len): position is the offset into buffer, limit is the
        // maximum byte count; the result is bytes read, or -1 at end of stream, and a null Integer
        // fails with NullPointerException on unboxing.
        return stream.read(buffer, position, limit);
    }
}
