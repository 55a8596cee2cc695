package obriZa.model.code;

import obriZa.opcodes.OpcodeTable;
import obriZa.opcodes.ReferenceOpcodeReader;

/**
 * Holds the opcode table that the disassembler decodes with: 16-bit references at first; set an
 * ExtendedOpcodeSizes for 32-bit references.
 */
public class Decoder {
  public static final Decoder instance = new Decoder();

  /**
   * Shared through instance; a test that swaps it must restore it in finally.
   */
  public OpcodeTable opcodeTable = new ReferenceOpcodeReader();
}
