/*
 * Formats the operands of object-creation and reference opcodes as text, after narrowing their
 * instruction lengths. initTable starts from the inherited table and overrides the lengths and
 * extra sizes of fixed opcodes. resolveIndex then reads operands from the code array relative to
 * the instruction start and returns the position of the next instruction.
 */
package obriZa.opcodes;

import static obriZa.core.text.literals.Literals.text;

import obriZa.core.code.CodeArray;
import obriZa.core.code.TextWriter;

/**
 * Handles opcodes for reference/object operations.
 */
public class ReferenceOpcodeReader extends OpcodeTable {

	@Override
	public void initTable() {
		// This must run first, because the overrides below replace values the inherited table sets
		// and would be lost if it ran after them.
		super.initTable();

		// Each length counts the opcode byte plus the operands that resolveIndex reads, e.g. 147
		// reads bytes at offsets 1 and 2 and a short at offset 3, giving 5.
		entries[146].length = 4;
		entries[147].length = 5;
		
		entries[133].length = 4;
		entries[134].length = 3;
		entries[135].length = 4;
		entries[136].length = 5;
		entries[137].length = 5;
		entries[138].length = 5;
		entries[139].length = 5;
		entries[140].length = 6;
		entries[213].length = 5;
		entries[214].length = 3;
		entries[215].length = 5;
		entries[216].length = 3;
		entries[219].length = 3;

		// Clear the extra size of these opcodes
		entries[146].extra = 0;
		entries[134].extra = 0;
		entries[136].extra = 0;
		entries[137].extra = 0;
		entries[138].extra = 0;
		entries[139].extra = 0;
		entries[140].extra = 0;
		entries[214].extra = 0;
		entries[216].extra = 0;
		entries[219].extra = 0;
	}

	@Override
	public int resolveIndex(TextWriter writer, int read, int opcode, CodeArray data) {
		switch (opcode) {
		case 133:
		case 135:
			// Masking with 0xFF turns the signed byte into an unsigned slot number, so a raw 0xFF
			// prints as 255 rather than -1.
			writer.appendChar(' ')
					.appendLocal(data.byteAt(read + 1) & 0xFF)
					.append(text(" <- new("))
					.appendInt(data.shortAt(read + 2))
					.append(text(")"));
			break;

		case 134:
			writer.append(text("-1 <- new(")).appendInt(data.shortAt(read + 1))
					.append(text(")"));
			break;

		case 136:
		case 137:
		case 138:
		case 139:
			writer.appendChar(' ')
					.appendLocal(data.byteAt(read + 1) & 0xFF)
					.append(text(" <- new "))
					.appendInt(data.shortAt(read + 3))
					.append(text("[*"))
					.appendLocal(data.byteAt(read + 2) & 0xFF)
					.append(text("]"));
			break;

		// Three byte operands at offsets 1 to 3 come before the short at offset 4, which matches
		// the length of 6 set above.
		case 140:
			writer.appendChar(' ')
					.appendLocal(data.byteAt(read + 1) & 0xFF)
					.append(text(" <- newmultiarray "))
					.appendLocal(data.byteAt(read + 3) & 0xFF)
					.append(text(" dim, stack:"))
					.appendLocal(data.byteAt(read + 2) & 0xFF)
					.append(text(" type:"))
					.appendInt(data.shortAt(read + 4));
			break;

		case 146:
			writer.append(text(" (")).appendInt(data.shortAt(read + 2))
					.append(text(")*")).appendLocal(data.byteAt(read + 1) & 0xFF);
			break;

		case 147:
			writer.append(text(" *")).appendLocal(data.byteAt(read + 1) & 0xFF)
					.append(text(" <- (")).appendInt(data.shortAt(read + 3))
					.append(text(")*")).appendLocal(data.byteAt(read + 2) & 0xFF);
			break;

		case 213:
		case 215:
			writer.appendChar(' ')
					.appendLocal(data.byteAt(read + 1) & 0xFF).appendChar(' ')
					.appendLocal(data.byteAt(read + 2) & 0xFF).appendChar(' ')
					.appendInt(data.shortAt(read + 3));
			break;

		case 214:
		case 216:
		case 219:
			writer.appendChar(' ').appendInt(data.shortAt(read + 1));
			break;

		default:
			// Opcodes not formatted here return the start position unchanged.
			return read;
		}
		return read + entries[opcode].length;
	}

}
