/*
 * Adapts an UncheckedFilterOutputStream into an IOTriConsumer that writes a slice of a byte array
 * given as array, offset and length.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class OutputStreamTriConsumer implements IOTriConsumer {

	public final UncheckedFilterOutputStream stream;

	public OutputStreamTriConsumer(final UncheckedFilterOutputStream stream) {
		this.stream = stream;
	}

	/**
	 * For an array of length 10 with off 2 and len 3, bytes at indexes 2 to 4 are written; a null
	 * off or len fails on unboxing.
	 */
	@Override
	public final void accept(final Object b, final Object off, final Object len) throws IOException {
		this.stream.write((byte[]) b, (Integer) off, (Integer) len);
	}

	@Override
	public IOTriConsumer andThen(final IOTriConsumer consumer) {
		return IOTriConsumer.super.andThen(consumer);
	}
}
