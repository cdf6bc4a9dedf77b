package bb.gui.swing;

import bb.common.PartDwgPK;
import bb.common.PartDwgWithPartInfoResult;
import bb.gui.IconStore;
import bb.gui.base.BaseListTable;
import bb.gui.doc.DocumentUtil;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

/**
 * The renderer that displays a hyperlink which can be clicked to download the drawing of the row
 */
public class DownloadDwgRenderer extends CenteredHyperRenderer {
  private BaseListTable listTable;
  private boolean listenerAdded;

  /**
   * The cell click to process
   * 
   * @param table the JTable containing the value
   * @param value the value of the cell to be rendererd
   * @param isSelected if the cell is selected
   * @param hasFocus if the cell has the focus
   * @param row the row of hte cell to be renderered
   * @param column the column of the cell to be renderered
   * @return the renderered component
   */
  public Component getTableCellRendererComponent(final JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    // Renderers are reused for every cell, so the mouse listener is added only once.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    listTable = (BaseListTable) table;

    if (!listenerAdded) {
      listenerAdded = true;
      addMouseListener(new MouseAdapter() {
        public void mouseReleased(MouseEvent e) {
          // The drawing is taken from the first selected row, not from the painted row, and its
          // last column must hold a PartDwgWithPartInfoResult or the cast fails.
          Vector currentRow = (Vector) listTable.getTableModel().getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size() - 1);
          PartDwgWithPartInfoResult infoVO = (PartDwgWithPartInfoResult) o;
          PartDwgPK pk = new PartDwgPK(infoVO.getPartNumber(), infoVO.getPartType(), infoVO.getPartFrom(), infoVO
              .getRevision(), infoVO.getDwgExtension());
          DocumentUtil.downloadDwg(listTable, pk);
        }
      });
    }

    setIcon(IconStore.DOWNLOAD_ICON);
    // Text is cleared so only the download icon shows in the cell.
    setText("");
    return this;
  }

}
