/*
 * Captures an Apache Commons IO hidden-file filter and a path, so that the hidden check is
 * deferred until get is called on the supplier.
 */
package obteVio.file;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.function.IOSupplier;


public final class HiddenFileSupplier implements IOSupplier {
	public final HiddenFileFilter filter;
	public final Path path;

	public HiddenFileSupplier(final HiddenFileFilter filter, final Path path) {
		this.filter = filter;
		this.path = path;
	}

	@Override
	public Supplier asSupplier() {
		// Uses the interface default, which adapts get into a plain Supplier.
		return IOSupplier.super.asSupplier();
	}

	@Override
	public final Object get() throws IOException {
		// Attributes are passed as null, so only the path reaches the filter.
		return this.filter.accept(this.path, null);
	}
}
