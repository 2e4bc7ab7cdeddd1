// Stand-in for the BASE64 codec jar's BASE64Encoder (not served by any registry): standard Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder extends CharacterEncoder {

    @Override
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
