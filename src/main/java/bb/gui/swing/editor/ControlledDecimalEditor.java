/*
 * Cell editor for decimal values that works in one of two modes. The no-argument constructor
 * selects single mode: each edit builds a new right-aligned field for a Number, and
 * getCellEditorValue parses the field back using the company decimal length, returning null for
 * empty text. The property constructors build one stacked panel with a price field above a red
 * total field, filled from a ControlledDecimalPriceAndTotal; pressing Enter in either field stops
 * editing. getCellEditorValue then builds a new ControlledDecimalPriceAndTotal from both fields
 * and reloads both from the row object's named properties if parsing fails.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;
import bb.gui.base.ControlledDecimalPriceAndTotal;
import bb.gui.base.ReflectUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import twaver.table.editor.AbstractCellEditor;

public class ControlledDecimalEditor extends AbstractCellEditor {

  /**
   * In paired mode this is built once and reused for every edit; in single mode it is rebuilt on
   * each edit.
   */
  private JPanel pane;

  /**
   * The single-mode field; it stays null until the first edit begins.
   */
  private JTextField txtQty;

  /**
   * Price field; it is formatted with controlled decimals.
   */
  private JTextField txtQty1;

  /**
   * Total field; it is formatted with two digits and shown in red.
   */
  private JTextField txtQty2;

  /**
   * The row's user object; getCellEditorValue reads property1 and property2 from it when parsing
   * fails.
   */
  private Object item;

  /**
   * Set only in paired mode when editing starts; the Enter handlers use it to give focus back to
   * the table.
   */
  private JTable table;

  private String property1;

  private String property2;

  /**
   * True only with the no-argument constructor, which builds no panel, so the first edit has to
   * create one.
   */
  private boolean single = false;

  public ControlledDecimalEditor() {
    this.single = true;
  }

  public ControlledDecimalEditor(String property1, String property2) {
    this(property1, property2, "true", "true");
  }

  public ControlledDecimalEditor(String property1, String property2, String qty1Editable, String qty2Editable) {
    this.property1 = property1;
    this.property2 = property2;
    pane = new JPanel();
    BoxLayout boxLayout = new BoxLayout(pane, BoxLayout.Y_AXIS);
    pane.setLayout(boxLayout);
    pane.setFocusCycleRoot(true);
    txtQty1 = new JTextField();
    txtQty1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        stopCellEditing();
        table.requestFocus();
      }
    });
    txtQty2 = new JTextField();
    txtQty2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stopCellEditing();
        table.requestFocus();
      }
    });
    // Any string other than "true" in any case makes the field read-only: "TRUE" stays editable,
    // "yes" does not.
    if (!"true".equalsIgnoreCase(qty1Editable)) {
      txtQty1.setEditable(false);
    }
    if (!"true".equalsIgnoreCase(qty2Editable)) {
      txtQty2.setEditable(false);
    }
    pane.add(Box.createVerticalGlue());
    txtQty2.setForeground(Color.RED);
    pane.add(txtQty1);
    pane.add(txtQty2);
    pane.add(Box.createVerticalGlue());
    ClientUtil.setTextFieldBorderAndTextAreaAction(pane);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    if (this.single) {
      pane = new JPanel();
      pane.setLayout(new BorderLayout());
      txtQty = new JTextField();
      // The cell value must be a Number; it is shown in the controlled-decimal format.
      txtQty.setText(ClientUtil.getNumberStringControlledDecimal((Number) value));
      txtQty.setHorizontalAlignment(SwingConstants.RIGHT);
      pane.add(txtQty, BorderLayout.CENTER);
      return pane;
    } else {
      item = ((HyperElementTable) table).getElementByRowIndex(row).getUserObject();
      this.table = table;
      // In paired mode the cell value must be a ControlledDecimalPriceAndTotal.
      ControlledDecimalPriceAndTotal qty = (ControlledDecimalPriceAndTotal) value;
      txtQty1.setText(
          ClientUtil.getNumberStringControlledDecimal(qty.getPrice()));
      txtQty2.setText(
          ClientUtil.getNumberStringWithTwoDigits(qty.getTotal()));
      txtQty1.setHorizontalAlignment(SwingConstants.RIGHT);
      txtQty2.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return pane;
  }

  public Object getCellEditorValue() {
    if (this.single) {
      // Returns null both before any edit, when the field does not yet exist, and when the field
      // was cleared.
      if ((txtQty == null) || "".equalsIgnoreCase((txtQty.getText()))) {
        return null;
      } else {
        return ClientUtil.getStringBigDeciaml(txtQty.getText(), CompanySettingsUtil.getDecimalLength());
      }
    } else {
      // Starting at zero means a field that isNullObject treats as empty gives zero, not null.
      BigDecimal qty1 = BigDecimal.ZERO;
      BigDecimal qty2 = BigDecimal.ZERO;
      try {
        if (!ClientUtil.isNullObject(txtQty1.getText())) {
          // Grouping commas are removed before parsing, so "1,234.50" becomes 1234.50.
          qty1 = new BigDecimal(txtQty1.getText().replaceAll(",", ""));
        }
        if (!ClientUtil.isNullObject(txtQty2.getText())) {
          qty2 = new BigDecimal(txtQty2.getText().replaceAll(",", ""));
        }
      } catch (Exception e) {
        // If either field fails to parse, both values are reloaded from the bean, including one
        // that parsed: a price of "12" with a total of "abc" yields both bean values. If reading
        // the bean fails too, values already assigned are kept and the rest stay at zero.
        try {
          qty1 = (BigDecimal) ReflectUtil.getObjectBeanValue(this.item, this.property1);
          qty2 = (BigDecimal) ReflectUtil.getObjectBeanValue(this.item, this.property2);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      ControlledDecimalPriceAndTotal result = new ControlledDecimalPriceAndTotal(qty1, qty2);
      return result;
    }
  }
}
