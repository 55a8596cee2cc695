/*
 * Reads the packed header int once, at start + 5, and keeps it; encode hands that raw int back and
 * the static accessors pull each field out of it with an unsigned shift and a mask.
 */
package obriZa.model.code.method;

import obriZa.core.code.CodeArray;

/**
 * The compact method header: one int at +5 packing argsRefSize (bits 0-4), maxLocalsBaseType
 * (5-10), maxLocalsRef (11-15), maxStackBaseType (16-21), maxStackRef (22-26) and
 * exceptionsNumber (27-31).
 */
public class CompactHeader {
  private final int data;

  public CompactHeader(CodeArray array, int start) {
    data = array.intAt(start + 5);
  }

  public static int encode(CompactHeader header) {
    return header.data;
  }

  public static int argsRefSize(int data) {
    return data & 0x1F;
  }

  public static int maxLocalsBaseType(int data) {
    return data >>> 5 & 0x3F;
  }

  public static int maxLocalsRef(int data) {
    return data >>> 11 & 0x1F;
  }

  public static int maxStackBaseType(int data) {
    return data >>> 16 & 0x3F;
  }

  public static int maxStackRef(int data) {
    return data >>> 22 & 0x1F;
  }

  public static int exceptionsNumber(int data) {
    // The unsigned shift fills with zeros, so the top five bits come out as 0 to 31 with no mask;
    // 1 << 27 gives 1.
    return data >>> 27;
  }
}
