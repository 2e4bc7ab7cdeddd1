/*
 * Lets a consumer set a mark on the wrapped reader. accept unboxes its argument as the read-ahead
 * limit and calls mark, so that a later reset, such as through BufferedReaderTaskRunnable, can
 * return to this point.
 */
package obteVio.ioadapters;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class BufferedReaderIntegerConsumer implements IOConsumer {
    public final UncheckedBufferedReader bufferedReader;
    public BufferedReaderIntegerConsumer(UncheckedBufferedReader bufferedReader) {
        this.bufferedReader = bufferedReader;
    }

    /**
     * A null argument fails on unboxing, and a negative limit is rejected by BufferedReader.mark.
     */
    @Override
    public final void accept(Object readAheadLimit) throws IOException {
        bufferedReader.mark((Integer) readAheadLimit);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}
