package obteVio.fileops;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;

/** Writer adapter — refuses the {@link ThresholdingOutputStream} it is handed with an IllegalArgumentException. */
public final class ThresholdingCloser implements IOConsumer<ThresholdingOutputStream> {
    @Override
    public void accept(ThresholdingOutputStream stream) {
        // Unlike the other adapters this declares no IOException, so checked failures cannot pass
        // through it.
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
    }
}
