package bb.gui.swing;

/**
 * Base of the project's cell editors: the listener list and the stop and cancel handling of
 * Swing's AbstractCellEditor.
 */
public abstract class AbstractCellEditor extends javax.swing.AbstractCellEditor {
}
