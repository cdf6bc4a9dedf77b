/*
 * Edits a cell holding a DoubleDate as two stacked text fields, with the second field shown in
 * red. getTableCellEditorComponent fills the fields with both dates in local format and remembers
 * the row's user object. getCellEditorValue parses the fields into a new DoubleDate and also
 * writes each date onto that object through the two named bean properties. Pressing Enter in
 * either field stops editing and returns focus to the table.
 */
package bb.gui.swing.editor;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.base.DoubleDate;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.AbstractCellEditor;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class DoubleDateEditor extends AbstractCellEditor implements TableCellEditor {
  private JPanel pane;
  private JTextField txtDate1;
  private JTextField txtDate2;
  private JTable table;
  private Object item;
  private String property1;
  private String property2;

  /**
   * Both fields are editable.
   */
  public DoubleDateEditor(String property1, String property2) {
    this("true", "true", property1, property2);
  }

  /**
   * Only the text "true", in any case, keeps a field editable; any other value, including null,
   * makes it read-only and disabled.
   */
  public DoubleDateEditor(String qty1Editable, String qty2Editable, String property1, String property2) {
    this.property1 = property1;
    this.property2 = property2;

    pane = new JPanel();
    BoxLayout boxLayout = new BoxLayout(pane, BoxLayout.Y_AXIS);
    pane.setLayout(boxLayout);
    pane.setFocusCycleRoot(true);

    this.txtDate1 = new JTextField();
    // Enter ends editing and hands focus back to the table stored by the last
    // getTableCellEditorComponent call.
    this.txtDate1.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
           DoubleDateEditor.this.stopCellEditing();
           DoubleDateEditor.this.table.requestFocus();
         }
     });
    this.txtDate2 = new JTextField();
    this.txtDate2.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
           DoubleDateEditor.this.stopCellEditing();
           DoubleDateEditor.this.table.requestFocus();
       }
     });

    if (!"true".equalsIgnoreCase(qty1Editable)) {
     this.txtDate1.setEditable(false);
     this.txtDate1.setEnabled(false);
    }
    if (!"true".equalsIgnoreCase(qty2Editable)) {
     this.txtDate2.setEditable(false);
     this.txtDate2.setEnabled(false);
    }
    this.txtDate2.setForeground(Color.RED);

    pane.add(Box.createVerticalGlue());
    pane.add(this.txtDate1);
    pane.add(this.txtDate2);
    pane.add(Box.createVerticalGlue());
    ClientUtil.setTextFieldBorderAndTextAreaAction(pane);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    this.table = table;
    // The cast requires a HyperElementTable; the row's user object becomes the target of the bean
    // writes in getCellEditorValue.
    this.item = ((HyperElementTable)table).getElementByRowIndex(row).getUserObject();

    // The cell value must be a DoubleDate; each of its dates is formatted with getDateLocalString.
    DoubleDate doubleDate = (DoubleDate)value;
    this.txtDate1.setText(ClientUtil.getDateLocalString(doubleDate.getDate1()));
    this.txtDate2.setText(ClientUtil.getDateLocalString(doubleDate.getDate2()));
    return this.pane;
  }

  public Object getCellEditorValue() {
    // An empty field gives no date, so no date from an earlier edit carries over.
    Date bdate = null;
    Date edate = null;
    // Only non-empty text is parsed; an empty field leaves its date null.
    if (BB2Util.isNotEmptyString(this.txtDate1.getText())) {
       bdate = ClientUtil.parseDateByLocalString(null, this.txtDate1.getText());
     }
    if (BB2Util.isNotEmptyString(this.txtDate2.getText())) {
       edate = ClientUtil.parseDateByLocalString(null, this.txtDate2.getText());
     }
    DoubleDate doubleDate = new DoubleDate(bdate, edate);

    // A failing bean write is printed and ignored, and the new DoubleDate is still returned, so
    // the table cell and the item can end up holding different dates.
    try {
      ReflectUtil.setBeanValue(this.item, this.property1, doubleDate.getDate1());
      ReflectUtil.setBeanValue(this.item, this.property2, doubleDate.getDate2());
    }
    catch (Exception e) {
      e.printStackTrace();
     }
    return doubleDate;
  }
}
