/*
 * Renders one method stored in a CodeArray as text. disassemble prints the header fields, then
 * decodes instructions one after another from just past the header up to start plus length, then
 * prints the exception table that sits in the bytes before the method start. All three steps
 * append to one shared TextWriter in that order. disassembleInstruction first offers each
 * instruction to the decoder's OpcodeTable and decodes operands itself only when the table returns
 * the same position. After its own decoding it checks the bytes it consumed against the table's
 * instruction length, and appends "**error**" when they differ.
 */
package obriZa.bon;

import static obriZa.core.text.literals.Literals.text;

import obriZa.core.code.CodeArray;
import obriZa.core.text.Labels;
import obriZa.core.code.Opcode;
import obriZa.core.code.TextWriter;
import obriZa.model.code.Decoder;
import obriZa.model.code.method.CompactHeader;
import obriZa.model.code.method.ExceptionEntry;
import obriZa.model.code.method.MethodInfo;
import obriZa.opcodes.OpcodeHandler;
import obriZa.opcodes.OpcodeTable2;
import obriZa.opcodes.OpcodeTable;

/**
 * Opcode handler that prints the header, the instructions and the exception table
 * of a method as text.
 */
public class MethodDisassembler implements OpcodeHandler, com.tools.api.code.CodePrinter {
	
    /**
     * start is the position of the method header in the array, and length counts every byte from
     * there, header included. Each call of disassembleInstruction returns the position of the next
     * instruction, and the loop keeps going from that position. For example, a compact header at
     * 100 with length 30 gives instructions from 109 up to, but not including, 130.
     */
    public Opcode disassemble(int start, CodeArray array, int length) {
        TextWriter out = new TextWriter();
        printHeader(start, out, array);
        int startInstruction, currentInstruction;
        // the method header is 9 bytes long in compact form, 14 otherwise
        currentInstruction = startInstruction = start + (MethodInfo.isCompact(array, start) ? 9 : 14);
        // The bound is only tested before each instruction, so an instruction that begins before
        // end is printed in full even if its operands reach past end.
        final int end = start + length;
        while (currentInstruction < end) {
            // startMethod is the header position and withOffset is true, so the label is built
            // from the offset from the header while the bracketed number is the offset from the
            // first instruction. For example, with start 100 and a compact header, an instruction
            // at 112 gets the label for 12 and prints [3].
            currentInstruction = disassembleInstruction(out, currentInstruction, startInstruction, start, true, array);
            out.appendChar('\n');
        }
        // The exception table comes last even though its bytes lie before start, so it does not
        // interfere with the forward walk over the instructions.
        printExceptionTable(start, out, array);
        out.appendChar('\n');
        return out.build();
    }


    /**
     * Writes eight lines, each a tab, a field name, a space, the value and a newline. Only the six
     * size and count fields depend on the header form. The class index is always read through
     * MethodInfo.
     */
    public void printHeader(int start, TextWriter out, CodeArray array) {
        final boolean isCompact = MethodInfo.isCompact(array, start);
        final int argsRefSize, maxLocalsBaseType, maxLocalsRef, maxStackBaseType, maxStackRef, exceptionsNumber;
        if(isCompact) {
            // For the compact form, a CompactHeader is built from the bytes at start and packed
            // into one int. Each field is then pulled from that int by a static accessor, so every
            // value printed passes through this encoding.
            int data = CompactHeader.encode(new CompactHeader(array, start));
            argsRefSize = CompactHeader.argsRefSize(data);
            maxLocalsBaseType = CompactHeader.maxLocalsBaseType(data);
            maxLocalsRef = CompactHeader.maxLocalsRef(data);
            maxStackBaseType = CompactHeader.maxStackBaseType(data);
            maxStackRef = CompactHeader.maxStackRef(data);
            exceptionsNumber = CompactHeader.exceptionsNumber(data);
        } else {
            // The full form is read field by field straight from the array at start.
            argsRefSize = MethodInfo.argsRefSize(array, start);
            maxLocalsBaseType = MethodInfo.maxLocalsBaseType(array, start);
            maxLocalsRef = MethodInfo.maxLocalsRef(array, start);
            maxStackBaseType = MethodInfo.maxStackBaseType(array, start);
            maxStackRef = MethodInfo.maxStackRef(array, start);
            exceptionsNumber = MethodInfo.exceptionsNumber(array, start);
        }
        final int classIndex = MethodInfo.classIndex(array, start);
        out.append(text("\tclass ")).appendInt(classIndex).appendChar('\n');
        out.append(text("\targsRefSize ")).appendInt(argsRefSize).appendChar('\n');
        out.append(text("\tmaxLocalsBaseType ")).appendInt(maxLocalsBaseType).appendChar('\n');
        out.append(text("\tmaxLocalsRef ")).appendInt(maxLocalsRef).appendChar('\n');
        out.append(text("\tmaxStackBaseType ")).appendInt(maxStackBaseType).appendChar('\n');
        out.append(text("\tmaxStackRef ")).appendInt(maxStackRef).appendChar('\n');
        out.append(text("\texceptionsNumber ")).appendInt(exceptionsNumber).appendChar('\n');
        out.append(text("\tisCompact ")).appendBool(isCompact).appendChar('\n');
    }

