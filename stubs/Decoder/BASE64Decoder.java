// Stand-in for the BASE64 codec jar's BASE64Decoder (not served by any registry): standard Base64, line breaks allowed.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder extends CharacterDecoder {

    @Override
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
