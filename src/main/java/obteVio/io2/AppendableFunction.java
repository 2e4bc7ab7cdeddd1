package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Adapts an Appendable to IOFunction so text can be appended within IOFunction chains; apply
 * returns the Appendable's append result.
 */
public final class AppendableFunction implements IOFunction {

	public final Appendable appendable;

	public AppendableFunction(final Appendable appendable) {
		this.appendable = appendable;
	}

	@Override
	public IOConsumer andThen(final Consumer consumer) {
		return org.apache.commons.io.function.j.a(this, consumer);
	}

	@Override
	public final Object apply(final Object result) throws IOException {
		// Any argument that is not a CharSequence throws ClassCastException here. A null passes
		// the cast, and Appendable's contract appends the four characters "null".
		return this.appendable.append((CharSequence) result);
	}

	@Override
	public Function asFunction() {
		return org.apache.commons.io.function.j.e(this);
	}

	@Override
	public IOFunction compose(final Function function) {
		return org.apache.commons.io.function.j.f(this, function);
	}

	@Override
	public IOConsumer andThen(final IOConsumer consumer) {
		return org.apache.commons.io.function.j.b(this, consumer);
	}

	@Override
	public IOFunction compose(final IOFunction function) {
		return org.apache.commons.io.function.j.g(this, function);
	}

	@Override
	public IOFunction andThen(final Function function) {
		return org.apache.commons.io.function.j.c(this, function);
	}

	@Override
	public IOSupplier compose(final Supplier supplier) {
		return org.apache.commons.io.function.j.h(this, supplier);
	}

	@Override
	public IOFunction andThen(final IOFunction function) {
		return org.apache.commons.io.function.j.d(this, function);
	}

	@Override
	public IOSupplier compose(final IOSupplier supplier) {
		return org.apache.commons.io.function.j.i(this, supplier);
	}
}
