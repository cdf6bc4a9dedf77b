/*
 * Table cell renderer that shows a BB2DoubleString as its identifier over its description in red,
 * left-aligned in HTML. getTableCellRendererComponent runs the default rendering, then replaces
 * the text when the value has that type.
 */
package bb.gui.swing.renderer;

import bb.common.BB2DoubleString;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class DoubleStringRenderer extends DefaultTableCellRenderer{
	
	public DoubleStringRenderer(){
        
    }
    
    public void setText(Object value) {
        if (value instanceof BB2DoubleString) {
            BB2DoubleString strs = (BB2DoubleString)value;
            setFont(new JTextField().getFont());
            setHorizontalAlignment(SwingConstants.LEFT);
            // The match ignores case, so identifier "ab1" with description "AB1" shows only "AB1".
            if(strs.getIdentifier().equalsIgnoreCase(strs.getDescription())){
                setText("<html>"+strs.getDescription()+"</<html>");
            }else{
                setText("<html>"+strs.getIdentifier()+"<br><font color=red>"+strs.getDescription()+"</font></<html>");
            }
        }
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Other value types keep the default text.
        setText(value);
        return c;
    }
}
