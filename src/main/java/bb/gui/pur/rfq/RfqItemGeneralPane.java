/*
 * Displays the read-only general details of one request-for-quote item in a two-column panel, and
 * lets the user jump from them to related records. Its text fields are package-private and are
 * filled in from outside; the browser buttons beside some fields then act on whatever those fields
 * hold. The RFQ button looks the number up on the server and opens an RFQ tab. The revision,
 * traceable and drawing buttons all read the part key held by the part pane and pass it to the
 * part action manager. The description button hands the description field to a text-area viewer.
 */
package bb.gui.pur.rfq;

import bb.common.PartPK;
import bb.common.RequestForQuoteVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Fields are package-visible so the owning window can write values straight into them. Each layout
 * field belongs to the panel of the same name and is set up in init.
 */
public class RfqItemGeneralPane extends JPanel {
  GridLayout layout = new GridLayout();
  JPanel leftPane = new JPanel();
  TableLayout leftPaneLayout = new TableLayout(10, 3);
  JPanel rigthPane = new JPanel();
  TableLayout rightPaneLayout = new TableLayout(10, 3);
  JLabel lbRfq = new JLabel();
  JPanel rfqPane = new JPanel();
  /**
   * Display fields only show values. Their content also decides which browser buttons the owning
   * window enables.
   */
  JTextField txtRfq = new DisplayTextField();
  BrowserButton btnRfq = new BrowserButton();
  BorderLayout paneLayout = new BorderLayout();
  JLabel lbItem = new JLabel();
  JTextField txtItem = new DisplayTextField();
  JLabel lbPart = new JLabel();
  /**
   * Holds the part key that the revision, traceable and drawing buttons read when pressed, so
   * those actions follow whatever key was last set here.
   */
  PartPKPane partPane = new PartPKPane();
  JLabel lbTracable = new JLabel();
  JPanel traceablePane = new JPanel();
  /**
   * Holds a boolean rather than free text, and its value, not its text, decides whether the
   * traceable button is enabled.
   */
  BooleanTextField txtTraceable = new BooleanTextField();
  BrowserButton btnTraceable = new BrowserButton();
  BorderLayout traceableLayout = new BorderLayout();
  BrowserButton btnRev = new BrowserButton();
  BorderLayout revPaneLayout = new BorderLayout();
  JLabel lbRev = new JLabel();
  JTextField txtRev = new DisplayTextField();
  JPanel revPane = new JPanel();
  JLabel lbDwg = new JLabel();
  BorderLayout dwgPaneLayout = new BorderLayout();
  JPanel dwgPane = new JPanel();
  BooleanTextField txtDwg = new BooleanTextField();
  BrowserButton btnDwg = new BrowserButton();
  JTextField txtUnit = new DisplayTextField();
  JLabel lbUnit = new JLabel();
  JTextField txtCostUnit = new DisplayTextField();
  JLabel lbCostUnit = new JLabel();
  JTextField txtDesc = new DisplayTextField();
  JLabel lbDesc = new JLabel();
  JPanel descPane = new JPanel();
  BorderLayout descLayout = new BorderLayout();
  BrowserButton btnDesc = new BrowserButton();
  JLabel lbQty = new JLabel();
  JTextField txtQuantity = new DisplayTextField();
  JLabel lbRec = new JLabel();
  JTextField txtRec = new DisplayTextField();
  JLabel lbDiscount = new JLabel();
  JTextField txtDiscount = new DisplayTextField();
  JLabel lbExtPrice = new JLabel();
  JTextField txtExtPrice = new DisplayTextField();
  JLabel lbDateReq = new JLabel();
  JTextField txtDateReq = new DisplayTextField();
  JLabel lbDelay = new JLabel();
  JTextField txtDelay = new DisplayTextField();
  JLabel lbStatus = new JLabel();
  JTextField txtStatus = new StatusTextField();
  JLabel lbRef1 = new JLabel();
  JTextField txtRef1 = new DisplayTextField();
  JPanel ref1Pane = new JPanel();
  BorderLayout ref1Layout = new BorderLayout();
  BrowserButton btnRef1 = new BrowserButton();
  JLabel lbRef2 = new JLabel();
  BorderLayout ref2Layout = new BorderLayout();
  JPanel ref2Pane = new JPanel();
  JTextField txtRef2 = new DisplayTextField();
  BrowserButton btnRef2 = new BrowserButton();

