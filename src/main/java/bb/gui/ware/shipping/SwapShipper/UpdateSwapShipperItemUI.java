/*
 * Dialog that edits one swap shipper line held in a table node. The constructor takes the VO from
 * the node's user object and an earlier copy from its "oldItem" client property, fills the general
 * pane, and snapshots the item's locations and trackings. OK checks that the shipped quantity does
 * not exceed the swap quantity, then writes the form back into that same VO and closes the dialog.
 * It then refreshes the node and the table. Cancel passes the snapshots to
 * ClientUtil.resetLocationAndTrack.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.RefdocVO;
import bb.common.SwapShipperItemVO;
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

public class UpdateSwapShipperItemUI extends ClientUI {
  UpdateSwapShipperItemGeneralPane generalPane = new UpdateSwapShipperItemGeneralPane();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
  UWSwapShipperItemsPane itemPane = null;
  Element node = null;
  SwapShipperItemVO vo = null;
  JPanel mainPane = new JPanel(new BorderLayout());

  /**
   * Insertion-ordered copies taken in the constructor before any editing; Cancel hands them back
   * so locations and trackings can be restored.
   */
  private Map locations = new LinkedHashMap();
  private Map trackings = new LinkedHashMap();

  public UpdateSwapShipperItemUI(Element node, UWSwapShipperItemsPane itemPane) {
    // init only wires listeners, and those use vo, node and itemPane only when clicked, so
    // assigning them after init is enough.
    init();
    this.setTitle(WareHouseUtil.getString("UpdateShipperItemUI.Title"));
    ClientUtil.setupWindow(this);
    this.itemPane = itemPane;
    this.node = node;
    ClientUtil.getRelativeHeightForNode(itemPane.table, node);
    this.vo = (SwapShipperItemVO) node.getUserObject();
    SwapShipperItemVO oldVo = (SwapShipperItemVO) node.getClientProperty("oldItem");
    // With a null user object the form stays blank and both maps stay empty.
    if (vo != null) {
      generalPane.setVO(vo, oldVo);
      locations.putAll(vo.getLocations());
      trackings.putAll(vo.getTrackings());
    }
  }

  private void init() {
    this.setLayout(new BorderLayout());
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(generalPane, BorderLayout.CENTER);
    mainPane.add(buttonPane, BorderLayout.SOUTH);
    buttonPane.getOkButton().addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          confirmAction(e);
        }
      });

    buttonPane.getCancelButton().addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Cancel's listener here only restores locations and trackings.
          resetLocationAndTrack();
        }
      });
  }

  private void resetLocationAndTrack() {
    try {
      // Any failure is shown in this dialog instead of being thrown to the Swing event thread.
      ClientUtil.resetLocationAndTrack(vo, locations, trackings);
    } catch (Exception e) {
      ClientUtil.showException(this, e);
    }
  }

  private void confirmAction(ActionEvent e) {
    // Text fields are trimmed before the quantities are parsed from them.
    ClientUtil.trimWindowTextFields(generalPane);

    BigDecimal qtyShipped = ClientUtil.getDecimalControlledString(
        generalPane.txtQtyShipped.getText());
    BigDecimal transferQty = ClientUtil.getDecimalControlledString(
        generalPane.txtSwapQty.getText());

    // compareTo ignores scale, so 4.0 against 4 counts as equal and passes. With shipped 5 and
    // swap 4 it returns 1, so the message is shown and the method returns with the VO untouched
    // and the dialog still open.
    if (qtyShipped.compareTo(transferQty) > 0) {
      CommonUI.showMessage(this,
          WareHouseUtil.getString(
              "UpdateTransferShipperItemUI.ShippedQtyCantbebiggerthantransferqty"));
      return;
    }

    // Without a VO nothing is written back and the dialog stays open.
    if (vo != null) {
      vo.setDescription(generalPane.txtDescription.getText());
      vo.setShippedDate(generalPane.txtShipDate.getSelectedDate());
      vo.setStatus((String) generalPane.txtStatus.getSelectedItem());
      vo.setSwapQty(ClientUtil.getDecimalControlledString(generalPane.
          txtSwapQty.getText()));
      vo.setShippedQty(ClientUtil.getDecimalControlledString(generalPane.
          txtQtyShipped.getText()));
      vo.setItemComments(generalPane.txtComments.getText());
      vo.setItemPrivateNotes(generalPane.txtPrivateNotes.getText());
      // The reference documents are replaced as a whole: the VO's list is cleared, then refilled
      // in the pane's iteration order.
      vo.getRefDocTwoes().clear();
      for (Iterator it = generalPane.txtRefDoc2.getRefDocs().iterator();
                      it.hasNext(); ) {
        RefdocVO o = (RefdocVO) it.next();
        vo.getRefDocTwoes().add(o);
      }

      // The dialog is disposed first. Then node.updateUI redraws the edited row, the table scrolls
      // back to it, and packColumns refits the widths to the new values.
      dispose();
      node.updateUI();
      ClientUtil.scrollToLastEditRow(itemPane.table);
      itemPane.table.packColumns();
    }
  }
}
