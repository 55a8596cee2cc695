package obriZa.opcodes;

/**
 * Marks the classes that handle opcodes.
 */
public interface OpcodeHandler {
}
