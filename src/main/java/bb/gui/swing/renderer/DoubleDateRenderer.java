/*
 * Table cell renderer that shows a DoubleDate as two localized dates on separate lines inside
 * HTML, the second in red and both right-aligned. getTableCellRendererComponent lets the default
 * renderer apply colours and selection state first, then overwrites the text through the
 * overloaded setText(Object).
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.base.DoubleDate;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class DoubleDateRenderer extends DefaultTableCellRenderer{
    /**
     * When true and both dates format to the same string, only one line is shown.
     */
    private boolean isShowOne = false;
    
    public DoubleDateRenderer(){
        
    }
    
    public DoubleDateRenderer(String isShowOne){
        // Null or any string other than "true", in any letter case, leaves the flag false.
        this.isShowOne = "true".equalsIgnoreCase(isShowOne);
    }
    
    public void setText(Object value) {
        if (value instanceof DoubleDate) {
            DoubleDate dates = (DoubleDate)value;
            // The font is copied from a new JTextField, so the HTML text uses the text-field font.
            setFont(new JTextField().getFont());
            String text = ClientUtil.getDateLocalString(dates.getDate1()) ;
            String text2 = ClientUtil.getDateLocalString(dates.getDate2());
            setHorizontalAlignment(SwingConstants.RIGHT);
            if(isShowOne && text.equals(text2)){
                setText("<html>"+text+"</<html>");
            }else{
                setText("<html>"+text+"<br><font color=red>"+text2+"</font></<html>");
            }
        }
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // For values that are not DoubleDate, the text set by the default renderer stays.
        setText(value);
        return c;
    }
    
}
