package obriZa.model.opcode.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obriZa.core.code.Opcode;

/**
 * Registry of names: one Opcode per name, the same instance each time.
 */
public class OpcodeNames {
  private static final Map<String, Opcode> NAMES = new ConcurrentHashMap<>();

  public static Opcode byName(String name) {
    // Atomic in ConcurrentHashMap, so racing callers share one instance; entries are never
    // removed.
    return NAMES.computeIfAbsent(name, Opcode::new);
  }
}