    /**
     * Finds the entry count with the same compact or full test as printHeader, so this method can
     * be called on its own. With a count of zero, only the "Exception Table:" heading is printed.
     */
    public void printExceptionTable(int start, TextWriter out, CodeArray array) {
        int exceptionsNumber;
        if (MethodInfo.isCompact(array, start)) {
            int data = CompactHeader.encode(new CompactHeader(array, start));
            exceptionsNumber = CompactHeader.exceptionsNumber(data);
        } else {
            exceptionsNumber = MethodInfo.exceptionsNumber(array, start);
        }
        int index = start;
        out.append(text("\tException Table:\n"));
        // entries of 16 bytes are stored backwards before the method start
        while (--exceptionsNumber >= 0) {
            // The loop decrements before it tests, so it runs exactly exceptionsNumber times and a
            // negative count prints nothing. With two entries and start 200, the entries are read
            // at 184 and then 168.
            index -= 16;
            out.append(text("\t\t"));
            out.appendInt(ExceptionEntry.read(array, index).catchType());
            // The three pc values are taken by passing the method start as well as the entry
            // position, so they are printed as ExceptionEntry computes them relative to that
            // start.
            out.append(text(" [")).appendInt(ExceptionEntry.startPc(array, index, start));
            out.appendChar(':').appendInt(ExceptionEntry.endPc(array, index, start));
            out.append(text("] -> ")).appendInt(ExceptionEntry.handlerPc(array, index, start));
            out.appendChar('\n');
        }
    }


    /**
     * Prints one instruction line without a trailing newline and returns the position of the next
     * instruction. currentInstruction is the opcode's position and startInstruction is the first
     * instruction's position, which is used for the bracketed index. When withOffset is false, the
     * label is built from the absolute position instead of the offset from startMethod.
     */
    public int disassembleInstruction(TextWriter out, int currentInstruction, int startInstruction, int startMethod, boolean withOffset, CodeArray array) {
        final OpcodeTable table = Decoder.instance.opcodeTable;
        // Masking turns the signed byte into 0 to 255, so opcodes above 127, such as 159 or 224,
        // match their case labels.
        int opcode = array.byteAt(currentInstruction) & 0xFF;
        Opcode name = OpcodeTable2.getOpcode(opcode);
        Opcode label = Labels.forOffset(withOffset ? currentInstruction - startMethod : currentInstruction);
        out.appendChar('\t').append(label).appendChar('[').appendInt(currentInstruction - startInstruction).append(text("]. "));
        out.append(name).appendChar('(').appendInt(opcode).append(text(")"));
        int previousPc = currentInstruction;
        int newPc;
        int r;
        label.resolve();
        // the table prints the instruction itself unless it returns the same position
        newPc = table.resolveIndex(out, currentInstruction, opcode, array);
        // When the table has already printed the instruction, its returned position is passed
        // straight back and the length check below is skipped.
        if (newPc == previousPc) {
            // Steps over the opcode byte, so every case below starts with the cursor on the first
            // operand byte.
            currentInstruction++;
            // a byte operand may hold two signed nibbles: r >> 4 and r << 28 >> 28
            switch (opcode) {
            case 1:
            case 4:
                // Example: the byte 0x3F reads as 63, so r >> 4 prints 3, and r << 28 >> 28 moves
                // the low nibble 0xF into the top bits and shifts it back with sign, which prints
                // -1.
                r = array.byteAt(currentInstruction++);
                out.append(text(" ")).appendInt(r >> 4);
                out.append(text(" <- ")).appendInt(r << 28 >> 28);
                break;

            case 2:
            case 3:
            case 5:
            case 6:
            case 11:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 159:
                // Two one-byte locals, with the first byte printed left of the arrow. Each read
                // post-increments the cursor, so two operand bytes are consumed.
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" <- ")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 7:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                // The right-hand operand here is a signed 16-bit value after the one-byte local,
                // which makes three operand bytes in all.
                out.append(text(" <- ")).appendLocal(array.signedShortAt(currentInstruction));
                currentInstruction += 2;
                break;

            case 8:
                // The byte at +2 is printed first, while the signed short occupies +0 and +1. The
                // cursor then skips all three bytes at once.
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction + 2));
                out.append(text(" <- ")).appendLocal(array.signedShortAt(currentInstruction));
                currentInstruction += 3;
                break;

