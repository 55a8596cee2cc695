/*
 * Writes every record field at base 2 of a 24-byte array, then reads the values back or checks the
 * raw ints at their absolute offsets.
 */
package obriZa.bon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import obriZa.core.code.CodeArray;

class BonAttributesTest {

  @Test
  void writesAndReadsRecordFields() {
    CodeArray array = new CodeArray(new byte[24]);
    BonAttributes.writeRef0(array, 2, -5);
    BonAttributes.writeRef4(array, 2, 0x12345678);
    BonAttributes.writeSizeField(array, 2, 100);
    BonAttributes.writeOffset8(array, 2, 8);
    BonAttributes.writeCountField(array, 2, 0x11223344);
    BonAttributes.writeTagChar(array, 2, 'A');
    BonAttributes.writeFlagsField(array, 2, 7);
    assertEquals(-5, BonAttributes.readRef0(array, 2));
    assertEquals(0x12345678, BonAttributes.readRef4(array, 2));
    assertEquals(8, array.intAt(10));
    // The low half of the count, 0x3344, stays at 14 and 15, while the later tag char 'A' (0x41)
    // fills 16 and 17, so the int reads 0x00413344.
    assertEquals(0x00413344, array.intAt(14));
    assertEquals(7, array.intAt(18));
    // Both version constants must be the very same instance.
    assertSame(BonAttributes.VERSION_1_3, BonAttributes.VERSION_1_3_COMPAT);
  }
}
