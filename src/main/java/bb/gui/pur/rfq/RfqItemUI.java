/*
 * Shows one request-for-quote item in a window. The general pane sits on top, the comment and
 * private-note pane below it, then tabs for the part's vendors and the item's manufacturers, with
 * help and close buttons along the bottom. setVO writes the item's values straight into the
 * general pane's fields and loads both tables. Only then does it call
 * setComponentPropertiesAfterSettingData, which enables each browser button from what its field
 * now holds. Running that step earlier would leave the buttons matching the old contents.
 */
package bb.gui.pur.rfq;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.RequestForQuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.MfrTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class RfqItemUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
  JPanel mainPane = new JPanel();
  BorderLayout mainLayout = new BorderLayout();
  RfqItemGeneralPane generalPane = new RfqItemGeneralPane();
  JPanel centerPane = new JPanel();
  BorderLayout centerLayout = new BorderLayout();
  CommentNotePane commentPane = new CommentNotePane(true);
  JPanel mfrPane = new JPanel();
  BorderLayout mfrLayout = new BorderLayout();
  JTabbedPane tab = new JTabbedPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  MfrTable table = new MfrTable();
  RequestForQuoteItemVO vo = null;
  /**
   * Assigned only in the constructor, because its last option comes from the isTool argument.
   */
  PartVendorTable vendorTable;

  public RfqItemUI(boolean isTool) {
    // Created before init so that the vendor tab wraps this instance. Building it afterwards would
    // leave the tab holding a scroll pane with no table.
    vendorTable = new PartVendorTable(false, false, false, isTool);
    init();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    this.setTitle(bb.gui.pur.PurchasingUtil.getString("RfqItemUI.Title"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    mainPane.setLayout(mainLayout);
    centerPane.setLayout(centerLayout);
    mfrPane.setLayout(mfrLayout);
    this.add(buttonPane, BorderLayout.SOUTH);
    this.add(mainPane, BorderLayout.CENTER);
    // The general details take their preferred height at the top, and the centre panel with
    // comments and tabs takes the rest.
    mainPane.add(generalPane, BorderLayout.NORTH);
    mainPane.add(centerPane, BorderLayout.CENTER);
    centerPane.add(commentPane, BorderLayout.NORTH);
    centerPane.add(mfrPane, BorderLayout.CENTER);
    mfrPane.add(tab, BorderLayout.CENTER);
    tab.add(new JScrollPane(vendorTable), bb.gui.pur.PurchasingUtil.getString("OnOrderWOTable.Vendor"));
    tab.add(jScrollPane1, bb.gui.pur.PurchasingUtil.getString("UpdatePurchaseOrderItemUI.Manufacturer"));
    jScrollPane1.getViewport().add(table, null);
  }

  public void setVO(RequestForQuoteItemVO vo) {
    // A null VO is ignored, leaving the window and its buttons as they were.
    if (vo != null) {
      this.vo = vo;
      // For example, RFQ number R100 and item 2 give the title "R100.2 " followed by the localized
      // properties label.
      this.setTitle(vo.getPk().getRequestForQuoteNumber() + "." + vo.getPk().getRequestForQuoteItemNumber() + " " +
                    bb.gui.pur.PurchasingUtil.getString("PurchaseOrderUI.Properties"));
      generalPane.txtRfq.setText(vo.getPk().getRequestForQuoteNumber());
      generalPane.txtItem.setText(vo.getPk().getRequestForQuoteItemNumber());
      generalPane.partPane.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
      // The drawing flag is true whenever the drawing string is non-empty, so getDwg must not
      // return null or equalsIgnoreCase throws. For example, "" gives false, which later disables
      // the drawing button.
      generalPane.txtDwg.setValue(!vo.getDwg().equalsIgnoreCase(""));
      generalPane.txtDesc.setText(vo.getDescription());
      generalPane.txtQuantity.setText(ClientUtil.getNumberString(vo.getQuantity()));
      generalPane.txtRec.setText(ClientUtil.getNumberString(vo.getReceivedQuantity()));
      generalPane.txtUnit.setText(vo.getUnit());
      generalPane.txtCostUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));
      generalPane.txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
      generalPane.txtExtPrice.setText(vo.getExtentPrice().toString());
      generalPane.txtDateReq.setText(ClientUtil.getDateLocalString(vo.getDateRequired()));
      generalPane.txtDelay.setText(vo.getDelay() + "");
      generalPane.txtStatus.setText(vo.getStatus());
      generalPane.txtRef1.setText(vo.getReferenceDoc1());
      generalPane.txtRef2.setText(vo.getReferenceDoc2());
      // When both texts are empty, the comment pane is removed so that the tabs take its space.
      // Nothing in this class adds it back, so the removal lasts for the life of this window. Both
      // getters must return non-null values.
      if (vo.getRfqItemComments().equals("") && vo.getRfqItemPrivateNotes().equals("")) {
        centerPane.remove(commentPane);
      }
      else {
        commentPane.setComments(vo.getRfqItemComments());
        commentPane.setPrivateNote(vo.getRfqItemPrivateNotes());
      }
      //填厂商列表
      vendorTable.installTableData(new BB2Part(vo.getPartNumber(),  vo.getPartType(), vo.getPartFrom()));
      table.installTableData(vo. getRequestForQuoteItemManufacturer());

      setComponentPropertiesAfterSettingData();
    }
  }

  /**
   * Enables each button exactly when its field has content: non-empty text for the RFQ, revision,
   * reference and description fields, and a true value for the traceable and drawing flags. The
   * checks read the fields, not the VO, so they reflect whatever the fields hold at call time. For
   * example, an empty description disables the description button.
   */
  void setComponentPropertiesAfterSettingData() {
    //rfq
    if (generalPane.txtRfq.getText().equalsIgnoreCase("")) {
      generalPane.btnRfq.setEnabled(false);
    }
    else {
      generalPane.btnRfq.setEnabled(true);
    }
    // tracable
    if (generalPane.txtTraceable.getValue()) {
      generalPane.btnTraceable.setEnabled(true);
    }
    else {
      generalPane.btnTraceable.setEnabled(false);
    }
    // rev
    if (generalPane.txtRev.getText().equalsIgnoreCase("")) {
      generalPane.btnRev.setEnabled(false);
    }
    else {
      generalPane.btnRev.setEnabled(true);
    }
    // reference doc 1
    if (generalPane.txtRef1.getText().equalsIgnoreCase("")) {
      generalPane.btnRef1.setEnabled(false);
    }
    else {
      generalPane.btnRef1.setEnabled(true);
    }
    // referene doc 2
    if (generalPane.txtRef2.getText().equalsIgnoreCase("")) {
      generalPane.btnRef2.setEnabled(false);
    }
    else {
      generalPane.btnRef2.setEnabled(true);
    }

    // dwg
    if (generalPane.txtDwg.getValue()) {
      generalPane.btnDwg.setEnabled(true);
    }
    else {
      generalPane.btnDwg.setEnabled(false);
    }
    //description
    if (generalPane.txtDesc.getText().equalsIgnoreCase("")) {
      generalPane.btnDesc.setEnabled(false);
    }
    else {
      generalPane.btnDesc.setEnabled(true);
    }
  }
}