  /**
   * init runs inside a try so that a failure while building the layout is shown to the user
   * instead of escaping the constructor. The pane is still returned in that case, possibly only
   * partly assembled.
   */
  public RfqItemGeneralPane() {
    try {
      init();
    } catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  private void init() {
    // GridLayout's no-argument form has one row, and a non-zero row count makes the column setting
    // ignored. The two panels added below therefore sit side by side in one row of two cells, with
    // 10 pixels between them.
    layout.setColumns(2);
    layout.setHgap(10);
    // The titled border is padded by 10 pixels on every side.
    setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("RfqItemGeneralPane.GeneralInformation"),
        new Insets(10, 10, 10, 10)));
    this.setLayout(layout);
    leftPane.setLayout(leftPaneLayout);
    rigthPane.setLayout(rightPaneLayout);

    lbRfq.setEnabled(true);
    lbRfq.setText(PurchasingUtil.getString("RfqItemGeneralPane.RFQ"));
    // Each small field-plus-button pane uses BorderLayout: the text field in CENTER takes the
    // spare width and the button in EAST keeps its preferred width.
    rfqPane.setLayout(paneLayout);
    lbItem.setText(PurchasingUtil.getString("RfqItemGeneralPane.Item"));
    lbPart.setToolTipText("");
    lbPart.setText(PurchasingUtil.getString("RfqItemGeneralPane.Part"));
    lbTracable.setToolTipText("");
    lbTracable.setText(PurchasingUtil.getString("RfqItemGeneralPane.Tracable"));
    traceablePane.setLayout(traceableLayout);
    btnTraceable.setText("");
    // Each listener only forwards to a package-private handler below, so behaviour can be changed
    // there without touching the wiring.
    btnTraceable.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnTraceable_actionPerformed(e);
      }
    });
    lbRev.setText(PurchasingUtil.getString("RfqItemGeneralPane.Revision"));
    lbRev.setEnabled(true);
    revPane.setLayout(revPaneLayout);
    lbDwg.setText(PurchasingUtil.getString("RfqItemGeneralPane.DWG"));
    lbDwg.setToolTipText("");
    dwgPane.setLayout(dwgPaneLayout);
    btnDwg.setText("");
    btnDwg.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnDwg_actionPerformed(e);
      }
    });

    lbUnit.setText(PurchasingUtil.getString("RfqItemGeneralPane.Unit"));
    lbCostUnit.setText(PurchasingUtil.getString("RfqItemGeneralPane.CostUnit"));
    lbDesc.setText(PurchasingUtil.getString("RfqItemGeneralPane.Description"));
    descPane.setLayout(descLayout);
    btnDesc.setText("");
    btnDesc.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnDesc_actionPerformed(e);
      }
    });
    btnRfq.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnRfq_actionPerformed(e);
      }
    });
    btnRev.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnRev_actionPerformed(e);
      }
    });

    lbQty.setText(PurchasingUtil.getString("RfqItemGeneralPane.Quantity"));
    lbRec.setText(PurchasingUtil.getString("RfqItemGeneralPane.QtyReceived"));
    lbDiscount.setText(PurchasingUtil.getString("RfqItemGeneralPane.Discount"));
    lbExtPrice.setText(PurchasingUtil.getString("RfqItemGeneralPane.ExtPrice"));
    lbDateReq.setText(PurchasingUtil.getString("RfqItemGeneralPane.DateRequested"));
    txtDateReq.setToolTipText("");
    lbDelay.setText(PurchasingUtil.getString("RfqItemGeneralPane.DelayDays"));
    lbStatus.setText(PurchasingUtil.getString("RfqItemGeneralPane.Status"));
    lbRef1.setText(PurchasingUtil.getString("RfqItemGeneralPane.RefDoc1"));
    ref1Pane.setLayout(ref1Layout);
    lbRef2.setText(PurchasingUtil.getString("RfqItemGeneralPane.RefDoc2"));
    ref2Pane.setLayout(ref2Layout);
    btnRef1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnRef1_actionPerformed(e);
      }
    });
    btnRef2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnRef2_actionPerformed(e);
      }
    });

    // Each label is added immediately before its field or field pane, with no constraints, so add
    // order alone places them. Keep each pair together when inserting a row, or every later label
    // will sit beside the wrong field.
    this.add(leftPane, null);
    leftPane.add(lbRfq, null);
    leftPane.add(rfqPane, null);
    rfqPane.add(btnRfq, BorderLayout.EAST);
    rfqPane.add(txtRfq, BorderLayout.CENTER);
    leftPane.add(lbItem, null);
    leftPane.add(txtItem, null);
    leftPane.add(lbPart, null);
    leftPane.add(partPane, null);
    revPane.add(btnRev, BorderLayout.EAST);
    revPane.add(txtRev, BorderLayout.CENTER);
    leftPane.add(lbRev, null);
    leftPane.add(revPane, null);
    leftPane.add(lbTracable, null);
    leftPane.add(traceablePane, null);
    traceablePane.add(btnTraceable, BorderLayout.EAST);
    traceablePane.add(txtTraceable, BorderLayout.CENTER);
    leftPane.add(lbDwg, null);
    leftPane.add(dwgPane, null);
    dwgPane.add(btnDwg, BorderLayout.EAST);
    dwgPane.add(txtDwg, BorderLayout.CENTER);
    leftPane.add(lbUnit, null);
    leftPane.add(txtUnit, null);
    leftPane.add(lbCostUnit, null);
    leftPane.add(txtCostUnit, null);
    leftPane.add(lbDesc, null);
    leftPane.add(descPane, null);
    descPane.add(txtDesc, BorderLayout.CENTER);
    this.add(rigthPane, null);
    rigthPane.add(lbQty, null);
    // This call fills only descPane's EAST slot. Interleaving it with the right panel's adds does
    // not change that panel's rows.
    descPane.add(btnDesc, BorderLayout.EAST);
    rigthPane.add(txtQuantity, null);
    rigthPane.add(lbRec, null);
    rigthPane.add(txtRec, null);
    rigthPane.add(lbDiscount, null);
    rigthPane.add(txtDiscount, null);
    rigthPane.add(lbExtPrice, null);
    rigthPane.add(txtExtPrice, null);
    rigthPane.add(lbDateReq, null);
    rigthPane.add(txtDateReq, null);
    rigthPane.add(lbDelay, null);
    rigthPane.add(txtDelay, null);
    rigthPane.add(lbStatus, null);
    rigthPane.add(txtStatus, null);
    rigthPane.add(lbRef1, null);
    rigthPane.add(ref1Pane, null);
    ref1Pane.add(txtRef1, BorderLayout.CENTER);
    ref1Pane.add(btnRef1, BorderLayout.EAST);
    rigthPane.add(lbRef2, null);
    ref2Pane.add(txtRef2, BorderLayout.CENTER);
    ref2Pane.add(btnRef2, BorderLayout.EAST);
    rigthPane.add(ref2Pane, null);
  }

  void btnDesc_actionPerformed(ActionEvent e) {
    // Passes the field itself rather than a copy of its text. The owning window disables this
    // button while the description is empty.
    CommonUI.showTextArea(txtDesc);
  }

  void btnRfq_actionPerformed(ActionEvent e) {
    // Trimmed so that spaces around the displayed number do not defeat the server lookup.
    String rfqNumber = txtRfq.getText().trim();
    try {
      RequestForQuoteVO rfqVO = PurchasingServerActionManager.getInstance().getRequestForQuoteByRfqNumber(rfqNumber);
      // The RFQ window is created and shown even when the lookup returns null. In that case it
      // opens with no VO and keeps its default title, so an unmatched number still opens an empty
      // RFQ tab.
      RfqUI ui = new RfqUI();
      if (rfqVO != null) {
        ui.setVO(rfqVO);
        ui.setTitle(PurchasingUtil.getString("RfqItemGeneralPane.Title") + rfqVO.getRequestForQuoteNumber());
      }
      AbstractMainUI.getInstance().showTab(ui);
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
  }

  void btnRev_actionPerformed(ActionEvent e) {
    // Uses the part key last set on partPane rather than any on-screen text, so the action follows
    // the item whose VO was loaded.
    PartPK partPk = partPane.getPartPK();
    PartActionManager.showPartRevision(partPk);
  }

  void btnTraceable_actionPerformed(ActionEvent e) {
    PartPK partPk = partPane.getPartPK();
    // Unlike the revision and drawing actions, this one receives the pane as its parent component.
    PartActionManager.showPartTraceable(this, partPk);
  }

  void btnDwg_actionPerformed(ActionEvent e) {
    PartPK partPk = partPane.getPartPK();
    PartActionManager.showPartDrawing(partPk);
  }

  void btnRef1_actionPerformed(ActionEvent e) {
    CommonUI
        .showMessage(this, bb.gui.pur.PurchasingUtil.getString("RfqItemGeneralPane.itisntimplemented"));
  }

  void btnRef2_actionPerformed(ActionEvent e) {
    CommonUI
        .showMessage(this, bb.gui.pur.PurchasingUtil.getString("RfqItemGeneralPane.itisntimplemented"));
  }
}
