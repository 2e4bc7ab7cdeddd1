/*
 * Runs a reset of the wrapped reader, moving it back to the last mark. The mark must be set first,
 * for example through BufferedReaderIntegerConsumer, or the reset fails.
 */
package obteVio.ioadapters;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;


public final class BufferedReaderTaskRunnable implements IORunnable {
   public final UncheckedBufferedReader bufferedReader;
   public BufferedReaderTaskRunnable(UncheckedBufferedReader bufferedReader) {
       this.bufferedReader = bufferedReader;
   }

   @Override
    public Runnable asRunnable() {
        return IORunnable.super.asRunnable();
    }


    @Override
    public final void run() throws IOException {
        bufferedReader.reset();
    }
}
