/*
 * Each get opens a fresh InputStream from the held URL; the caller owns every stream returned and
 * must close it, and connection failures surface as IOException.
 */
package obteVio.fileops;

import java.io.IOException;
import java.net.URL;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;


public final class UrlStreamSupplier implements IOSupplier {

    public final URL url;

    public UrlStreamSupplier(final URL url) {
        this.url = url;
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    @Override
    public final Object get() throws IOException {
        return this.url.openStream();
    }
}
