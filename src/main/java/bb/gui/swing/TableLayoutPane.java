/*
 * Panel that lays out label and field pairs with a 5-pixel TableLayout, adding each label just
 * before its field.
 */
package bb.gui.swing;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TableLayoutPane
    extends JPanel {
  public TableLayoutPane(JComponent[] labels, JComponent[] fields) {
    super();
    this.setLayout(new TableLayout(5, 5));
    // The loop counts over labels, so fields must be at least as long; any extra fields are
    // ignored.
    for (int i = 0; i < labels.length; i++) {
      this.add(labels[i], null);
      this.add(fields[i], null);
    }
  }

  public TableLayoutPane(JComponent label, JComponent field) {
    super();
    this.setLayout(new TableLayout(5, 5));
    this.add(label, null);
    this.add(field, null);
  }


}
