package obriZa.opcodes;

/**
 * Opcode table with longer instruction lengths.
 */
public class ExtendedOpcodeSizes extends OpcodeTable {

	@Override
	public void initTable() {
		super.initTable();
		// Set longer lengths for certain opcodes
		entries[146].length = 6;
		entries[147].length = 7;
		entries[133].length = 6;
		entries[134].length = 5;
		entries[135].length = 6;
		entries[136].length = 7;
		entries[137].length = 7;
		entries[138].length = 7;
		entries[139].length = 7;
		entries[140].length = 8;
		entries[213].length = 7;
		entries[214].length = 5;
		entries[215].length = 7;
		entries[216].length = 5;
		entries[219].length = 5;
	}

}
