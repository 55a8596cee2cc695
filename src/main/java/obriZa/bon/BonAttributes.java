package obriZa.bon;

import obriZa.model.opcode.registry.OpcodeNames;
import obriZa.core.code.CodeArray;
import obriZa.core.code.Opcode;
import obriZa.layout.Slot;

/**
 * Static helpers for reading and writing fields of a Bon record
 * stored in a CodeArray.
 */
public class BonAttributes {
  public static final Opcode VERSION_KEY = OpcodeNames.byName("BON_IMMUTABLES_VERSION");
  public static final Opcode VERSION_1_1 = OpcodeNames.byName("1.1");
  public static final Opcode VERSION_1_2 = OpcodeNames.byName("1.2");
  public static final Opcode VERSION_1_3 = OpcodeNames.byName("1.3");
  // Same value as VERSION_1_3
  public static final Opcode VERSION_1_3_COMPAT = OpcodeNames.byName("1.3");

  /**
   * Writes the tag char at offset 14 of the record at idx.
   */
  public static void writeTagChar(CodeArray array, int idx, char c) {
    // A char at 14 shares bytes 14 and 15 with the int written at 12 by writeCountField, so the
    // later write of the two decides those bytes.
    new Slot(array, idx).putChar(14, c);
  }

  /**
   * Writes the size field at offset 8 of the record at idx.
   */
  public static void writeSizeField(CodeArray array, int idx, int size) {
    // Offset 8 is also written by writeRef8 and writeOffset8; whichever of the three runs last
    // decides the stored value.
    new Slot(array, idx).putInt(8, size);
  }
  /**
   * Writes the count field at offset 12 of the record at idx.
   */
  public static void writeCountField(CodeArray array, int idx, int count) {
    new Slot(array, idx).putInt(12, count);
  }
  /**
   * Writes the flags field at offset 16 of the record at idx.
   */
  public static void writeFlagsField(CodeArray array, int idx, int flags) {
    new Slot(array, idx).putInt(16, flags);
  }
  /**
   * Writes ref at offset 8 of the slot at idx.
   */
  public static void writeRef8(CodeArray array, int idx, 
    int ref) {
    // Each call builds a new Slot view and keeps nothing, so repeated calls all land on the same
    // bytes of the record at idx.
    new Slot(array, idx).putInt(8, ref);
  }

  /**
   * Writes ref at offset 12 of the slot at idx.
   */
  public static void writeRef12(CodeArray array, int idx,
    int ref) {
    new Slot(array, idx).putInt(12, ref);
  }

  /**
   * Writes offset at offset 8 of the record at idx.
   */
  public static void writeOffset8(CodeArray array, int idx,
    int offset) {
    // This targets the same offset 8 as writeSizeField and writeRef8.
    new Slot(array, idx).putInt(8, offset);
  }

  /**
   * Writes ref at offset 16 of the slot at idx.
   */
  public static void writeRef16(CodeArray array, int idx,
    int ref) {
    new Slot(array, idx).putInt(16, ref);
  }

  /**
   * Writes ref at offset 4 of the slot at idx.
   */
  public static void writeRef4(CodeArray array, int idx, 
    int ref) {
    new Slot(array, idx).putInt(4, ref);
  }

  /**
   * Writes ref at offset 0 of the slot at idx.
   */
  public static void writeRef0(CodeArray array, int idx, 
    int ref) {
    new Slot(array, idx).putInt(0, ref);
  }

  /**
   * Reads the value at offset 0 of the slot at idx.
   */  
  public static int readRef0(CodeArray array, int idx){
    // Reads back what writeRef0 stored at the same idx; no range or sign check is done on the
    // value.
    return new Slot(array, idx).getInt(0);
  }
  /**
   * Reads the value at offset 4 of the slot at idx.
   */  
  public static int readRef4(CodeArray array, int idx){
    return new Slot(array, idx).getInt(4);
  }
}
