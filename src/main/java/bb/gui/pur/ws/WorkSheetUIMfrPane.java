/*
 * Shows a centred "Manufacturers" title above a part manufacturer table. The table's header is
 * attached by hand above the rows, so the header stays visible without a scroll pane.
 */
package bb.gui.pur.ws;

import bb.gui.eng.part.PartManufacturerTable;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WorkSheetUIMfrPane
    extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  PartManufacturerTable table = new PartManufacturerTable(false, true);
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  public WorkSheetUIMfrPane() {
    init();
  }

  private void init() {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setLayout(borderLayout3);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText(PurchasingUtil.getString(
        "WorkSheetUIMfrPane.Manufacturers"));
    this.add(jPanel1, BorderLayout.CENTER);
    JPanel tablePane = new JPanel(new BorderLayout());
    // With no constraint, BorderLayout places the table in the centre. The header then takes the
    // north slot, because a table outside a scroll pane does not show its header by itself.
    tablePane.add(table);
    tablePane.add(table.getTableHeader(), BorderLayout.NORTH);
    jPanel1.add(tablePane, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jLabel1, BorderLayout.CENTER);
  }
}
