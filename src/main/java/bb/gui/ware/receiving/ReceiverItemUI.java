/*
 * Shows a single receiver item in a read-only form. The constructor calls init, which labels every
 * field, makes each text field non-editable and nests the panels. The button pane goes at the
 * bottom. Above it, the general-information pane sits on top of the comment and note pane. The
 * general-information pane holds two label/field columns and the part description below them.
 * setVO must come next: it copies the ReceiverItemVO into the fields, disables a browse button
 * whose number is blank, and removes the comment pane when it is empty. The two browse buttons
 * read the trimmed receiver or purchase order number back from their text fields and open that
 * document.
 */
package bb.gui.ware.receiving;

import bb.common.PartPK;
import bb.common.ReceiverItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.ReceiveConditonTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

//this UI is just use for viewing, no need for editing
public class ReceiverItemUI extends ClientUI {

    /**
     * Holds only help and close buttons; nothing here saves data.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");

    JPanel leftPane = new JPanel();

    TableLayout leftLayout = new TableLayout(10, 5);

    JLabel lbRn = new JLabel();

    JPanel rnPane = new JPanel();

    JLabel lbPo = new JLabel();

    JPanel poPane = new JPanel();

    JLabel lbItem = new JLabel();

    JTextField txtItem = new JTextField();

    JLabel lbStatus = new JLabel();

    StatusPane txtStatus = new StatusPane();

    JLabel lbPart = new JLabel();

    PartPKPane partPkPane = new PartPKPane();

    JLabel lbPartDesc = new JLabel();

    JScrollPane jScrollPane1 = new JScrollPane();

    JTextArea txtPartDesc = new JTextArea();

    JLabel lbPOQty = new JLabel();

    JTextField txtPoQty = new JTextField();

    JLabel lbRecQty = new JLabel();

    JTextField txtRecQty = new JTextField();

    JLabel lbCost = new JLabel();

    JTextField txtCost = new JTextField();

    JLabel lbDisc = new JLabel();

    JTextField txtDiscount = new JTextField();

    JLabel lbExtPrice = new JLabel();

    JTextField txtExtPrice = new JTextField();

    JLabel lbTraceQty = new JLabel();

    JTextField txtTraceQty = new JTextField();

    JLabel lbSerial = new JLabel();

    JTextField txtSerial = new JTextField();

    JLabel lbCondition = new JLabel();

    ReceiveConditonTextField txtCondition = new ReceiveConditonTextField();

    JLabel lbRefDoc = new JLabel();

    JTextField txtRefDoc = new JTextField();

    BorderLayout borderLayout2 = new BorderLayout();

    JTextField txtPo = new JTextField();

    BrowserButton btnPo = new BrowserButton();

    JTextField txtRn = new JTextField();

    BrowserButton btnRn = new BrowserButton();

    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * Stays null until setVO is called.
     */
    ReceiverItemVO vo = null;

    BorderLayout layout = new BorderLayout();

    /**
     * Holds topPane at NORTH and commentNotePane at CENTER. setVO may rebuild it with topPane
     * alone.
     */
    JPanel pane = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * A two-column grid that places leftPane and rightPane side by side.
     */
    JPanel twoPane = new JPanel();

    GridLayout gridLayout1 = new GridLayout();

    JPanel rightPane = new JPanel();

    TableLayout rightLayout = new TableLayout(10, 5);

    JPanel topPane = new JPanel();

    BorderLayout topLayout = new BorderLayout();

    JPanel partDescPane = new JPanel();

    TableLayout descLayout = new TableLayout(10, 5, true);

    CommentNotePane commentNotePane = new CommentNotePane(true);

