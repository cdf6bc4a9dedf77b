/*
 * Builds a read-only form that shows one loan item. Two label-and-field columns, leftPane and
 * rightPane, sit side by side in centerPane, and a part-description text area runs along the
 * bottom. The fields are package-visible and start empty; OnLoanItemUI.setVO fills them, and its
 * follow-up step enables each browse button only when the field next to it has text. The
 * loan-number button looks up the whole loan through WarehouseServerActionManager and opens it in
 * an OnLoanUI tab. The two reference buttons only show a message.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class OnLoanItemGeneralPane extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtStatus = new DisplayTextField();
    JPanel leftPane = new JPanel();
    JLabel lbOrder = new JLabel();
    JTextField txtOnLoanNumber = new DisplayTextField();
    JTextField txtRec = new DisplayTextField();
    JLabel lbQty = new JLabel();
    JTextField txtDiscount = new DisplayTextField();
    JLabel lbUnit = new JLabel();
    JLabel lbCostUnit = new JLabel();
    JLabel lbItem = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    PartPKPane partPane = new PartPKPane();
    TableLayout mainPaneLayout = new TableLayout(10, 3);
    JPanel centerPane = new JPanel();
    JTextField txtQty = new DisplayTextField();
    TableLayout mainPaneLayout1 = new TableLayout(10, 3);
    JLabel lbDateReq = new JLabel();
    JLabel lbRefDoc1 = new JLabel();
    JTextField txtItemNumber = new DisplayTextField();
    JPanel ref1Pane = new JPanel();
    JTextField txtRef1 = new DisplayTextField();
    BrowserButton btnRef1 = new BrowserButton();
    JLabel lbStatus = new JLabel();
    JLabel lbRefDoc2 = new JLabel();
    JLabel lbExtPrice = new JLabel();
    JLabel lbDiscount = new JLabel();
    JTextField txtCost = new DisplayTextField();
    JLabel lbPO = new JLabel();
    JTextField txtExtPrice = new DisplayTextField();
    JTextField txtUnit = new DisplayTextField();
    JLabel lbRevision = new JLabel();
    JLabel lbPart = new JLabel();
    JPanel rightPane = new JPanel();
    JPanel poPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BrowserButton btnOnLoan = new BrowserButton();
    JTextField txtRev = new DisplayTextField();
    RevisionBrowserPane revPane = new RevisionBrowserPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel ref2Pane = new JPanel();
    JTextField txtRef2 = new DisplayTextField();
    BrowserButton btnRef2 = new BrowserButton();
    JPanel dateReqPane = new JPanel();
    JPanel delayPane = new JPanel();
    JLabel lbDelay1 = new JLabel();
    JTextField txtDelay = new DisplayTextField();
    JLabel lbDelay2 = new JLabel();
    JTextField txtDateReq = new DisplayTextField();
    JPanel descPane = new JPanel();
    BorderLayout descLayout = new BorderLayout();
    JLabel lbPartDesc = new JLabel();
    JScrollPane scollPane = new JScrollPane();
    JTextArea txtPartDesc = new JTextArea();

    /**
     * Any exception from init is printed and swallowed, so the panel still gets constructed but
     * may be only partly laid out.
     */
    public OnLoanItemGeneralPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        leftPane.setLayout(mainPaneLayout1);
        this.setLayout(borderLayout1);
        lbOrder.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.ReceiveedQty"));
        lbQty.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Qty"));
        lbUnit.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Unit"));
        lbCostUnit.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.CostUnit"));
        lbItem.setText(WareHouseUtil.getString("OnLoanItemGeneralPane.Item"));
        // GridLayout's default constructor has one row, and a non-zero row count takes precedence
        // over the column count. With one row and the two panes leftPane and rightPane, the layout
        // works out (2 + 1 - 1) / 1 = 2 columns, so the panes sit side by side with 10-pixel gaps.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        ref2Pane.setLayout(new BorderLayout());
        // Each listener only forwards to a package-level handler method, so a handler's behaviour
        // can be changed without touching the wiring here.
        btnOnLoan.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOnLoan_actionPerformed(e);
            }
        });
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
        // The delay field gets a fixed height of 22 pixels and a width between 30 and 50, so a day
        // count of a few digits fits without stretching. It is right-aligned like the other
        // numbers.
        txtDelay.setMinimumSize(new Dimension(30, 22));
        txtDelay.setPreferredSize(new Dimension(30, 22));
        txtDelay.setMaximumSize(new Dimension(50, 22));
        txtDelay.setHorizontalAlignment(JTextField.RIGHT);

        centerPane.setLayout(gridLayout1);
        lbDateReq.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.DateReq"));
        lbRefDoc1.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.RefDoc1"));
        ref1Pane.setLayout(new BorderLayout());
        descPane.setLayout(descLayout);
        lbPartDesc.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.PartDescription"));
        txtPartDesc.setEditable(false);
        txtPartDesc.setText("");
        // Three rows set the text area's preferred height. Longer descriptions scroll inside
        // scollPane instead of growing the form.
        txtPartDesc.setRows(3);
        centerPane.setBorder(null);
        // The titled border uses insets of 3 at the top and 10 on the left, bottom and right,
        // which keeps the heading close to the first row.
        this.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10,
                10)));
        ref1Pane.add(btnRef1, java.awt.BorderLayout.EAST);
        ref1Pane.add(txtRef1, java.awt.BorderLayout.CENTER);
        lbStatus.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Status"));
        lbRefDoc2.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.RefDoc2"));
        lbExtPrice.setEnabled(true);
        lbExtPrice.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.ExtPrice"));
        lbDiscount.setText(WareHouseUtil.getString("OnLoanItemGeneralPane.Discount"));
        lbPO.setText(WareHouseUtil.getString("OnLoanItemGeneralPane.OnLoan"));
        lbRevision.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Revision"));
        lbPart.setEnabled(true);
        lbPart.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Part"));
        rightPane.setLayout(mainPaneLayout);
        poPane.setLayout(borderLayout2);
        btnOnLoan.setText("");
        // The delay row reads as "+ n Days" beside the required date: a plus sign, the
        // right-aligned number, then the localized days label.
        lbDelay1.setText("+");
        lbDelay2.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Days"));
        dateReqPane.setLayout(new BorderLayout());
        delayPane.setLayout(new BorderLayout());
        delayPane.add(lbDelay1, java.awt.BorderLayout.WEST);
        delayPane.add(txtDelay, java.awt.BorderLayout.CENTER);
        delayPane.add(lbDelay2, java.awt.BorderLayout.EAST);
        dateReqPane.add(txtDateReq, java.awt.BorderLayout.CENTER);
        dateReqPane.add(delayPane, java.awt.BorderLayout.EAST);
        // From here components go into leftPane as alternating label and field pairs. Each label
        // is added directly before its field, so reordering these calls must move whole pairs. The
        // loan number row uses poPane so that its browse button can sit to the east of the field.
        centerPane.add(leftPane, null);
        leftPane.add(lbPO, null);
        leftPane.add(poPane, null);
        poPane.add(txtOnLoanNumber, java.awt.BorderLayout.CENTER);
        leftPane.add(lbItem, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(lbStatus);
        leftPane.add(txtStatus);
        leftPane.add(lbQty, null);
        leftPane.add(txtQty, null);
        // lbOrder carries the received-quantity text and is paired with txtRec, not with an order
        // number.
        leftPane.add(lbOrder, null);
        leftPane.add(txtRec, null);
        leftPane.add(lbUnit, null);
        leftPane.add(txtUnit, null);
        leftPane.add(lbPart, null);
        leftPane.add(partPane, null);
        // rightPane is filled in the same label-then-field order, with cost, pricing, required
        // date and the two reference documents.
        centerPane.add(rightPane, null);
        rightPane.add(lbCostUnit, null);
        rightPane.add(txtCost, null);
        rightPane.add(lbExtPrice, null);
        rightPane.add(txtExtPrice, null);
        rightPane.add(lbDiscount, null);
        rightPane.add(txtDiscount, null);
        rightPane.add(lbDateReq, null);
        rightPane.add(dateReqPane, null);
        rightPane.add(lbRefDoc1, null);
        rightPane.add(ref1Pane, null);
        rightPane.add(lbRefDoc2, null);
        rightPane.add(ref2Pane, null);
        ref2Pane.add(txtRef2, java.awt.BorderLayout.CENTER);
        ref2Pane.add(btnRef2, java.awt.BorderLayout.EAST);
        poPane.add(btnOnLoan, java.awt.BorderLayout.EAST);
        this.add(centerPane, java.awt.BorderLayout.CENTER);

        this.add(descPane, java.awt.BorderLayout.SOUTH);
        descPane.add(scollPane, java.awt.BorderLayout.CENTER);
        // Adding the text area to the scroll pane's viewport makes it the scrolled view.
        scollPane.getViewport().add(txtPartDesc);
        descPane.add(lbPartDesc, java.awt.BorderLayout.NORTH);
        // The revision label and revPane are added last, so the revision row follows the second
        // reference document in the right column.
        rightPane.add(lbRevision);
        rightPane.add(revPane);
    }

    /**
     * Looks up the loan by the shown number and opens it in a new tab. If nothing is found, an
     * empty OnLoanUI still opens. On any exception a message is shown and no tab is opened.
     */
    void btnOnLoan_actionPerformed(ActionEvent e) {
        // Surrounding whitespace is trimmed before the lookup. This button is disabled only when
        // the field is exactly empty, so a field of spaces reaches the server as an empty number.
        String loanNumber = txtOnLoanNumber.getText().trim();
        try {
            OnLoanVO loanVO = WarehouseServerActionManager.getInstance().getOnLoanByLoanNumber(loanNumber);
            OnLoanUI ui = new OnLoanUI();
            if (loanVO != null) {
                ui.setVO(loanVO);
            }
            AbstractMainUI.getInstance().showTab(ui);
        } catch (Exception ex) {
            ClientUtil.showException(this, ex);
        }
    }

    void btnDwg_actionPerformed(ActionEvent e) {
        // A new PartPK is built from only the part number and type of the pane's current key, and
        // that key is passed to the drawing viewer.
        PartPK partPk = new PartPK(partPane.getPartPK().getPartNumber(), partPane.getPartPK().getPartType());
        PartActionManager.showPartDrawing(partPk);
    }

    /**
     * Both reference buttons show the same localized message and do nothing else. The reference
     * text in the field is not read.
     */
    void btnRef1_actionPerformed(ActionEvent e) {
        CommonUI.showMessage(this, WareHouseUtil.getString("OnLoanItemGeneralPane.itisnimplemented"));
    }

    void btnRef2_actionPerformed(ActionEvent e) {
        CommonUI.showMessage(this, WareHouseUtil.getString("OnLoanItemGeneralPane.itisnimplemented"));
    }

}
