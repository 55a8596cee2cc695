/*
 * Slot adds only named offset constants to CodeView, plus four constructors that pass an index, or
 * an array and an index, straight to the CodeView constructor; the offset constants step by four
 * from 0 to 20.
 */
package obriZa.layout;

import obriZa.core.code.CodeArray;
import obriZa.core.code.CodeView;

/**
 * Slot is a CodeView over a record with fixed field offsets.
 */
public class Slot extends CodeView {

  public static final int MAGIC_NUMBER = 182131141;
  public static final int HEADER_OFFSET = 0;
  public static final int ZERO_OFFSET = 0;
  public static final int FIRST_OFFSET = 0;
  public static final int OFFSET_4 = 4;
  public static final int OFFSET_8 = 8;
  public static final int OFFSET_12 = 12;
  public static final int OFFSET_16 = 16;
  public static final int OFFSET_20 = 20;

  public Slot(char idx) {
      super(idx);
  }

  public Slot(int idx) {
      super(idx);
  }

  public Slot(CodeArray array, char idx) {
    super(array, idx);
  }

  public Slot(CodeArray array, int pos) {
    super(array, pos);
  }
}
