/*
 * Edits one transfer shipper item taken from a row node of the items table, in its own tab. The
 * constructor reads the item VO from the node's user object and the earlier state from its
 * "oldItem" property. It fills the general pane and copies the item's locations and trackings for
 * later restore. OK rejects a shipped quantity above the transfer quantity, writes the pane's
 * values into the same VO object the node holds, closes the window and refreshes the node and the
 * table. Cancel restores locations and trackings from the copies.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.RefdocVO;
import bb.common.TransferShipperItemVO;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import twaver.Element;

public class UpdateTransferShipperItemUI extends ClientUI
{
    UpdateTransferShipperItemGeneralPane generalPane = new UpdateTransferShipperItemGeneralPane();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    
    /**
     * Used after saving, to reach the items table for scrolling and packing.
     */
    UWTransferShipperItemsPane itemPane = null;
    
    Element node = null;
    TransferShipperItemVO vo = null;

    JPanel mainPane = new JPanel(new BorderLayout());
    
    /**
     * Copies of the VO's location and tracking maps made when the window opens; cancel uses them
     * to restore the VO.
     */
    private Map locations = new LinkedHashMap();
    private Map trackings = new LinkedHashMap();

    public UpdateTransferShipperItemUI(Element node, UWTransferShipperItemsPane itemPane)
    {
        init();

        setTitle(WareHouseUtil.getString("UpdateShipperItemUI.Title"));
        ClientUtil.setupWindow(this);

        this.itemPane = itemPane;
        this.node = node;
        ClientUtil.getRelativeHeightForNode(itemPane.table, node);
        // The node's user object must be a TransferShipperItemVO, or this cast throws a
        // ClassCastException.
        vo = (TransferShipperItemVO)node.getUserObject();
        TransferShipperItemVO oldVo = (TransferShipperItemVO) node.getClientProperty("oldItem");
        // With no VO the pane stays blank and both copies stay empty.
        if(vo != null) {
            generalPane.setVO(vo, oldVo);
            locations.putAll(vo.getLocations());
            trackings.putAll(vo.getTrackings());
        }
    }

    private void init()
    {
        this.setLayout(new BorderLayout());

        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        add(mainPane, BorderLayout.CENTER);

        mainPane.add(generalPane, BorderLayout.CENTER);
        mainPane.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                confirmAction(e);
            }
        });

        buttonPane.getCancelButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                resetLocationAndTrack();
            }
        });
    }
    
    private void resetLocationAndTrack()
    {
        try {
            // Any exception is shown in a dialog instead of being passed on.
            ClientUtil.resetLocationAndTrack(vo, locations, trackings);
        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }
    }

    private void confirmAction(ActionEvent e)
    {
        // Trims the text fields before they are parsed, so surrounding spaces cannot affect the
        // numbers.
        ClientUtil.trimWindowTextFields(generalPane);
        
        BigDecimal qtyShipped = ClientUtil.getDecimalControlledString(generalPane.txtQtyShipped.getText());
        BigDecimal transferQty = ClientUtil.getDecimalControlledString(generalPane.txtTransferQty.getText());
        // Example: shipped 12 and transfer 10 gives compareTo 1, so the message is shown and
        // nothing is saved. Shipped 10 and transfer 10 gives 0 and passes.
        if (qtyShipped.compareTo(transferQty) > 0)
        {
            CommonUI.showMessage(this, WareHouseUtil.getString("UpdateTransferShipperItemUI.ShippedQtyCantbebiggerthantransferqty"));
            return;
        }
        
        // With a null VO the check can still pass, but nothing is saved and the window stays open.
        if (vo != null)
        {
            vo.setDescription(generalPane.txtDescription.getText());
            vo.setShippedDate(generalPane.txtShipDate.getSelectedDate());
            vo.setStatus((String)generalPane.txtStatus.getSelectedItem());
            // Parsed from the display field, so this normally writes back the value setVO loaded.
            vo.setTransferQty(ClientUtil.getDecimalControlledString(generalPane.txtTransferQty.getText()));
            vo.setShippedQty(ClientUtil.getDecimalControlledString(generalPane.txtQtyShipped.getText()));
            vo.setItemComments(generalPane.txtComments.getText());
            vo.setItemPrivateNotes(generalPane.txtPrivateNotes.getText());
            
            // Clears the list first, so the VO ends up holding exactly the documents now in the
            // pane, in the pane's order.
            vo.getRefDocTwoes().clear();
            Iterator it = generalPane.txtRefDoc2.getRefDocs().iterator();
            while (it.hasNext()) {
                RefdocVO o = (RefdocVO)it.next();
                vo.getRefDocTwoes().add(o);
            }
            
            // The window is closed before the node and the table are refreshed. Because the VO is
            // the node's own user object, updating the node is enough to show the new values in
            // the table.
            this.dispose();
            node.updateUI();
            ClientUtil.scrollToLastEditRow(itemPane.table);
            itemPane.table.packColumns();
        }
    }

}
