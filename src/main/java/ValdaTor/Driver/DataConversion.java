package ValdaTor.Driver;

import java.nio.ByteBuffer;

/**
 * Sizes of the firmware block's field types, and their decoding from bytes given most significant first.
 */
public abstract class DataConversion {

	public static final int byteLength = 1;
	public static final int shortLength = 2;
	public static final int intLength = 4;
	public static final int longLength = 8;

	public static short toShort(byte[] bytes) {
		return ByteBuffer.wrap(bytes).getShort();
	}

	public static int toInt(byte[] bytes) {
		return ByteBuffer.wrap(bytes).getInt();
	}
}
