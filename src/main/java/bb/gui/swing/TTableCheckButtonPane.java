/*
 * Gapless, left-aligned row that holds a check-all button and an uncheck-all button, both bound to
 * the same table.
 */
package bb.gui.swing;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import twaver.table.TTable;

public class TTableCheckButtonPane
    extends JPanel {

  public TTableCheckButtonPane(TTable table) {
    super(new FlowLayout(FlowLayout.LEFT,
                         0, 0));

    add(new CheckAllButton(table));
    add(new UnCheckAllButton(table));
  }
}
