package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Which date of an invoice a search runs on. Items are fixed keys; only the displayed text is
 * localized, so the search panes pass these keys on to the server.
 */
public class InvoiceDateTypeComboBox extends JComboBox
{
   public InvoiceDateTypeComboBox()
   {
      super(new String[] {"INVOICEDATE", "DUEDATE", "DATEPAID"} );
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
      return (value == null || value.toString().equals("")  )? "" : AccountingUtil.getString( "InvoiceDateTypeComboBox." + value.toString() );
   }
}
