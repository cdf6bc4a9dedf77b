/*
 * Date column renderer that turns the text red when the row's TimeCardVO has a required date
 * before today and a work order item status of OPEN; otherwise the text is black.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Util;
import bb.common.TimeCardVO;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;

import twaver.Element;

public class DueDateRenderer extends DateRenderer {
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Requires a HyperElementTable whose row elements carry TimeCardVO user objects; any other
        // setup fails with ClassCastException.
        HyperElementTable t = (HyperElementTable)table;
        Element element = t.getElementByRowIndex(row);
        TimeCardVO vo = (TimeCardVO)element.getUserObject();
        
        // Time of day is stripped from both dates, so a required date of today is not yet due.
        boolean due = BB2Util.getDateWithoutTime(vo.getRequiredDate()).before(BB2Util.getDateWithoutTime(new Date()));
        boolean open =  vo.getWorkOrderItemStatus().equalsIgnoreCase("OPEN");
        if(due && open){            
            // Prepending the font tag turns the text the parent already set into red HTML.
            setText("<html><font color='red'>" + getText());
        }else{
            setForeground(Color.black);            
        }
        return this;
    } 
    
}