            case 9:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                // The 32-bit value is put together as low half at +1 OR high half at +3 shifted
                // left by 16. For example, halves 1 and 2 give 0x00020001, which prints as 131073.
                out.append(text(" <- ")).appendInt(array.shortAt(currentInstruction+1) | (array.shortAt(currentInstruction + 3) << 16));
                // Advancing by the table length minus the opcode byte lands the cursor exactly on
                // previousPc plus that length, so the check at the end always passes for these
                // cases.
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 10:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 4));
                // The mirror of the previous layout: the 32-bit value fills +0 to +3 and the local
                // byte comes after it at +4.
                out.append(text(" <- ")).appendInt(array.shortAt(currentInstruction) | (array.shortAt(currentInstruction + 2) << 16));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 12:
            	// The four 16-bit parts are widened to long before shifting, so the shift by 32
            	// moves bits into the upper word and does not wrap as an int shift would. For
            	// example, p1 = 1 and p3 = 1 give 0x0000000100000001.
            	long p1 = array.shortAt(currentInstruction + 1);
            	long p2 = array.shortAt(currentInstruction + 3);
            	long p3 = array.shortAt(currentInstruction + 5);
            	long p4 = array.shortAt(currentInstruction + 7);
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                out.append(text(" <- ")).appendLong(
                		p1 | (p2 << 16) | ((p3 | (p4 << 16)) << 32));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 13:
            	// The mirror of the previous layout: the eight bytes of the value come first and
            	// the local byte follows at +8.
            	long pp1 = array.shortAt(currentInstruction);
            	long pp2 = array.shortAt(currentInstruction + 2);
            	long pp3 = array.shortAt(currentInstruction + 4);
            	long pp4 = array.shortAt(currentInstruction + 6);
            	out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 8));
                out.append(text(" <- ")).appendLong(
                		pp1 | (pp2 << 16) | ((pp3 | (pp4 << 16)) << 32));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 14:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                // Same layout as the earlier local-then-32-bit form, with a fixed suffix added
                // after the value.
                out.append(text(" <- ")).appendInt(array.shortAt(currentInstruction + 1) | (array.shortAt(currentInstruction + 3) << 16));
                out.append(text(" + type symbol"));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 15:
                // Same layout as the earlier 32-bit-then-local form, with the same suffix.
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 4));
                out.append(text(" <- ")).appendInt(array.shortAt(currentInstruction)| (array.shortAt(currentInstruction + 2) << 16));
                out.append(text(" + type symbol"));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 16:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++)).append(text(" <- null"));
                break;

            case 19:
            case 20:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 37:
                // This case prints one local inside "(*...)", then aligns the cursor before
                // reading the table header.
                out.append(text("(*")).appendLocal(array.byteAt(currentInstruction++)).appendChar(')');
                // operands start at the next 4-byte boundary
                currentInstruction = currentInstruction + 3 & ~3;
                out.append(text(" nbEntries:")).appendInt(array.shortAt(currentInstruction));
                // Returns directly because the size depends on the data and not on the table
                // length. Four header bytes are skipped, then six bytes for each entry. For
                // example, a count of 3 at the aligned position 16 gives 16 + 4 + 18 = 38.
                return currentInstruction + 4 + (array.shortAt(currentInstruction) * 6);

            case 38:
                out.append(text("(*")).appendLocal(array.byteAt(currentInstruction++)).appendChar(')');
                currentInstruction = currentInstruction + 3 & ~3;
                out.append(text(" low:")).appendInt(array.intAt(currentInstruction));
                out.append(text(" high:")).appendInt(array.intAt(currentInstruction + 4));
                // low is at +0 and high at +4. Past ten header bytes there are two bytes for each
                // value from low to high inclusive. For example, low 5 and high 8 give 4 entries,
                // which is currentInstruction + 10 + 8.
                return currentInstruction + 10 + ((array.intAt(currentInstruction + 4) - array.intAt(currentInstruction) + 1)
                        * 2);

            case 39:
                out.appendChar(' ');
                // The signed byte is printed as written, and the bracket adds it to the position
                // of the operand byte, not of the opcode. For example, an operand at 51 holding -3
                // prints [48].
                out.appendInt(array.byteAt(currentInstruction));
                out.append(text(" [")).appendInt(array.byteAt(currentInstruction) + currentInstruction).appendChar(']');
                currentInstruction++;
                break;

            case 40:
                out.appendChar(' ');
                // The same as the previous case with a 16-bit distance, also measured from the
                // operand position.
                out.appendInt(array.shortAt(currentInstruction));
                out.append(text(" [")).appendInt(array.shortAt(currentInstruction) + currentInstruction).appendChar(']');
                currentInstruction += 2;
                break;

            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 59:
            case 60:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
            case 238:
            case 239:
                out.appendChar(' ');
                // A local, then the next byte printed unsigned (0 to 255).
                out.appendLocal(array.byteAt(currentInstruction));
                out.appendChar(' ');
                out.appendInt(array.byteAt(currentInstruction + 1) & 0xff);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 47:
            case 48:
            case 49:
            case 50:
                out.appendChar(' ');
                // Two locals joined by "<=>", followed by the third byte printed unsigned.
                out.appendLocal(array.byteAt(currentInstruction));
                out.append(text(" <=> ")).appendLocal(array.byteAt(currentInstruction + 1));
                out.append(text(" ")).appendInt(array.byteAt(currentInstruction + 2)& 0xff);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 51:
            case 53:
            case 55:
            case 57:
            case 160:
            case 162:
            case 230:
            case 231:
            case 232:
            case 234:
            case 236:
            case 237:
                out.appendChar(' ');
                // Two locals joined by "<=>", followed by the 16-bit value at +2.
                out.appendLocal(array.byteAt(currentInstruction));
                out.append(text(" <=> ")).appendLocal(array.byteAt(currentInstruction + 1));
                out.append(text(" ")).appendInt(array.shortAt(currentInstruction + 2));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 52:
            case 54:
            case 56:
            case 58:
            case 161:
            case 163:
                // Both nibbles are signed, as in the first nibble case, and the second byte is
                // printed unsigned.
                r = array.byteAt(currentInstruction);
                out.appendChar(' ');
                out.appendInt(r >> 4);
                out.append(text(" <=> ")).appendInt(r << 28 >> 28);
                out.append(text(" ")).appendInt(array.byteAt(currentInstruction + 1) & 0xff);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 61:
            case 62:
                out.appendChar(' ');
                // The single operand is printed as a signed byte.
                out.appendInt(array.byteAt(currentInstruction++));
                break;

            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
                out.appendChar(' ');
                // The byte at +2 is printed left of the arrow and the bytes at +0 and +1 on the
                // right. The fixed advance of 3 assumes each of these opcodes has three operand
                // bytes.
                out.appendLocal(array.byteAt(currentInstruction + 2));
                out.append(text(" <- ")).appendLocal(array.byteAt(currentInstruction));
                out.append(text("<=>")).appendLocal(array.byteAt(currentInstruction + 1));
                currentInstruction += 3;
                break;

            case 69:
                // Two locals printed as "a += b", consuming two bytes.
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" += ")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 70:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++)).append(text("++"));
                break;

            case 71:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++)).append(text("--"));
                break;

            case 95:
            case 96:
                // Cases 95 to 98 print the same "a <- -b" form over two one-byte locals.
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" <- -")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 97:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" <- -")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 98:
                out.append(text(" ")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" <- -")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 114:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                currentInstruction++;
                break;

            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 197:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                // A local, then an unsigned byte shown with a "*" prefix.
                out.append(text(" <- *")).appendInt(array.byteAt(currentInstruction + 1) & 0xff);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 198:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                // The same form with a 16-bit value at +1.
                out.append(text(" <- *")).appendInt(array.shortAt(currentInstruction + 1));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 125:
            case 126:
            case 127:
            case 128:
            case 190:
                // The operands are printed in reverse: the unsigned byte at +1 goes left of the
                // arrow and the local at +0 goes right.
                out.append(text(" *")).appendInt(array.byteAt(currentInstruction + 1) & 0xFF);
                out.append(text(" <- *")).appendLocal(array.byteAt(currentInstruction));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 129:
            case 130:
            case 131:
            case 132:
            case 191:
                // The same reversed form with a 16-bit value at +1.
                out.append(text(" *")).appendInt(array.shortAt(currentInstruction + 1));
                out.append(text(" <- *")).appendLocal(array.byteAt(currentInstruction));
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 133:
            case 135:
                out.appendChar(' ');
                // A local at +0 and a 32-bit value at +1 to +4, so the fixed advance is 5.
                out.appendLocal(array.byteAt(currentInstruction)).append(text(" <- new(")).appendInt(array.shortAt(currentInstruction + 1)| (array.shortAt(currentInstruction + 3) << 16));
                out.append(text(")"));
                currentInstruction += 5;
                break;

            case 134:
                // There is no local byte here: "-1" is printed in its place, and only the four
                // bytes of the 32-bit value are consumed.
                out.append(text("-1 "));
                out.append(text("<- new(")).appendInt(array.shortAt(currentInstruction)| (array.shortAt(currentInstruction + 2) << 16));
                out.append(text(")"));
                currentInstruction += 4;
                break;

            case 136:
            case 137:
            case 138:
            case 139:
                out.appendChar(' ');
                out.appendLocal(array.byteAt(currentInstruction)).append(text(" <- new "));
                // Local at +0, the bracketed local at +1 and the 32-bit value at +2 to +5, for six
                // bytes in all.
                out.appendInt(array.shortAt(currentInstruction + 2)| (array.shortAt(currentInstruction + 4) << 16));
                out.append(text("[*")).appendLocal(array.byteAt(currentInstruction + 1)).append(text("]"));
                currentInstruction += 6;
                break;

            case 140:
                out.appendChar(' ');
                // Three locals at +0, +2 and +1, printed in that order, then a 32-bit value at +3
                // to +6, for seven bytes in all.
                out.appendLocal(array.byteAt(currentInstruction)).append(text(" <- newmultiarray ")).appendLocal(array.byteAt(currentInstruction + 2));
                out.append(text(" dim, stack:")).appendLocal(array.byteAt(currentInstruction + 1));
                out.append(text(" type:")).appendInt(array.shortAt(currentInstruction + 3)| (array.shortAt(currentInstruction + 5) << 16));
                currentInstruction += 7;
                break;

            case 141:
                // A four-byte int read whole with intAt, then two one-byte locals, for six operand
                // bytes.
                out.append(text(" addr=")).appendInt(array.intAt(currentInstruction));
                currentInstruction += 4;
                out.append(text(" BT=")).appendLocal(array.byteAt(currentInstruction++)).append(text(" REF=")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 144:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                break;

            case 146:
                // The local at +0 is printed after the 32-bit value at +1 to +4.
                out.append(text(" (")).appendInt(array.shortAt(currentInstruction + 1)| (array.shortAt(currentInstruction + 3) << 16));
                out.append(text(")*")).appendLocal(array.byteAt(currentInstruction));
                currentInstruction += 5;
                break;

            case 147:
                // Local at +0, then the 32-bit value at +2 to +5, then the local at +1 printed
                // last.
                out.append(text(" *")).appendLocal(array.byteAt(currentInstruction)).append(text(" <- ("));
                out.appendInt(array.shortAt(currentInstruction + 2)| (array.shortAt(currentInstruction + 4) << 16));
                out.append(text(")*")).appendLocal(array.byteAt(currentInstruction + 1));
                currentInstruction += 6;
                break;

            case 148:
            case 149:
            case 150:
            case 151:
            case 153:
            case 203:
                // Java evaluates chained calls and their arguments from left to right, so the
                // three post-increments read consecutive bytes in print order.
                out.append(text(" *")).appendLocal(array.byteAt(currentInstruction++)).append(text(" <- *")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text("[*")).appendLocal(array.byteAt(currentInstruction++)).appendChar(']');
                break;

            case 152:
            case 202:
                // The same signed nibble split as in the first case, printed around a fixed "-1"
                // index.
                r = array.byteAt(currentInstruction);
                out.append(text(" *")).appendInt(r >> 4);
                out.append(text(" <- *-1[*")).appendInt(r << 28 >> 28).appendChar(']');
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 154:
            case 155:
            case 156:
            case 158:
            case 196:
                // Three consecutive locals printed as "*a[*b] <- *c", again relying on
                // left-to-right evaluation.
                out.append(text(" *")).appendLocal(array.byteAt(currentInstruction++)).append(text("[*")).appendLocal(array.byteAt(currentInstruction++))
                        .append(text("] <- *")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 157:
                r = array.byteAt(currentInstruction);
                out.append(text(" *-1[*")).appendInt(r >> 4).append(text("] <- *"))
                        .appendInt(r << 28 >> 28);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 201:
                r = array.byteAt(currentInstruction);
                // A signed nibble pair printed as "x <- this.y".
                out.append(text(" ")).appendInt(r >> 4).append(text(" <- this.")).appendInt(r << 28 >> 28);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 169:
            case 170:
            case 171:
            case 172:
            case 174:
            case 199:
                // Three consecutive locals printed as "a <- *b.c".
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" <- *")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(".")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 173:
                r = array.byteAt(currentInstruction);
                out.append(text(" ")).appendInt(r >> 4).append(text(" <- *")).appendInt(r << 28 >> 28).append(text(".")).appendChar('\b');
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 175:
            case 176:
            case 177:
            case 178:
                r = array.byteAt(currentInstruction);
                // Here the low nibble is masked with 0xf, so it is unsigned (0 to 15), unlike the
                // signed split elsewhere. For example, r = 0x2F prints "this.15 <- *2".
                out.append(text(" this.")).appendInt(r & 0xf).append(text(" <- *")).appendInt(r >> 4);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 179:
            case 180:
            case 181:
            case 182:
            case 193:
                // The locals at +1 and +2 are printed before the one at +0, so the cursor moves
                // once by 3 and not per read.
                out.append(text(" *")).appendLocal(array.byteAt(currentInstruction + 1)).append(text(".")).appendLocal(array.byteAt(currentInstruction + 2))
                        .append(text(" <- *")).appendLocal(array.byteAt(currentInstruction));
                currentInstruction += 3;
                break;

            case 183:
            case 184:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                break;

            case 188:
            case 220:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                break;

            case 189:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                break;

            case 192:
                r = array.byteAt(currentInstruction);
                // The same unsigned low nibble and signed high nibble as the previous pair, with
                // "-" inside the field part.
                out.append(text(" this.-")).appendInt(r & 0xf).append(text(" <- *")).appendInt(r >> 4);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 194:
            case 245:
            case 246:
            case 247:
            case 248:
                // Four one-byte locals: +1, +2 and +3 on the left, +0 on the right.
                out.append(text(" *")).appendLocal(array.byteAt(currentInstruction+1));
                out.append(text(".")).appendLocal(array.byteAt(currentInstruction+2));
                out.append(text(",")).appendLocal(array.byteAt(currentInstruction+3));
                out.append(text(" <- *")).appendLocal(array.byteAt(currentInstruction));
                currentInstruction += 4;
                break;

            case 195:
                r = array.byteAt(currentInstruction);
                // The same as the fixed "-1" index form, with "-2" in its place.
                out.append(text(" *-2[*")).appendInt(r >> 4).append(text("] <- *"))
                        .appendInt(r << 28 >> 28);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 200:
            case 240:
            case 241:
            case 242:
            case 243:
            case 244:
                // Four consecutive locals printed as "a <- *b.c,d".
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction++));
                out.append(text(" <- *")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(".")).appendLocal(array.byteAt(currentInstruction++));
                out.append(text(",")).appendLocal(array.byteAt(currentInstruction++));
                break;

            case 204:
                // A backward 16-bit distance. The bracket subtracts it from the operand position,
                // so an operand at 40 holding 10 prints [30].
                out.append(text(" -")).appendInt(array.shortAt(currentInstruction)).append(text(" [")).appendInt(currentInstruction - array.shortAt(currentInstruction)).appendChar(']');
                currentInstruction += 2;
                break;

            case 205:
                // The same with an unsigned byte distance, so the reach is 0 to 255 bytes back.
                out.append(text(" -")).appendInt(array.byteAt(currentInstruction) & 0xFF).append(text(" [")).appendInt(currentInstruction - (array.byteAt(currentInstruction) & 0xFF)).appendChar(']');
                currentInstruction += 1;
                break;

            case 207:
            case 249:
                // A single 32-bit value built from two 16-bit halves, for four bytes.
                out.appendChar(' ').appendInt(array.shortAt(currentInstruction) | (array.shortAt(currentInstruction + 2) << 16));
                currentInstruction += 4;
                break;

            case 208:
                out.appendChar(' ').appendInt(array.shortAt(currentInstruction) | (array.shortAt(currentInstruction + 2) << 16));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 4));
                currentInstruction += 5;
                break;

            case 209:
                out.appendChar(' ').appendInt(array.shortAt(currentInstruction) | (array.shortAt(currentInstruction + 2) << 16));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 4));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 5));
                // The cursor is still at the first operand byte, and the printer's return value
                // becomes the next instruction position directly, with no length check.
                return com.is2t.microjvm.switches.MatchSwitchPrinter.print(currentInstruction, out, array);

            case 210:
            case 212:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 1));
                out.appendChar(' ').appendInt(array.shortAt(currentInstruction + 2));
                currentInstruction += 4;
                break;

            case 211:
            case 218:
                // A single byte printed unsigned.
                out.appendChar(' ').appendInt(array.byteAt(currentInstruction++) & 0x000000FF);
                break;

            case 213:
            case 215:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction + 1));
                // Two locals, then a 32-bit value at +2 to +5, for six bytes.
                out.appendChar(' ').appendInt(array.shortAt(currentInstruction + 2) | (array.shortAt(currentInstruction + 4) << 16));
                currentInstruction += 6;
                break;

            case 214:
            case 216:
            case 219:
                out.appendChar(' ').appendInt(array.shortAt(currentInstruction) | (array.shortAt(currentInstruction + 2) << 16));
                currentInstruction += 4;
                break;

            case 217:
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction));
                out.appendChar(' ').appendLocal(array.byteAt(currentInstruction+1));
                // The last two operands are signed 16-bit values at +2 and +4.
                out.appendChar(' ').appendLocal(array.signedShortAt(currentInstruction+2));
                out.appendChar(' ').appendLocal(array.signedShortAt(currentInstruction+4));
                currentInstruction += 6;
                break;

            case 233:
            case 235:
                r = array.byteAt(currentInstruction);
                out.appendChar(' ').appendInt(r >> 4);
                out.append(text(" <=> ")).appendInt(r << 28 >> 28);
                // A signed nibble pair, then the next byte printed unsigned after "-".
                out.append(text(" -")).appendInt(array.byteAt(currentInstruction + 1) & 0xff);
                currentInstruction += table.getLength(opcode) - 1;
                break;

            case 250:
                // Nothing is printed, and one operand byte is skipped.
                currentInstruction++;
                break;

            case 251:
                currentInstruction += 2;
                break;

            // Unlisted opcodes consume no operand bytes here, so any that the table gives a length
            // above 1 are flagged by the check below.
            default:
                break;
            }
            // The table length always decides the returned position, even when the case above
            // consumed a different number of bytes. For example, an opcode at 60 with length 3
            // returns 63, and if the case stopped at 62 the marker is printed but the walk still
            // resumes at 63.
            newPc = previousPc + table.getLength(opcode);
            if (currentInstruction != newPc) {
                out.append(text("**error**"));
            }
        }
        return newPc;
    }

}
