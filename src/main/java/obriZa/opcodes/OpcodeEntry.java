package obriZa.opcodes;

/**
 * Length, kind and extra value of one opcode.
 */
public class OpcodeEntry {
    /**
     * Public, non-final fields: any holder can change a shared entry.
     */
    public int length;
    public int kind;
    public int extra;

    public OpcodeEntry(int length, int kind, int extra) {
        this.length = length;
        this.kind = kind;
        this.extra = extra;
    }
}
