package bb.gui.swing;

/**
 * Shows a general-ledger month as MonthRenderer shows months.
 */
public class GLMonthRenderer extends MonthRenderer {
}
