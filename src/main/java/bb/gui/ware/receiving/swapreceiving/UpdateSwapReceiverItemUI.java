/*
 * Edits one swap receiver item in a window opened from UWSwapReceiverItemsPane. The constructor
 * reads the item vo from the selected table node and fills UpdateSwapReceiverItemGeneralPane with
 * it and the node's oldItem copy. It also copies the item's locations and trackings into local
 * maps. OK runs checkData, which rejects a received quantity above the shipped quantity.
 * confirmAction then copies the form back into the same vo object, closes the window and refreshes
 * the node and the table. Cancel hands the copied maps to ClientUtil.resetLocationAndTrack
 * together with the vo.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import twaver.Element;

public class UpdateSwapReceiverItemUI extends ClientUI {
    UpdateSwapReceiverItemGeneralPane generalPane = new UpdateSwapReceiverItemGeneralPane();

    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

    UWSwapReceiverItemsPane itemPane = null;

    Element node = null;

    SwapReceiverItemVO vo = null;

    JPanel mainPane = new JPanel(new BorderLayout());

    /**
     * Copies of the vo's maps taken when the window opens; LinkedHashMap keeps their entry order
     * for the reset.
     */
    private Map locations = new LinkedHashMap();

    private Map trackings = new LinkedHashMap();

    public UpdateSwapReceiverItemUI(Element node, UWSwapReceiverItemsPane itemPane) {
        // init runs first, so the panes exist before the window is set up and filled.
        init();
        setTitle(WareHouseUtil.getString("UpdateTransferReceiverItemUI.Title"));
        ClientUtil.setupWindow(this);
        this.itemPane = itemPane;
        this.node = node;
        ClientUtil.getRelativeHeightForNode(itemPane.table, node);
        // The node's user object is the item itself, so the setters in confirmAction change the
        // row's data in place. A null user object leaves the form empty and makes confirmAction do
        // nothing.
        vo = (SwapReceiverItemVO) node.getUserObject();
        SwapReceiverItemVO oldVo = (SwapReceiverItemVO) node.getClientProperty("oldItem");
        if (vo != null) {
            generalPane.setVO(vo, oldVo);
            // putAll copies the entries, not the values, so the copied maps share their location
            // and tracking objects with the vo.
            locations.putAll(vo.getLocations());
            trackings.putAll(vo.getTrackings());
        }
    }

    private void init() {
        setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalPane, BorderLayout.CENTER);
        mainPane.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A failed check leaves the window open with the user's input unchanged.
                if (checkData()) {
                    confirmAction(e);
                }
            }
        });
        buttonPane.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel restores the vo's locations and trackings from the copies taken when the
                // window opened.
                resetLocationAndTrack();
            }
        });
    }

    private void resetLocationAndTrack() {
        try {
            ClientUtil.resetLocationAndTrack(vo, locations, trackings);
        } catch (Exception e) {
            // Errors from the reset are shown to the user instead of propagating out of the
            // listener.
            ClientUtil.showException(this, e);
        }
    }

    private boolean checkData() {
        BigDecimal qthShipped = ClientUtil
                .getDecimalControlledString(generalPane.txtQtyShipped
                        .getText());
        BigDecimal qtyReceived = ClientUtil
                .getDecimalControlledString(generalPane.txtQtyReceived
                        .getText());
        // Both quantities are parsed from text. With 5 shipped and 6 received, compareTo returns a
        // value above zero and the save is blocked; with 5 received the values are equal and the
        // save passes.
        if (qtyReceived.compareTo(qthShipped) > 0) {
            CommonUI
                    .showMessage(
                            this,
                            WareHouseUtil
                                    .getString("UpdateTransferReceiverItemUI.QtyReceivedshouldbesmallerthanQtyShipped"));
            return false;
        }
        return true;
    }

    private void confirmAction(ActionEvent e) {
        // Trims the text fields before any value is read, so the vo receives trimmed text.
        ClientUtil.trimWindowTextFields(generalPane);
        if (vo != null) {
            vo.setDescription(generalPane.txtDescription.getText());
            vo.setReceivedDate(generalPane.txtReceivedDate
                    .getSelectedDate());
            vo.setStatus((String) generalPane.txtStatus.getSelectedItem());
            // The swap quantity is read back from its undisplayed field, so it passes through the
            // text that setVO formatted.
            vo.setSwapQty(ClientUtil
                    .getDecimalControlledString(generalPane.txtSwapQty.getText()));
            vo.setShippedQty(ClientUtil
                    .getDecimalControlledString(generalPane.txtQtyShipped.getText()));
            vo.setReceivedQty(ClientUtil
                    .getDecimalControlledString(generalPane.txtQtyReceived.getText()));
            vo.setItemComments(generalPane.txtComments.getText());
            vo.setItemPrivateNotes(generalPane.txtPrivateNotes.getText());
            // The window is disposed first. node.updateUI then repaints the row with the new
            // values, the table scrolls to the last edited row, and packColumns fits any column
            // widths that changed.
            dispose();
            node.updateUI();
            ClientUtil.scrollToLastEditRow(itemPane.table);
            itemPane.table.packColumns();
        }
    }

}
