/*
 * On each get, supplies a new Commons IO UnsynchronizedByteArrayInputStream that reads length
 * bytes of data starting at offset.
 */
package obteVio.io2;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;


public final class ByteArraySupplier implements IOSupplier {

    public final byte[] data;
    public final int offset;
    public final int length;

    public ByteArraySupplier(final byte[] data, final int offset, final int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    /**
     * A new builder is made on every call, so callers never share a read position; offset 4 with
     * length 3 reads data[4] through data[6].
     */
    @Override
    public final Object get() throws IOException {
        return org.apache.commons.io.input.UnsynchronizedByteArrayInputStream.builder().setByteArray(data).setOffset(offset).setLength(
            length).get();
    }
}
