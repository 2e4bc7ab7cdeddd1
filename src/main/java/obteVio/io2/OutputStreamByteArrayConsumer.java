/*
 * Adapts an UncheckedFilterOutputStream into an IOConsumer that writes each accepted byte array in
 * full. The andThen and asConsumer overrides only forward to the IOConsumer defaults.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class OutputStreamByteArrayConsumer implements IOConsumer {

	public final UncheckedFilterOutputStream stream;

	public OutputStreamByteArrayConsumer(final UncheckedFilterOutputStream stream) {
		this.stream = stream;
	}

	/**
	 * Casts the argument to byte[] and writes all of it; any other type fails with
	 * ClassCastException before writing.
	 */
	@Override
	public final void accept(final Object bytes) throws IOException {
		this.stream.write((byte[]) bytes);
	}

	@Override
	public IOConsumer andThen(final IOConsumer consumer) {
		return IOConsumer.super.andThen(consumer);
	}

	@Override
	public Consumer asConsumer() {
		return IOConsumer.super.asConsumer();
	}
}
