package obriZa.opcodes;

import obriZa.core.io.CodeBuffer;
import obriZa.core.io.CodeWriter;
import obriZa.core.io.text.Text;

/**
 * Handles opcodes for reference/object operations.
 */
public class ReferenceOpcodeReader extends OpcodeTable {

	/**
	 * Lengths count the opcode byte plus its operands; resolveIndex reads operands at read+1
	 * onward and advances by these values.
	 */
	@Override
	public void initTable() {
		super.initTable();

		// Lengths are set after super.initTable() so they replace the base table's values for
		// these entries.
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
	public int resolveIndex(CodeWriter writer, int read, int index, CodeBuffer data) {
		// Each case reads operands relative to read, the opcode's own offset; unlisted opcodes
		// fall to default.
		switch (index) {
		case 133:
		case 135:
			writer.append(' ')
					.writeVar(data.readUnsignedByte(read + 1))
					.write(Text.of(" <- new("))
					.writeRef(data.readUnsignedShort(read + 2))
					.write(Text.of(")"));
			break;

		case 134:
			writer.write(Text.of("-1 <- new(")).writeRef(data.readUnsignedShort(read + 1))
					.write(Text.of(")"));
			break;

		case 136:
		case 137:
		case 138:
		case 139:
			writer.append(' ')
					.writeVar(data.readUnsignedByte(read + 1))
					.write(Text.of(" <- new "))
					.writeRef(data.readUnsignedShort(read + 3))
					.write(Text.of("[*"))
					.writeVar(data.readUnsignedByte(read + 2))
					.write(Text.of("]"));
			break;

		case 140:
			writer.append(' ')
					.writeVar(data.readUnsignedByte(read + 1))
					.write(Text.of(" <- newmultiarray "))
					.writeVar(data.readUnsignedByte(read + 3))
					.write(Text.of(" dim, stack:"))
					.writeVar(data.readUnsignedByte(read + 2))
					.write(Text.of(" type:"))
					.writeRef(data.readUnsignedShort(read + 4));
			break;

		case 146:
			writer.write(Text.of(" (")).writeRef(data.readUnsignedShort(read + 2))
					.write(Text.of(")*")).writeVar(data.readUnsignedByte(read + 1));
			break;

		case 147:
			writer.write(Text.of(" *")).writeVar(data.readUnsignedByte(read + 1))
					.write(Text.of(" <- (")).writeRef(data.readUnsignedShort(read + 3))
					.write(Text.of(")*")).writeVar(data.readUnsignedByte(read + 2));
			break;

		case 213:
		case 215:
			writer.append(' ')
					.writeVar(data.readUnsignedByte(read + 1)).append(' ')
					.writeVar(data.readUnsignedByte(read + 2)).append(' ')
					.writeRef(data.readUnsignedShort(read + 3));
			break;

		case 214:
		case 216:
		case 219:
			writer.append(' ').writeRef(data.readUnsignedShort(read + 1));
			break;

		// Unhandled opcodes return read unchanged so the caller can tell nothing was consumed.
		default:
			return read;
		}
		// Returns the next instruction offset, e.g. read 10 with opcode 140 (length 6) gives 16.
		return read + entries[index].length;
	}

}
