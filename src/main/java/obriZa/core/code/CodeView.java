package obriZa.core.code;

/**
 * A view over the record at pos in a CodeArray; offsets are relative to pos.
 */
public class CodeView {
  private final CodeArray array;
  private final int pos;

  /**
   * Without an array, every get or put throws NullPointerException.
   */
  public CodeView(int pos) {
    this(null, pos);
  }

  public CodeView(CodeArray array, int pos) {
    this.array = array;
    this.pos = pos;
  }

  public int getInt(int offset) {
    return array.intAt(pos + offset);
  }

  /**
   * Low half first, matching CodeArray's little-endian intAt, so getInt reads the value back.
   */
  public void putInt(int offset, int value) {
    putChar(offset, (char) value);
    putChar(offset + 2, (char) (value >>> 16));
  }

  public void putChar(int offset, char c) {
    array.bytes[pos + offset] = (byte) c;
    array.bytes[pos + offset + 1] = (byte) (c >> 8);
  }
}
