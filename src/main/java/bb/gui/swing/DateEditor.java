package bb.gui.swing;

import bb.common.BB2TimeFactory;
import bb.gui.ClientContext;

import java.awt.Component;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

//Table cell editor backed by a date picker

public class DateEditor extends javax.swing.AbstractCellEditor
  implements TableCellEditor
{
	public JDatePicker picker = new JDatePicker();

	public DateEditor()
  {  	
	  picker.setFocusCycleRoot(true);
  }

  public Object getCellEditorValue()
  {
    // Returns the picker editor's current item, which may be text rather than a Date.
    return picker.getEditor().getItem();
  }

  public Component getTableCellEditorComponent(JTable table,
    Object value, boolean isSelected, int row, int column)
  {
    if (value instanceof Date) {
    	picker.setSelectedDate((Date)value);
    }
    else if (value instanceof String) {
      try {
      	// Strings are parsed in the client locale's medium date style; on failure the stack trace
      	// is printed and the picker is cleared.
      	picker.setSelectedDate(DateFormat.getDateInstance(DateFormat.MEDIUM,ClientContext.getLocale()).parse((String)value));
			} catch (ParseException e) {
				e.printStackTrace();
				picker.setSelectedDate(null);
			}
    } else {
    	// Any other value, including null, clears the picker.
    	picker.setSelectedDate(null);
    }
    return picker;
  }
  
  public void setDate(Date d){
  	// A null date selects the current time from BB2TimeFactory instead of clearing.
  	picker.setSelectedDate(d == null ? BB2TimeFactory.getBB2Time() : d);
  }
}
