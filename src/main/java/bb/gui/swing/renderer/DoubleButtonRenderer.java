/*
 * Paints String cells with the component of a new DoubleButtonEditor, so each cell looks like the
 * editor; other values give null.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.editor.DoubleButtonEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DoubleButtonRenderer extends DefaultTableCellRenderer {

    private String btn1Text = "";
    private String btn2Text = "";

    public DoubleButtonRenderer(String btn1Text, String btn2Text) {
        this.btn1Text = btn1Text;
        this.btn2Text = btn2Text;
    }

    public DoubleButtonRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value instanceof String) {
            String str = (String) value;
            // A comma after the first character means at least three comma-separated parts are
            // expected, and the first three go to the editor, as in "A,B,C". A string with no
            // comma, or one that starts with a comma, goes whole to the one-argument constructor.
            if (str.indexOf(",") > 0) {
                String[] s = ((String) value).split(",");
                return new DoubleButtonEditor(s[0], s[1], s[2]).getTableCellEditorComponent(table, value, isSelected, row, column);
            }
            else {
                return new DoubleButtonEditor(str).getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }
        return null;
    }

}
