// Stand-in for the BASE64 codec jar's CharacterDecoder (not served by any registry): text to bytes.
package Decoder;

import java.io.IOException;

public abstract class CharacterDecoder {

    public abstract byte[] decodeBuffer(String text) throws IOException;
}
