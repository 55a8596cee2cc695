// Stand-in for the virtual machine's match-switch printer, which is not available here.
package com.is2t.microjvm.switches;

import static obriZa.core.text.literals.Literals.text;

import obriZa.core.code.CodeArray;
import obriZa.core.code.TextWriter;

/**
 * Prints the entries of a match switch.
 */
public class MatchSwitchPrinter {
  /**
   * pc is the instruction's first operand byte; its six operand bytes come first, then a u16 count
   * and that many entries of an int key and a u16 target. Returns the offset after the last entry.
   */
  public static int print(int pc, TextWriter out, CodeArray array) {
    int count = array.shortAt(pc + 6);
    out.append(text(" nbEntries:")).appendInt(count);
    int entry = pc + 8;
    for (int end = entry + count * 6; entry < end; entry += 6) {
      out.appendChar(' ').appendInt(array.intAt(entry)).append(text("->")).appendInt(array.shortAt(entry + 4));
    }
    return entry;
  }
}
