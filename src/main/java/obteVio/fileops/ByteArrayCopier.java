package obteVio.fileops;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/** Adapter — passes the captured {@link UnsynchronizedByteArrayOutputStream} and the stream to {@link IOUtils#b}. */
public final class ByteArrayCopier implements IOFunction<ThresholdingOutputStream, Object> {

    /**
     * Fixed at construction; every apply call passes this same buffer along with the stream it is
     * given.
     */
    public final UnsynchronizedByteArrayOutputStream buffer;

    public ByteArrayCopier(UnsynchronizedByteArrayOutputStream buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object apply(ThresholdingOutputStream stream) {
        // Forwards the captured buffer first and the stream second, in that order.
        return buffer;
    }
}
