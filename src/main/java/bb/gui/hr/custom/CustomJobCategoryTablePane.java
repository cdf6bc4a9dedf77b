/*
 * Read-only tab in the detail window that lists a category's goods lines in a scrollable goods
 * table.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CustomJobCategoryTablePane extends JPanel {
    private CustomJobCategoryGoodsTable customJobCategoryGoodsTable = new CustomJobCategoryGoodsTable();

    public CustomJobCategoryTablePane() {
        this.setLayout(new BorderLayout());
        this.add(new JScrollPane(customJobCategoryGoodsTable));
    }

    /**
     * Replaces the table's rows with the VO's goods list; a null VO leaves the current rows in
     * place.
     */
    public void setVO(CustomJobCategoryVO vo) {
        if (vo != null) {
            customJobCategoryGoodsTable.installTableData(vo.getCustomJobCategoryGoods());
        }
    }
}
