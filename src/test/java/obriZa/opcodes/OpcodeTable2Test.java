/*
 * Checks that OpcodeTable2 gives an opcode's printed name by number and returns null for 253 and
 * -1, just outside the named range.
 */
package obriZa.opcodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class OpcodeTable2Test {

  @Test
  void namesOpcodesFrom0To252Only() {
    assertEquals("OPnew", OpcodeTable2.getOpcode(133).resolve());
    assertEquals("OPinvokeproxy", OpcodeTable2.getOpcode(252).resolve());
    assertNull(OpcodeTable2.getOpcode(253));
    assertNull(OpcodeTable2.getOpcode(-1));
  }
}
