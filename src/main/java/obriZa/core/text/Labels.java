package obriZa.core.text;

import obriZa.core.code.Opcode;

/**
 * Labels of code offsets.
 */
public class Labels {
  public static Opcode forOffset(int offset) {
    // Offset 14 gives L14; a negative offset keeps its minus sign.
    return new Opcode("L" + offset);
  }
}
