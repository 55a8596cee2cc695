// Stand-in for the host tool's printer interface, which is not available here; no member of it is
// called.
package com.tools.api.code;

/**
 * The host tool's code printer.
 */
public interface CodePrinter {
}
