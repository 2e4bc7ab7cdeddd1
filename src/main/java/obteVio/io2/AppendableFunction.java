/*
 * Adapts an Appendable into a commons-io IOFunction so text can be appended as one step of a
 * functional chain. Only apply does real work: it casts its argument to CharSequence, appends it
 * and returns what append returns. Every other override forwards to the IOFunction default, so
 * andThen and compose behave exactly as the interface defines them.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class AppendableFunction implements IOFunction {

	/**
	 * Target of every append; set once in the constructor and final afterwards.
	 */
	public final Appendable appendable;

	public AppendableFunction(final Appendable appendable) {
		this.appendable = appendable;
	}

	@Override
	public IOConsumer andThen(final Consumer consumer) {
		return IOFunction.super.andThen(consumer);
	}

	/**
	 * An argument that is not a CharSequence fails with ClassCastException before anything is
	 * appended; an IOException from the appendable reaches the caller unchanged.
	 */
	@Override
	public final Object apply(final Object result) throws IOException {
		return this.appendable.append((CharSequence) result);
	}

	@Override
	public Function asFunction() {
		return IOFunction.super.asFunction();
	}

	@Override
	public IOFunction compose(final Function function) {
		return IOFunction.super.compose(function);
	}

	@Override
	public IOConsumer andThen(final IOConsumer consumer) {
		return IOFunction.super.andThen(consumer);
	}

	@Override
	public IOFunction compose(final IOFunction function) {
		return IOFunction.super.compose(function);
	}

	@Override
	public IOFunction andThen(final Function function) {
		return IOFunction.super.andThen(function);
	}

	@Override
	public IOSupplier compose(final Supplier supplier) {
		return IOFunction.super.compose(supplier);
	}

	@Override
	public IOFunction andThen(final IOFunction function) {
		return IOFunction.super.andThen(function);
	}

	@Override
	public IOSupplier compose(final IOSupplier supplier) {
		return IOFunction.super.compose(supplier);
	}
}
