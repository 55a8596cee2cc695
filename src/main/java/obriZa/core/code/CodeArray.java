package obriZa.core.code;

/**
 * The bytes of a code image; multi-byte values are little-endian.
 */
public class CodeArray {
  final byte[] bytes;

  public CodeArray(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte byteAt(int i) {
    return bytes[i];
  }

  public char shortAt(int i) {
    // Bytes 0x34, 0x12 give 0x1234; the mask and the char cast stop sign extension.
    return (char) (bytes[i] & 0xFF | bytes[i + 1] << 8);
  }

  public short signedShortAt(int i) {
    return (short) shortAt(i);
  }

  public int intAt(int i) {
    return shortAt(i) | shortAt(i + 2) << 16;
  }
}
