package obriZa.model.code.method;

import obriZa.core.code.CodeArray;

/**
 * The header of the method at start. Both forms hold the class index at +0 and the flags at +4,
 * bit 0 set for the compact form (see CompactHeader); the full form's fields are read here.
 */
public class MethodInfo {
  public static boolean isCompact(CodeArray array, int start) {
    // Only bit 0 of the flags byte counts; its other bits are ignored.
    return (array.byteAt(start + 4) & 1) != 0;
  }

  public static int classIndex(CodeArray array, int start) {
    return array.intAt(start);
  }

  public static int argsRefSize(CodeArray array, int start) {
    // The & 0xFF reads the byte unsigned, giving 0-255 instead of -128 to 127.
    return array.byteAt(start + 5) & 0xFF;
  }

  public static int maxLocalsBaseType(CodeArray array, int start) {
    return array.shortAt(start + 6);
  }

  public static int maxLocalsRef(CodeArray array, int start) {
    return array.shortAt(start + 8);
  }

  public static int maxStackBaseType(CodeArray array, int start) {
    return array.byteAt(start + 10) & 0xFF;
  }

  public static int maxStackRef(CodeArray array, int start) {
    return array.byteAt(start + 11) & 0xFF;
  }

  public static int exceptionsNumber(CodeArray array, int start) {
    // The last full-header field ends at +14, where the tests' code starts (L14).
    return array.shortAt(start + 12);
  }
}
