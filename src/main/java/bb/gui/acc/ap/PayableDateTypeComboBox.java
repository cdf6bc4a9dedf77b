/*
 * Offers three fixed date-type codes, with a renderer that shows localized text instead of the raw
 * code. Subclasses override getLabelString to change labels.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PayableDateTypeComboBox extends JComboBox
{
   public PayableDateTypeComboBox()
   {
      super(new String[] {"DATERECEIVED", "DUEDATE", "DATEPAID"} );
      setRenderer( new DefaultListCellRenderer()
      {
         public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
         {
            super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
            setText( getLabelString( value ) );
            return this;
         }
      } );
   }
   
   protected String getLabelString(Object value)
   {
      // The label key is "PayableDateTypeComboBox." plus the code, e.g. DUEDATE looks up
      // PayableDateTypeComboBox.DUEDATE; null or empty gives an empty label.
      return (value == null || value.toString().equals("")  )? "" : AccountingUtil.getString( "PayableDateTypeComboBox." + value.toString() );
   }
}
