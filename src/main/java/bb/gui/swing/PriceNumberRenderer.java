/*
 * Table renderer that shows numeric cells rounded to the company's configured decimal length, with
 * the same text as tooltip. Number and String values are both read through BigDecimal. Null-like
 * values, and values of other types, keep the default text set by the superclass.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PriceNumberRenderer extends DefaultTableCellRenderer
{
    
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A cell that sets no tooltip below (null) shows none, not the previous cell's.
        setToolTipText(null);
        
        // ClientUtil decides what counts as empty; those cells skip formatting.
        if(!ClientUtil.isNullObject(value)){
           
            if(value instanceof Number){
                // Going through toString gives the decimal as printed, so a double 0.1 becomes 0.1
                // rather than its long binary expansion.
                String text = ClientUtil.getNumberString(new BigDecimal(value.toString()), CompanySettingsUtil.getDecimalLength());
                setText(text);
                setToolTipText(text);
            }else if(value instanceof String){
                // A String that is not a number makes the BigDecimal constructor throw
                // NumberFormatException.
                String text = ClientUtil.getNumberString(new BigDecimal(value.toString()), CompanySettingsUtil.getDecimalLength());
                setText(text);
                setToolTipText(text);
            }
        }
        
        return this;
    }
}
