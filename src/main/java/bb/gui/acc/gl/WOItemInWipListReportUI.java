/*
 * Declares an empty public class with no fields or methods.
 */
package bb.gui.acc.gl;

public class WOItemInWipListReportUI {
}
