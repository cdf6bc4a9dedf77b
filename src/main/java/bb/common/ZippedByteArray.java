package bb.common;

import java.io.Serializable;

/**
 * A result that the server sends zipped: the bytes of the serialized object, compressed. The
 * client unzips them with BB2Util.unzipObject.
 */
public class ZippedByteArray implements Serializable {

	private byte[] byteArray;

	public ZippedByteArray(byte[] byteArray) {
		this.byteArray = byteArray;
	}

	public byte[] getByteArray() {
		return byteArray;
	}
}
