/*
 * Captures a path-visitor filter together with a path and its basic attributes, so that the filter
 * runs on exactly those values when get is called on this IOSupplier.
 */
package obteVio.file;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.PathVisitorFileFilter;
import org.apache.commons.io.function.IOSupplier;


public final class PathVisitorSupplier implements IOSupplier {
	public final PathVisitorFileFilter filter;
	public final Path path;
	public final BasicFileAttributes attributes;

	public PathVisitorSupplier(final PathVisitorFileFilter filter, final Path path, final BasicFileAttributes attributes) {
		this.filter = filter;
		this.path = path;
		this.attributes = attributes;
	}

	@Override
	public Supplier asSupplier() {
		// Uses the interface default, which adapts get into a plain Supplier.
		return IOSupplier.super.asSupplier();
	}

	@Override
	public final Object get() throws IOException {
		// Unlike the other file suppliers here, this one forwards the stored attributes instead of
		// null, so the filter can consult them, although they are null if the constructor received
		// null.
		return this.filter.accept(this.path, this.attributes);
	}
}
