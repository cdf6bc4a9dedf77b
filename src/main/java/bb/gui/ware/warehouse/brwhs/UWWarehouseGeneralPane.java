/*
 * Wizard step for editing a warehouse. It shows the general fields pane above a scrolling transfer
 * table, both filled from the given WarehouseVO.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

public class UWWarehouseGeneralPane extends UpdateStepPane {

  private WarehouseGeneralPane generalPane = new WarehouseGeneralPane(true);
  private WarehouseTransferTable table = new WarehouseTransferTable(true);
  private WarehouseVO vo = null;

  public UWWarehouseGeneralPane(WarehouseVO vo) {
    init();
    this.vo = vo;
    generalPane.setVO(vo);
    table.installTableData(vo);
  }

  private void init() {
    setLayout(new BorderLayout());
    add(generalPane, BorderLayout.NORTH);
    add(new JScrollPane(table));
  }

  @Override
  public boolean beforeLeave() {
    // The general pane's getVO returns whether the step may be left. Only then are the table's
    // transfer rows copied into the VO, so a refused leave changes no items.
    boolean canLeave = generalPane.getVO();
    if (canLeave) {
      vo.setItems(table.getWarehouseTransfer());
    }
    return canLeave;
  }

}
