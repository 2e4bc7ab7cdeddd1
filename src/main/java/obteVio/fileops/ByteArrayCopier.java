package obteVio.fileops;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/** Adapter — returns the captured {@link UnsynchronizedByteArrayOutputStream}, whatever stream it is given. */
public final class ByteArrayCopier implements IOFunction<ThresholdingOutputStream, Object> {

    /**
     * Fixed at construction; every apply call returns this same buffer, whatever stream it is
     * given.
     */
    public final UnsynchronizedByteArrayOutputStream buffer;

    public ByteArrayCopier(UnsynchronizedByteArrayOutputStream buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object apply(ThresholdingOutputStream stream) {
        // The stream is not read.
        return buffer;
    }
}
