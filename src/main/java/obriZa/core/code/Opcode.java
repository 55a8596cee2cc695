package obriZa.core.code;

/**
 * A piece of text: an opcode's name, a label, a literal or built output.
 */
public class Opcode {
  /**
   * Immutable; resolve returns exactly the text given to the constructor.
   */
  private final String text;

  public Opcode(String text) {
    this.text = text;
  }

  public String resolve() {
    return text;
  }
}
