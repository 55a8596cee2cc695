/*
 * Declares integer accessors that an implementation supplies for operand values, each returning
 * one named value and taking no arguments.
 */
package obriZa.opcodes;

/**
 * Source of operand values.
 */
public interface OperandSource {
	
	int wordCount();
	int position();
	int marker();
	int index();
	int quickOffset();
	int length();
	int mode();
	int group();
	int extraCount();
	int entryPoint();
	int stackDepth();
	int constantPool();
	int variableSlot();
	int pairCount();
	int nestingLevel();
	int rangeStart();
	int tableSize();
	int quotient();
	int opcodeValue();
	int flags();
	int fieldIndex();
	int kind();
	int kindCode();
	int yieldCount();
	int tagValue();
	int jumpTarget();
	int upperBound();
	int byteValue();
	int dimensions();
	int classIndex();
	int auxiliaryValue();
	int hashValue();
	int localIndex();
	int itemCount();
	int gapSize();
	int bitMask();
	int rangeEnd();
	int jumpOffset();
	int offsetValue();
	int argumentCount();
	int hashCode2();
	int depthValue();
	int sizeValue();
	int zeroFlag();
	int elementCount();
	int nameIndex();
	/**
	 * The only accessor that takes an argument: a table size is passed in, and the entry returned
	 * depends wholly on the implementation.
	 */
	int lookupEntry(int tableSize);
}
