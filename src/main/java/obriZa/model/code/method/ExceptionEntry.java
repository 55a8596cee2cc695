package obriZa.model.code.method;

import obriZa.core.code.CodeArray;

/**
 * A 16-byte exception entry at index: catch type, then start, end and handler positions in the
 * array; the pcs are returned relative to the method's start.
 */
public class ExceptionEntry {
  private final int catchType;

  private ExceptionEntry(int catchType) {
    this.catchType = catchType;
  }

  /**
   * index is a byte offset in the array, not an entry number.
   */
  public static ExceptionEntry read(CodeArray array, int index) {
    return new ExceptionEntry(array.intAt(index));
  }

  public int catchType() {
    return catchType;
  }

  public static int startPc(CodeArray array, int index, int start) {
    // Positions are stored absolute; subtracting start makes them method-relative, e.g. 30 - 16 =
    // 14.
    return array.intAt(index + 4) - start;
  }

  public static int endPc(CodeArray array, int index, int start) {
    return array.intAt(index + 8) - start;
  }

  public static int handlerPc(CodeArray array, int index, int start) {
    return array.intAt(index + 12) - start;
  }
}
