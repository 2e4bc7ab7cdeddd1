/*
 * Deletes the File passed to accept at once, removing a directory together with everything inside
 * it; andThen and asConsumer only delegate to the IOConsumer defaults.
 */
package obteVio.fileops;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOConsumer;

public final class DeleteConsumer implements IOConsumer {

    @Override
    public final void accept(final Object file) throws IOException {
        // A non-File argument throws ClassCastException before anything is deleted.
        FileUtils.forceDelete((File) file);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    @Override
    public Consumer asConsumer() {
        return IOConsumer.super.asConsumer();
    }
}