    /**
     * An exception from init is printed and swallowed, so the constructor always returns, even if
     * the layout is only partly built.
     */
    public ReceiverItemUI() {
        super();
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When vo or its pk is null, the fields keep the blanks set by init and the title keeps its
     * default. setupWindow and the background colour still run.
     */
    public void setVO(ReceiverItemVO vo) {
        this.vo = vo;
        if (vo != null && vo.getPk() != null) {
            // Example: receiver "R100" with item "2" gives the title "R100.2 " followed by the
            // localized receiver item text.
            setTitle(vo.getPk().getReceiverNumber()
                    + "."
                    + vo.getPk().getReceiverItemNumber()
                    + " "
                    + WareHouseUtil
                            .getString("ReceiverItemUI.ReceiverItem"));

            txtRn.setText(vo.getPk().getReceiverNumber());
            // A null or blank receiver number disables the receiver browse button. Nothing here
            // enables it again, so it stays disabled for the life of this UI.
            if (vo.getPk().getReceiverNumber() == null
                    || vo.getPk().getReceiverNumber().trim().equals("")) {
                btnRn.setEnabled(false);
            }

            txtItem.setText(vo.getPk().getReceiverItemNumber());

            txtPo.setText(vo.getPurchaseOrderNumber());

            // The same rule applies to the purchase order browse button.
            if (vo.getPurchaseOrderNumber() == null
                    || vo.getPurchaseOrderNumber().trim().equals("")) {
                btnPo.setEnabled(false);
            }
            txtStatus.setText(vo.getStatus());
            // The part pane gets a PartPK built from the part number and the part type.
            partPkPane.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
            txtPartDesc.setText(vo.getDescription());
            // These numeric getters are shown through toString, so each one must be non-null here
            // or a NullPointerException follows.
            txtPoQty.setText(vo.getQuantity().toString());
            txtRecQty.setText(vo.getQuantityReceived().toString());
            // Only the unit cost goes through ClientUtil's controlled-decimal formatting. The
            // other numbers show their raw toString form.
            txtCost
                    .setText(ClientUtil.getNumberStringControlledDecimal(vo
                            .getCostPerUnit()));
            txtDiscount.setText(vo.getDiscount().toString());
            txtExtPrice.setText(vo.getExtendPrice().toString());
            txtSerial.setText(vo.getSerial());
            txtTraceQty.setText(vo.getQuantityTraced().toString());

            txtCondition.setText(vo.getCondition());
            // The two reference documents are joined with one space. By Java string concatenation
            // a null one appears as the text "null", for example "A1 null".
            txtRefDoc.setText(vo.getReferenceDoc1() + " "
                    + vo.getReferenceDoc2());

            commentNotePane.setComments(vo.getComments());
            commentNotePane.setPrivateNote(vo.getPrivateNotes());

            // When the comment and note pane reports empty, pane is cleared and topPane is
            // re-added at CENTER so it fills the space. revalidate is needed so the changed pane
            // is laid out again.
            if (commentNotePane.isEmpty()) {
                pane.removeAll();
                pane.add(topPane, BorderLayout.CENTER);
                pane.revalidate();
            }

        }
        ClientUtil.setupWindow(this);
        // Runs after the fields are filled, for every call, whether or not vo was usable.
        ClientUtil.setBgColor(commentNotePane, FreeUtil.ALL_UI_BACKGROUD_COLOR);
    }

    /**
     * Sets texts and read-only flags first, then registers the button listeners, then nests the
     * panels. Every field is made non-editable, which matches the view-only use noted on the
     * class.
     */
    private void init() {
        this.setLayout(layout);
        leftPane.setLayout(leftLayout);
        lbRn.setText(WareHouseUtil.getString("ReceiverItemUI.Receiver"));
        lbPo.setText(WareHouseUtil.getString("ReceiverItemUI.PO"));
        lbItem.setText(WareHouseUtil.getString("ReceiverItemUI.Item"));
        txtItem.setEditable(false);
        txtItem.setText("");
        lbStatus.setText(WareHouseUtil
                .getString("PurchaseOrderReceiveItemPane.Status"));
        txtStatus.setText("");
        lbPart.setText(WareHouseUtil
                .getString("PurchaseOrderReceiveItemPane.Part"));

        lbPartDesc.setText(WareHouseUtil
                .getString("ReceiverItemUI.Description"));

        txtPartDesc.setEditable(false);
        txtPartDesc.setText("");
        txtPartDesc.setLineWrap(true);
        txtPartDesc.setRows(2);
        txtPartDesc.setWrapStyleWord(true);
        lbPOQty.setText(WareHouseUtil
                .getString("PurchaseOrderReceiveItemPane.POQty"));
        txtPoQty.setEditable(false);
        txtPoQty.setText("");
        lbRecQty.setText(WareHouseUtil.getString("ReceiverItemUI.RecQty"));
        txtRecQty.setEditable(false);
        txtRecQty.setText("");
        lbCost.setText(WareHouseUtil.getString("ReceiverItemUI.Cost"));
        txtCost.setEditable(false);
        txtCost.setText("");
        lbDisc.setText(WareHouseUtil.getString("ReceiverItemUI.Discount"));
        txtDiscount.setEditable(false);
        txtDiscount.setText("");
        lbExtPrice.setText(WareHouseUtil.getString("ReceiverItemUI.ExtPrice"));
        txtExtPrice.setEditable(false);
        txtExtPrice.setText("");
        lbTraceQty
                .setText(WareHouseUtil.getString("ReceiverItemUI.QtyTraced"));
        txtTraceQty.setEditable(false);
        txtTraceQty.setText("");
        lbSerial.setText(WareHouseUtil
                .getString("PurchaseOrderReceiveItemPane.Serial"));
        txtSerial.setEditable(false);
        txtSerial.setText("");
        lbCondition.setText(WareHouseUtil
                .getString("PurchaseOrderReceiveItemPane.Condition"));
        txtCondition.setEditable(false);
        txtCondition.setText("");
        lbRefDoc.setText(WareHouseUtil.getString("ReceiverItemUI.RefDoc"));
        txtRefDoc.setEditable(false);
        poPane.setLayout(borderLayout2);
        txtPo.setEditable(false);
        txtPo.setText("");
        btnPo.setText("");
        txtRn.setEditable(false);
        txtRn.setText("");
        btnRn.setText("");
        // Both listeners pass the event straight to the public handler methods below.
        btnRn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnRn_actionPerformed(e);
            }
        });
        btnPo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnPo_actionPerformed(e);
            }
        });
        rnPane.setLayout(borderLayout3);

        pane.setLayout(borderLayout1);

        twoPane.setLayout(gridLayout1);
        // Two columns with a 10-pixel gap between the left and right panes.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        rightPane.setLayout(rightLayout);
        leftPane.setBorder(null);

        // Empty border of 5 top, 10 left, 0 bottom and 10 right around the main pane.
        pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        borderLayout1.setVgap(10);
        // The default title is shown until setVO replaces it with the receiver and item numbers.
        this.setTitle(WareHouseUtil.getString("ReceiverItemUI.ReceiverItem"));
        twoPane.setBorder(null);
        topPane.setLayout(topLayout);
        partDescPane.setLayout(descLayout);

        topPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil
                .getString("ReceiverItemUI.GeneralInformation"), new Insets(5,
                10, 10, 10)));
        topLayout.setVgap(10);
        this.add(buttonPane, BorderLayout.SOUTH);
        // The left pane gets label/field pairs: receiver, item, status, purchase order, serial,
        // condition and part.
        leftPane.add(lbRn);
        leftPane.add(rnPane);
        twoPane.add(leftPane);
        // The right pane gets label/field pairs: ordered quantity, received quantity, cost,
        // discount, extended price, traced quantity and reference documents.
        rightPane.add(lbPOQty);
        rightPane.add(txtPoQty);
        rightPane.add(lbRecQty);
        rightPane.add(txtRecQty);
        rightPane.add(lbCost);
        rightPane.add(txtCost);
        rightPane.add(lbDisc);
        rightPane.add(txtDiscount);
        rightPane.add(lbExtPrice);
        rightPane.add(txtExtPrice);
        rightPane.add(lbTraceQty);
        rightPane.add(txtTraceQty);
        rightPane.add(lbRefDoc);
        rightPane.add(txtRefDoc);
        // The receiver number field fills the row, with its browse button at the east edge. The
        // purchase order pane below uses the same arrangement.
        rnPane.add(txtRn, BorderLayout.CENTER);
        rnPane.add(btnRn, BorderLayout.EAST);
        leftPane.add(lbItem);
        leftPane.add(txtItem);
        leftPane.add(lbStatus);
        leftPane.add(txtStatus);
        leftPane.add(lbPo);
        leftPane.add(poPane);
        poPane.add(btnPo, BorderLayout.EAST);
        poPane.add(txtPo, BorderLayout.CENTER);
        leftPane.add(lbSerial);
        leftPane.add(txtSerial);
        leftPane.add(lbCondition);
        leftPane.add(txtCondition);
        leftPane.add(lbPart);
        leftPane.add(partPkPane);
        twoPane.add(rightPane);
        this.add(pane, BorderLayout.CENTER);
        topPane.add(twoPane, BorderLayout.NORTH);
        topPane.add(partDescPane, BorderLayout.CENTER);
        partDescPane.add(lbPartDesc);
        partDescPane.add(jScrollPane1);
        // The description text area sits inside a scroll pane, so long descriptions scroll within
        // the two rows set above.
        jScrollPane1.getViewport().add(txtPartDesc);

        // This is the starting arrangement that setVO may replace when there are no comments or
        // notes.
        pane.add(topPane, BorderLayout.NORTH);
        pane.add(commentNotePane, BorderLayout.CENTER);
    }

    /**
     * The trimmed purchase order number goes to PurchaseOrderActionManager with this UI as the
     * parent. The button is disabled when the number was blank at setVO time.
     */
    public void btnPo_actionPerformed(ActionEvent e) {
        String poNumber = txtPo.getText().trim();
        PurchaseOrderActionManager.showPurchaseOrder(this, poNumber);
    }

    /**
     * createReceiver builds a component for the trimmed receiver number, which the main window
     * then shows as a tab.
     */
    public void btnRn_actionPerformed(ActionEvent e) {
        String rnNumber = txtRn.getText().trim();
        AbstractMainUI.getInstance().showTab(
                ReceiverActionManager.createReceiver(this, rnNumber));

    }
}
