/*
 * Loads a code image from the file named in the first argument and prints the disassembly of the
 * method at the start offset and byte length given next.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import obriZa.bon.MethodDisassembler;
import obriZa.core.code.CodeArray;

/**
 * Prints the disassembly of a method: FILE START LENGTH.
 */
public class Disassemble {
  public static void main(String[] args) throws Exception {
    CodeArray array = new CodeArray(Files.readAllBytes(Path.of(args[0])));
    int start = Integer.parseInt(args[1]);
    System.out.print(new MethodDisassembler().disassemble(start, array, Integer.parseInt(args[2])).resolve());
  }
}
