/*
 * Wraps a flush of an UncheckedFilterOutputStream as an IORunnable, so flushing can be passed
 * where an action is expected; asRunnable forwards to the interface default.
 */
package obteVio.io2;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;


public final class OutputStreamFlushRunnable implements IORunnable {

	public final UncheckedFilterOutputStream stream;

	public OutputStreamFlushRunnable(final UncheckedFilterOutputStream stream) {
		this.stream = stream;
	}

	@Override
	public Runnable asRunnable() {
		return IORunnable.super.asRunnable();
	}

	/**
	 * Each run flushes the stream once; failures surface from the stream itself.
	 */
	@Override
	public final void run() throws IOException {
		this.stream.flush();
	}
}
