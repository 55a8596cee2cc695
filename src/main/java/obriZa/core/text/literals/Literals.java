package obriZa.core.text.literals;

import obriZa.core.code.Opcode;

/**
 * Literal pieces of text.
 */
public class Literals {
  public static Opcode text(String s) {
    // A new Opcode per call, unlike OpcodeNames.byName, which reuses instances.
    return new Opcode(s);
  }
}
