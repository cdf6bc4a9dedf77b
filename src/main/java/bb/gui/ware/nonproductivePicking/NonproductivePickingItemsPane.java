/*
 * Shows a nonproductive picking in a tabbed panel. An items tab and an issued-items tab are always
 * present, and setVO adds comments and private notes tabs only when that text is non-empty. setVO
 * fills the items table from the VO's own item list, then asks the warehouse server for the issued
 * items of the same picking number. The two text areas are read-only.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class NonproductivePickingItemsPane extends JPanel {

    private NonproductivePickingItemTable itemsTable = new NonproductivePickingItemTable();

    private NonproductivePickingItemIssuedTable issuedTable = new NonproductivePickingItemIssuedTable();
    private JTabbedPane tab = new JTabbedPane();
    private JTextArea txtComments = new JTextArea();
    private JTextArea txtPrivateNotes = new JTextArea();

    public NonproductivePickingItemsPane() {
        this.setLayout(new BorderLayout());

        // Added with no constraint, the tabbed pane takes BorderLayout's center and fills the
        // panel.
        this.add(tab);

        tab.addTab(GeneralUtil.getString("General.Items"), new JScrollPane(itemsTable));
        tab.addTab(WareHouseUtil.getString("NonproductivePickingItemsPane.ItemIssued"), new JScrollPane(issuedTable));

        this.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        txtComments.setEditable(false);
        txtPrivateNotes.setEditable(false);
    }

    /**
     * A null VO leaves every table and tab unchanged. The comments and notes tabs are appended
     * after the two fixed tabs, in that order, when their text is present.
     */
    public void setVO(NonproductivePickingVO vo) {
        if (vo != null) {
            itemsTable.installTableData(vo.getPickingItems());
            if(vo.getComments()!=null && !vo.getComments().isEmpty()){
                tab.addTab(GeneralUtil.getString("General.Comments"), new JScrollPane(txtComments));
                txtComments.setText(vo.getComments());
            }
            if(vo.getNotes()!=null && !vo.getNotes().isEmpty()){
                tab.addTab(GeneralUtil.getString("General.PrivateNotes"), new JScrollPane(txtPrivateNotes));
                txtPrivateNotes.setText(vo.getNotes());
            }
            try {
                // Only the picking number comes from the VO; every other argument is a fixed null,
                // empty string or integer bound. A ServerActionException is shown to the user and
                // leaves the issued table with its previous contents.
                List list = WarehouseServerActionManager.getInstance().findNonproductivePickingIssuedItems(
                        null, null, null, vo.getPickingNumber(), "", null, null, "", null, null, null, null, Integer.MIN_VALUE, Integer.MAX_VALUE);
                issuedTable.installTableData(list);
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }
}
