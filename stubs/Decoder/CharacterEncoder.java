// Stand-in for the BASE64 codec jar's CharacterEncoder (not served by any registry): bytes to text.
package Decoder;

public abstract class CharacterEncoder {

    public abstract String encode(byte[] data);
}
