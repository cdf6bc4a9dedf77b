/*
 * Declares an empty interface with no methods or constants.
 */
package bb.gui.pur.ws;

public interface SortByPartNumber {
}
