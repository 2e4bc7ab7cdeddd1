/*
 * Casts its argument to IOFileFilter and returns that same instance; null input fails in
 * requireNonNull after the cast.
 */
package obteVio.file;

import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileFilterIdentity implements Function {
	@Override
	public final Object apply(final Object value) {
		final IOFileFilter filter = (IOFileFilter) value;
		Objects.requireNonNull(filter);
		return filter;
	}
}
