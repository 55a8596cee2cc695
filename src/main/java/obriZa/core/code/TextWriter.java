/*
 * Collects output text in one StringBuilder; each append method adds one value's text and returns
 * the same writer so calls chain, and appendLocal prints a local as its plain decimal number.
 */
package obriZa.core.code;

/**
 * Builds text from pieces, characters and numbers.
 */
public class TextWriter {
  private final StringBuilder text = new StringBuilder();

  public TextWriter append(Opcode piece) {
    text.append(piece.resolve());
    return this;
  }

  public TextWriter appendChar(char c) {
    text.append(c);
    return this;
  }

  public TextWriter appendInt(int i) {
    text.append(i);
    return this;
  }

  public TextWriter appendLong(long l) {
    text.append(l);
    return this;
  }

  public TextWriter appendBool(boolean b) {
    text.append(b);
    return this;
  }

  /**
   * Appends the number of a local.
   */
  public TextWriter appendLocal(int local) {
    return appendInt(local);
  }

  public Opcode build() {
    // The buffer is not cleared here, so later appends add to the same text and a later build
    // includes everything written so far.
    return new Opcode(text.toString());
  }
}
