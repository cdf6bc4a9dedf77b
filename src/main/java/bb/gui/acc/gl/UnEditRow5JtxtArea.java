package bb.gui.acc.gl;

import javax.swing.JTextArea;

/**
 * UnEditRow5JtxtArea
 */
public class UnEditRow5JtxtArea extends JTextArea {

    /**
     * Default is a non-editable text area
     */
    public UnEditRow5JtxtArea() {
        setEditable(false);
        setRows(5);
    }
}
