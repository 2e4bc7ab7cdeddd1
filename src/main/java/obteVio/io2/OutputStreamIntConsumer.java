/*
 * Adapts an UncheckedFilterOutputStream into an IOConsumer that writes one byte per accepted
 * Integer; andThen and asConsumer forward to the IOConsumer defaults.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class OutputStreamIntConsumer implements IOConsumer {

	public final UncheckedFilterOutputStream stream;

	public OutputStreamIntConsumer(final UncheckedFilterOutputStream stream) {
		this.stream = stream;
	}

	/**
	 * OutputStream.write(int) keeps only the low eight bits, so 300 is written as 44; a null
	 * argument fails on unboxing.
	 */
	@Override
	public final void accept(final Object byteValue) throws IOException {
		this.stream.write((Integer) byteValue);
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
