/*
 * Adds the bottom bar of the init-tracking list, whose one button sends the quantities entered in
 * the tree table to the server. The constructor takes the list's table, so the list must already
 * have created it. On click, okAction walks the top-level part rows and their child tracking rows.
 * It builds one PartTrackingVO per child, keyed by part number, part type and tracking number. It
 * sends them all in a single call and then refreshes the list so it shows the server's new state.
 */
package bb.gui.quality.tracking;

import bb.common.PartTrackingPK;
import bb.common.PartTrackingVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.OKWithoutCloseButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class InitTrackingListUIInfoPane
        extends JPanel
        implements ListUIInfoPane {
    private JButton btnOk = new OKWithoutCloseButton();
    private HyperTTreeTable table = null;
    private InitTrackingListUI listUI = null;

    public InitTrackingListUIInfoPane(InitTrackingListUI listUI) {
        this.listUI = listUI;
        // The cast holds because InitTrackingListUI.createTable returns an InitTrackingTreeTable,
        // which extends HyperTTreeTable.
        this.table = (HyperTTreeTable) listUI.getTable();
        this.setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 0));
        JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        add(operationPane);

        JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        add(rightPane, BorderLayout.EAST);

        rightPane.add(btnOk);
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });

        btnOk.setText(QualityUtil.getString("TrackingHomepageInitTrackingPane.InitTracking"));
    }

    /**
     * Part rows without children add nothing. A child with no tracking number throws on trim, and
     * the catch shows it before anything is sent.
     */
    private void okAction() {
        try {
            Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
            Set<PartTrackingVO> partTrackings = new HashSet<PartTrackingVO>();
            while (it.hasNext()) {
                BB2Node node = it.next();
                if (node.childrenSize() > 0) {
                    // The part number comes from the node name, which
                    // InitTrackingTreeTable.setData sets from the partNumber key.
                    String partNumber = node.getName();
                    String partType = (String) node.getClientProperty(InitTrackingTreeTable.Part_Type);
                    for (Object e : node.getChildren()) {
                        BB2Node child = (BB2Node) e;
                        String trackingNumber = (String) child.getClientProperty(InitTrackingTreeTable.Tracking_Number);
                        trackingNumber = trackingNumber.trim();
                        Object qtyO = child.getClientProperty(InitTrackingTreeTable.Qty);
                        Date dueDate = (Date) child.getClientProperty("dueDate");
                        // A blank qty becomes zero; a stored value 5 becomes "5" and then
                        // BigDecimal 5. Text that is not a number throws and aborts the whole
                        // send.
                        BigDecimal qty = new BigDecimal(qtyO == null ? "0" : qtyO.toString());
                        PartTrackingVO vo = new PartTrackingVO();
                        PartTrackingPK pk = new PartTrackingPK(partNumber, partType, trackingNumber);
                        vo.setPk(pk);
                        vo.setQty(qty);
                        vo.setDueDate(dueDate);
                        partTrackings.add(vo);
                    }
                }
            }
            // One call carries every row, and the refresh runs only if it succeeds, so a failure
            // leaves the user's edits on screen.
            QualityServerActionManager.getInstance().addMultiplePartTracking(partTrackings);

            listUI.refresh();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Tells the list to place this pane below the table.
     */
    public String getLayoutLocation() {
        return BorderLayout.SOUTH;
    }

    public void setData(Object data) throws Exception {
    }

}
