/*
 * Checks MethodDisassembler text against hand-built little-endian images: whole methods with a
 * full or compact header and one exception entry, and single instructions whose returned offset
 * must fall just past them.
 */
package obriZa.bon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

import obriZa.core.code.CodeArray;
import obriZa.core.code.TextWriter;
import obriZa.model.code.Decoder;
import obriZa.opcodes.ExtendedOpcodeSizes;
import obriZa.opcodes.ReferenceOpcodeReader;

class MethodDisassemblerTest {

  /** An image with one exception entry at 0 and the method at 16. */
  private static ByteBuffer image(int catchType, int startPc, int endPc, int handlerPc) {
    // The four ints fill bytes 0 to 15, so the method header the tests append begins at 16.
    return ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(catchType).putInt(startPc).putInt(endPc).putInt(handlerPc);
  }

  private static String instruction(int next, int... code) {
    byte[] bytes = new byte[code.length];
    for (int i = 0; i < code.length; i++) {
      bytes[i] = (byte) code[i];
    }
    TextWriter out = new TextWriter();
    assertEquals(next, new MethodDisassembler().disassembleInstruction(out, 0, 0, 0, true, new CodeArray(bytes)));
    return out.build().resolve();
  }

  @Test
  void disassemblesFullHeaderInstructionsAndExceptionTable() {
    // The full header at 16 holds class 7, flags 0, then the sized fields; code starts at 30, so
    // the entry's 30, 36 and 37 print relative to start 16 as 14, 20 and 21.
    ByteBuffer b = image(3, 30, 36, 37).putInt(7).put((byte) 0).put((byte) 1).putShort((short) 2)
        .putShort((short) 1).put((byte) 0).put((byte) 1).putShort((short) 1)
        .put(new byte[] {(byte) 133, 0, 5, 0, 39, 2, 0, (byte) 220, 0});
    assertEquals("\tclass 7\n\targsRefSize 1\n\tmaxLocalsBaseType 2\n\tmaxLocalsRef 1\n"
        + "\tmaxStackBaseType 0\n\tmaxStackRef 1\n\texceptionsNumber 1\n\tisCompact false\n"
        + "\tL14[0]. OPnew(133) 0 <- new(5)\n\tL18[4]. OPgoto(39) 2 [37]\n\tL20[6]. OPnop(0)\n"
        + "\tL21[7]. OPreturn(220) 0\n\tException Table:\n\t\t3 [14:20] -> 21\n\n",
        new MethodDisassembler().disassemble(16, new CodeArray(b.array()), 23).resolve());
  }

  @Test
  void disassemblesCompactHeader() {
    int data = 31 | 40 << 5 | 17 << 11 | 63 << 16 | 9 << 22 | 1 << 27;
    // Flags byte 1 selects the compact form, so the header is 9 bytes and the single code byte
    // sits at 25, giving the range 9:10 -> 9.
    ByteBuffer b = image(4, 25, 26, 25).putInt(9).put((byte) 1).putInt(data).put((byte) 0);
    assertEquals("\tclass 9\n\targsRefSize 31\n\tmaxLocalsBaseType 40\n\tmaxLocalsRef 17\n"
        + "\tmaxStackBaseType 63\n\tmaxStackRef 9\n\texceptionsNumber 1\n\tisCompact true\n"
        + "\tL9[0]. OPnop(0)\n\tException Table:\n\t\t4 [9:10] -> 9\n\n",
        new MethodDisassembler().disassemble(16, new CodeArray(b.array()), 10).resolve());
  }

  @Test
  void printsNewWithTheDecodersReferenceWidth() {
    // The default table reads a 16-bit reference after the operand byte 2, 0x1234 = 4660 in 4
    // bytes; the extended table reads 0x12345678 in 6.
    assertEquals("\tL0[0]. OPnew(133) 2 <- new(4660)", instruction(4, 133, 2, 0x34, 0x12));
    // Decoder.instance is shared, so the finally block puts the default table back for later
    // tests.
    Decoder.instance.opcodeTable = new ExtendedOpcodeSizes();
    try {
      assertEquals("\tL0[0]. OPnew(133) 2 <- new(305419896)", instruction(6, 133, 2, 0x78, 0x56, 0x34, 0x12));
    } finally {
      Decoder.instance.opcodeTable = new ReferenceOpcodeReader();
    }
  }

  @Test
  void printsLookupSwitchCountAndInvokeNativeAot() {
    // the count sits at the next 4-byte boundary; 4 bytes, then 6 for each entry, follow it
    assertEquals("\tL0[0]. OPlookupswitch(37)(*3) nbEntries:2", instruction(20, 37, 3, 0, 0, 2, 0));
    assertEquals("\tL0[0]. OPinvokenative_aot(249) 305419896", instruction(5, 249, 0x78, 0x56, 0x34, 0x12));
  }

  @Test
  void readsTheLocalAfterAConstantAndGoesBackOnBgoto() {
    // The constant 0x1234 comes before the local 5 in the bytes but prints after it.
    assertEquals("\tL0[0]. OPassign_4_const_2(8) 5 <- 4660", instruction(4, 8, 0x34, 0x12, 5));
    assertEquals("\tL0[0]. OPbgoto(205) -1 [0]", instruction(2, 205, 1));
  }
}
