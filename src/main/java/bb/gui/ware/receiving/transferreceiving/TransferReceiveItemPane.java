/*
 * Displays one transfer-order line item for receiving and builds the receiver record from what the
 * user enters. The constructor runs init, which lays out the pane and wires the listeners.
 * setUIData then fills the read-only fields from a ReceivingItemResult and keeps it in item. The
 * drawing button, the QA quantity check and getItemFromUI all read item, so setUIData must run
 * before any of them. The user receives either into locations through the location table of
 * receivingToPane or as a single QA quantity, and the two radio buttons switch which of these
 * inputs is editable; getItemFromUI packs whichever one is chosen into a ReceiverItemAgent.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.BB2Part;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.ReceiveConditonComboBox;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.browserpane.ReceiverBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.ReceivingToPane;
import bb.gui.ware.TrackingNumberDialog;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.table.TElementTable;

/**
 * Holds a single tab, added in init under the placeholder title "Title"; setUIData replaces that
 * title with the bold order item number.
 */
public class TransferReceiveItemPane extends JTabbedPane {
    JPanel partDescriptionPane = new JPanel(new BorderLayout());
    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel mainPane = new JPanel();//Main
    JPanel desPane = new JPanel();//Description

    BorderLayout mainPaneLayout = new BorderLayout();
    TableLayout generalInfoPaneLayout = new TableLayout(0, 0, true);

    /**
     * Provides the location table and the per-location detail collection used for inventory
     * receiving; init also places the QA radio row in its south area.
     */
    ReceivingToPane receivingToPane = new ReceivingToPane(false, false, true);

    JPanel rightPane = new JPanel();
    TableLayout commentPaneLayout = new TableLayout(0, 0, true);

    JLabel lbPartNumber = new JLabel();
    PartPKPane partPKPane = new PartPKPane();

    JLabel lbPartDescription = new JLabel();
    JLabel lbPartDrawing = new JLabel();
    BrowserPane partDrawingPane = new BrowserPane();
    JLabel lbPartRevision = new JLabel();
    RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();
    JLabel lbMfrMpn = new JLabel();
    DisplayTextField txtMfrMpn = new DisplayTextField();
    JLabel lbRefDoc = new JLabel();
    DisplayTextField txtRefDoc = new DisplayTextField();
    JLabel lbStatus = new JLabel();
    StatusTextField txtStatus = new StatusTextField();
    JLabel lbQty = new JLabel();
    DisplayTextField txtQty = new DisplayTextField();
    JLabel lbUnit = new JLabel();
    DisplayTextField txtUnit = new DisplayTextField();
    JLabel lbRec = new JLabel();
    DisplayTextField txtRec = new DisplayTextField();


    /**
     * Never placed in a layout itself; its text is what descriptionPane shows and what the
     * description popup displays.
     */
    JTextAreaLabel txtPartDescription = new JTextAreaLabel();


    JTextField txtSerial = new JTextField();

    JLabel jLabel2 = new JLabel();
    ReceiveConditonComboBox txtCondition = new ReceiveConditonComboBox();

    JLabel lbVendorRating = new JLabel();
    JPanel vendorRatingPane = new JPanel();

    JLabel jLabel10 = new JLabel();
    JTextArea txtComments = new JTextArea();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JTextAreaLabel txtRmaComments = new JTextAreaLabel();
    JLabel lbPrivateNote = new JLabel();
    /**
     * Holds the private notes text that notesPane copies and shows in its popup.
     */
    JTextAreaLabel txtPrivateNotes = new JTextAreaLabel();

    JPanel receiveToQAPane = new JPanel(new BorderLayout());
    JRadioButton rbReceiveToInventory = new JRadioButton();
    JRadioButton rbReceiveToQA = new JRadioButton();
    ButtonGroup receiveToGroup = new ButtonGroup();
    /**
     * Starts disabled, because inventory is the default choice; changeSelection enables it only
     * while the QA radio button is selected.
     */
    NumberTextField txtReceiveToQA = new NumberTextField();
    /**
     * Null until setUIData has run; the listeners and getItemFromUI dereference it without a
     * check.
     */
    private ReceivingItemResult item = null;
    /**
     * Its text becomes the receiver number in the agent; setReceiverNumber fills it and locks it.
     */
    ReceiverBrowserPane txtReceiverNumber = new ReceiverBrowserPane(true);

    /**
     * Re-entry guard for checkReceiveToQAData, set while a rejected QA quantity is being reset, so
     * the setText that resets it is not validated again.
     */
    boolean isUpdate = false;

    /**
     * Set by setUIData to the location table of receivingToPane and handed out by getOnLoanTable.
     */
    TElementTable onLoanTable = null;
    /**
     * init runs first so that every child component already exists when the ClientUtil helpers are
     * applied to this pane.
     */
    public TransferReceiveItemPane() {
        init();
        ClientUtil.setTextFieldBorder(this);
        ClientUtil.setTextAreaAction(this);
    }

    public void setUIData(ReceivingItemResult item) {
        // A null item is ignored, so the pane keeps whatever item it showed before.
        if (item == null) {
            return;
        }
        this.item = item;
        this.setTitleAt(0, "<html><b>" + item.getOrderItemNumber() + "</b></html>");
        txtPartDescription.setText(item.getDescription());
        txtPrivateNotes.setText(item.getPrivateNotes());
        // Manufacturer and part number are joined with a slash, and the result is blanked only
        // when both sides are empty; for example "X" and "" give "X/", which is kept.
        txtMfrMpn.setText(item.getMfg() + "/" + item.getMpn());
        if (txtMfrMpn.getText().trim().equals("/")) {
            txtMfrMpn.setText("");
        }

        partPKPane.setPK(item.getPartPk());
        partDrawingPane.setValue(item.getDrawing());
        partRevisionPane.setBB2Part(
                new BB2Part(item.getPartPk(), item.getPartFrom()), item.getRevision());
        // The two reference documents are joined the same way, and a lone "/" is cleared.
        txtRefDoc.setText(item.getRefDoc1() + "/" + item.getRefDoc2());
        if (txtRefDoc.getText().trim().equals("/")) {
            txtRefDoc.setText("");
        }
        // The item comments fill both the RMA comments label and the editable comments area, so
        // the user starts editing from the existing text.
        txtRmaComments.setText(item.getComments());
        txtComments.setText(item.getComments());
        txtStatus.setText(item.getStatus());
        txtQty.setText(item.getQuantity());
        txtUnit.setText(item.getUnit());
        txtRec.setText(item.getQuantityReceived());

        // Taken before receivingToPane is filled; it is the same table object that
        // getLocationTable returns.
        onLoanTable = receivingToPane.getLocationTable();
        receivingToPane.setUIData(item);
        // Stores a default tracking value of order number, a dot, then item number, so order 1200
        // item 3 gives "1200.3".
        this.putClientProperty(TrackingNumberDialog.DefaultTracking,
                               this.item.getOrderNumber() + "." +
                               this.item.getOrderItemNumber());
    }

    public void setReceiverNumber(String receiverNumber) {
        txtReceiverNumber.setText(receiverNumber);
        txtReceiverNumber.setEnable(false);
    }

    public ReceiverItemAgent getItemFromUI() {
        // Trims the text fields first, so serial and comments reach the agent without leading or
        // trailing spaces.
        ClientUtil.trimWindowTextFields(this);

        ReceiverItemAgent itemAgent = new ReceiverItemAgent();
        itemAgent.setComments(txtComments.getText());
        // Relies on the condition combo having a selected item; a null selection would fail on
        // toString.
        itemAgent.setCondition(txtCondition.getSelectedItem().toString());
        itemAgent.setSerial(txtSerial.getText());
        itemAgent.setOrderItemNumber(item.getOrderItemNumber());
        itemAgent.setReceiverNumber(this.txtReceiverNumber.getText());
        if(rbReceiveToInventory.isSelected()){
        // Inventory receiving copies the location details from receivingToPane into a new set.
        Collection details = receivingToPane.getReceiverItemDetails();
        itemAgent.setReceivedToDetails(new HashSet<ReceiverItemDetailAgent>(
                details));
        }else{

            // QA receiving instead sends exactly one detail for the "QUALITY" destination.
            HashSet set = new HashSet();
            ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
            BigDecimal qty= txtReceiveToQA.getTextNumberZero();
            // The QA quantity is clamped to run from zero up to the outstanding quantity; with 10
            // ordered and 4 received, a typed 8 becomes 6 and a typed -1 becomes 0.
            if(qty.compareTo(BigDecimal.ZERO)<0){
               qty=BigDecimal.ZERO;
            }else if(qty.compareTo(item.getQuantity().subtract(item.getQuantityReceived()))>0){
                qty=item.getQuantity().subtract(item.getQuantityReceived());
            }
            detail.setReceivedQty(qty);
            detail.setReceivedTo("QUALITY");
            set.add(detail);

            itemAgent.setReceivedToDetails(set);    
        }
        
        itemAgent.refresh();
        return itemAgent;
    }

    private void init() {
        // The default text is set before the document listener is attached, so it does not trigger
        // validation while item is still null.
        txtReceiveToQA.setText("0.0000");
        // Insert, remove and attribute changes all go to the same check, so every edit to the QA
        // quantity is validated as it happens.
        txtReceiveToQA.getDocument().addDocumentListener(new
                DocumentListener() {
                    public void changedUpdate(DocumentEvent e) {
                        checkReceiveToQAData();
                    }

                    public void insertUpdate(DocumentEvent e) {
                        checkReceiveToQAData();
                    }

                    public void removeUpdate(DocumentEvent e) {
                        checkReceiveToQAData();
                    }
                }


                                                                                   );

        // Label texts reuse the RMA receive item pane resource keys.
        rbReceiveToQA.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.ReceivedtoQA"));
        rbReceiveToQA.setSelected(false);
        // Inventory is the default destination, which matches the QA field being disabled further
        // down.
        rbReceiveToInventory.setSelected(true);

        // The button group makes the QA and inventory choices mutually exclusive.
        receiveToGroup.add(rbReceiveToQA);
        receiveToGroup.add(rbReceiveToInventory);
        txtMfrMpn.setColumns(6);
        txtRefDoc.setColumns(6);
        receivingToPane.getLocationTable().setEditable(true);
        txtUnit.setHorizontalAlignment(SwingConstants.RIGHT);
        partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.
                CENTER);

        // Parts whose source is "TOOL ROOM", in any letter case, open their drawing through
        // ToolActionManager anchored on the drawing pane; all other parts go through
        // PartActionManager.
        partDrawingPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM")) {
                    ToolActionManager.showToolDrawing(partDrawingPane,
                            item.getPartPk());
                } else {
                    PartActionManager.showPartDrawing(item.getPartPk());
                }
            }
        });
        // Ordered, unit and received quantities are shown in red and, below, in the large font so
        // they stand out.
        txtQty.setForeground(Color.RED);
        txtUnit.setForeground(Color.RED);
        txtRec.setForeground(Color.RED);
        lbPrivateNote.setForeground(Color.red);
        txtPrivateNotes.setForeground(Color.red);

        // The part number uses the English font family, bold, at 14 points.
        Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(),
                               Font.BOLD,
                               14);
        partPKPane.getPartNumberTextField().setFont(pnFont);

        Font bigFont = FontStyle.getInstance().getLargeFont();
        txtQty.setFont(bigFont);
        txtUnit.setFont(bigFont);
        txtRec.setFont(bigFont);
        // The same "NotSetup" client property is put on every large-font quantity field and on the
        // QA controls.
        txtQty.putClientProperty("NotSetup", true);
        txtUnit.putClientProperty("NotSetup", true);
        txtRec.putClientProperty("NotSetup", true);
        rbReceiveToQA.putClientProperty("NotSetup", true);
        rbReceiveToQA.setFont(bigFont);
        txtReceiveToQA.putClientProperty("NotSetup", true);
        txtReceiveToQA.setFont(bigFont);
        txtReceiveToQA.setForeground(
                ColorStore.BACKGROUND_WARNING_FIELD);
        txtRmaComments.setRows(3);
        txtPrivateNotes.setRows(3);
        txtPartDescription.setBorder(UnderlineBorder.INSTANCE);

        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(5);
        mainPaneLayout.setVgap(5);

        rightPane.setLayout(commentPaneLayout);

        lbPartNumber.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.Part"));
        lbPartDescription.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.PartDescription"));
        lbMfrMpn.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.MfrMpn"));
        lbRefDoc.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.RefDoc"));
        lbStatus.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.Status"));

        lbUnit.setText(WareHouseUtil.getString(
                "OnLoanReceiveItemPane.Unit"));
        lbQty.setText(WareHouseUtil.getString(
                "OnLoanReceiveItemPane.Qty"));
        lbRec.setText(WareHouseUtil.getString(
                "OnLoanReceiveItemPane.QtyRec"));
        lbPartRevision.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.PartRevision"));
        lbPartDrawing.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.PartDrawing"));
        jLabel2.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.Condition"));
        lbVendorRating.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.VendorRating"));

        jLabel10.setText(WareHouseUtil.getString(
                "RmaReceiveItemPane.Comments"));
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        vendorRatingPane.setLayout(gridLayout1);
        gridLayout1.setHgap(5);

        jPanel2.setLayout(borderLayout1);

        jPanel8.setLayout(borderLayout2);

        jLabel14.setText(WareHouseUtil.getString("RmaReceiveItemPane.Q"));
        jLabel15.setText(WareHouseUtil.getString("RmaReceiveItemPane.R"));
        borderLayout1.setHgap(5);
        borderLayout2.setHgap(5);
        jLabel16.setText(WareHouseUtil.getString(
                "OnLoanReceiveItemPane.OnLoanShipperComments"));
        lbPrivateNote.setForeground(Color.red);
        lbPrivateNote.setText(WareHouseUtil.getString(
                "OnLoanReceiveItemPane.OnLoanShipperPrivateNotes"));

        // Only horizontal padding of 10 pixels is added around the main panel.
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        this.setBackground(Color.lightGray);
        this.add(mainPane, "Title");

        // The center holds the description block above receivingToPane, and the QA radio row sits
        // in the south area of receivingToPane.
        centerPane.add(createDesPanel(), BorderLayout.NORTH);
        centerPane.add(receivingToPane, BorderLayout.CENTER);
        receivingToPane.add(receiveToQAPane, BorderLayout.SOUTH);
        // Disabled at start to match the default inventory selection; changeSelection keeps the
        // two in step from then on.
        txtReceiveToQA.setEnabled(false);
        receivingToPane.add(receiveToQAPane, BorderLayout.SOUTH);
        receiveToQAPane.add(rbReceiveToQA, BorderLayout.WEST);
        receiveToQAPane.add(txtReceiveToQA);
        // The inventory radio button is also handed to receivingToPane through addSelection.
        receivingToPane.addSelection(rbReceiveToInventory);
        receivingToPane.getLocationTable().setEditable(true);

        receiveToGroup.add(rbReceiveToQA);
        receiveToGroup.add(rbReceiveToInventory);
        // Both radio buttons call changeSelection, so either click updates which input is
        // editable.
        rbReceiveToInventory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeSelection();
            }
        });
        rbReceiveToQA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeSelection();
            }
        });
        // The right column is a two-column TableLayout, filled as label and field pairs for
        // quantity, unit, received, condition, serial and comments.
        mainPane.add(centerPane, BorderLayout.CENTER);
        mainPane.add(rightPane, BorderLayout.EAST);
        rightPane.add(lbQty, null);
        rightPane.add(txtQty, null);
        rightPane.add(lbUnit, null);
        rightPane.add(txtUnit, null);
        rightPane.add(lbRec, null);
        rightPane.add(txtRec, null);
        rightPane.add(jLabel2, null);
        rightPane.add(txtCondition, null);
        rightPane.add(new JLabel(WareHouseUtil.getString(
                "RmaReceiveItemPane.Serial")), null);
        rightPane.add(txtSerial, null);
        rightPane.add(jLabel10, null);
        rightPane.add(new JScrollPane(txtComments), null);
    }

    /**
     * Validates a typed QA quantity against the current item and resets it when it is out of
     * range.
     */
    private void checkReceiveToQAData() {
        // Skips validation while a reset is pending, so the reset text does not bring the message
        // up again.
        if (isUpdate) {
            return;
        }
        // Empty text is not checked at all, so clearing the field is allowed.
        if(!txtReceiveToQA.getText().equalsIgnoreCase("")){
            // Text that isDoubleDigit rejects ends the check there, without parsing it.
            if (!ClientUtil.isDoubleDigit("Qty", txtReceiveToQA,
                                          this)) {
            return;
        }
        // The text goes through getStringNumber before it is parsed into a BigDecimal.
        BigDecimal recToQA = new BigDecimal(ClientUtil.getStringNumber(txtReceiveToQA.getText()));
        // The QA quantity is rejected if it exceeds the outstanding quantity (ordered minus
        // already received) or falls outside the item's min/max received bounds. For example, with
        // 10 ordered and 4 received, anything above 6 is refused and the field is reset to 6,
        // or to the max bound when that is lower.
        if (recToQA.compareTo(
                item.getQuantity().subtract(item.getQuantityReceived())) > 0 ||
            recToQA.compareTo(item.getMinReceived()) < 0 ||
            recToQA.compareTo(item.getMaxReceived()) > 0) {
            // Set before the message and reset so that the listener ignores the document events
            // fired by the setText in the deferred task below; cleared only once that reset has run.
            isUpdate = true;
            CommonUI.showMessage(this,
                                 WareHouseUtil.getString(
                                         "RmaReceiveItemPane.CannotReceiveSoMuch"));
            // Reset outside the document notification, which forbids mutating the text
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // Resets to the smaller of the outstanding quantity and the maximum bound;
                    // with 6 outstanding and a maximum of 5 the field shows 5.
                    txtReceiveToQA.setText(item.getQuantity().subtract(item.
                            getQuantityReceived()).min(item.getMaxReceived()));
                    txtReceiveToQA.requestFocus();
                    isUpdate = false;
                }
            });
        }
        }
    }

    /**
     * Keeps exactly one input active: the QA field when QA is chosen, otherwise the location
     * table.
     */
    private void changeSelection() {
        txtReceiveToQA.setEnabled(rbReceiveToQA.isSelected());
        receivingToPane.getLocationTable().setEditable(rbReceiveToInventory.
                isSelected());
    }

    /**
     * Returns null until setUIData has run.
     */
    public TElementTable getOnLoanTable() {
        return this.onLoanTable;
    }

    /**
     * Builds the description block: one top row of part number, revision, drawing and description,
     * and below it a three-row grid of status, manufacturer and reference documents, and private
     * notes.
     */
    private JPanel createDesPanel() {
        JPanel topPane = new JPanel(new TableLayoutEx(
                new double[] { -2, -2, -2, -2, -2, -2, -2, -1 }, //列宽
                new double[] { -2 }, //行高
                5, 5));
        // Revision and drawing panes get a narrow preferred width of 35 pixels.
        partRevisionPane.setPreferredSize(new Dimension(35, 10));
        partDrawingPane.setPreferredSize(new Dimension(35, 10));

        // Shows the description in a compact field whose button opens the full text in a dialog.
        final BrowserPane descriptionPane = new BrowserPane();
        descriptionPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CommonUI.showTextArea(TransferReceiveItemPane.this,
                                      WareHouseUtil.getString(
                        "PurchaseOrderReceiveItemPane.PartDescription"),
                                      txtPartDescription.getText());
            }
        });
        // The copy is deferred to the event queue, so it reads txtPartDescription when the task
        // runs rather than during construction; it runs once, and text set after that is not
        // copied here.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                descriptionPane.setText(txtPartDescription.getText());
            }
        });

        // 第一行
        topPane.add(lbPartNumber, "0,0");
        // Positions are given as column and row.
        topPane.add(partPKPane, "1,0");
        topPane.add(lbPartRevision, "2,0");
        topPane.add(partRevisionPane, "3,0");
        topPane.add(lbPartDrawing, "4,0");
        topPane.add(partDrawingPane, "5,0");
        topPane.add(lbPartDescription, "6,0");
        topPane.add(descriptionPane, "7,0");

        // 底栏
        JPanel bottomPane = new JPanel(new TableLayoutEx(
                new double[] { -2, -1, -2, -1 }, new double[] { -2, -2, -2 }, 5,
                5));
        // Private notes are shown in red, as a compact field whose button opens the full text.
        final BrowserPane notesPane = new BrowserPane();
        notesPane.setTextFieldForeground(Color.RED);
        notesPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CommonUI.showTextArea(TransferReceiveItemPane.this,
                                      WareHouseUtil.getString(
                        "PurchaseOrderReceiveItemPane.POPrivateNotes"),
                                      txtPrivateNotes.getText());
            }
        });
        // Deferred once in the same way as the description copy, reading txtPrivateNotes when the
        // task runs.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                notesPane.setText(txtPrivateNotes.getText());
            }
        });
        bottomPane.add(lbStatus, "0,0");
        bottomPane.add(txtStatus, "1,0");
        bottomPane.add(lbMfrMpn, "0,1");
        bottomPane.add(txtMfrMpn, "1,1");
        bottomPane.add(lbRefDoc, "2,1");
        bottomPane.add(txtRefDoc, "3,1");
        bottomPane.add(lbPrivateNote, "0,2");
        // The notes field spans columns 1 through 3 of the third row.
        bottomPane.add(notesPane, "1,2,3,2");
        desPane.setLayout(new BorderLayout(5, 5));
        desPane.add(topPane, BorderLayout.NORTH);
        desPane.add(bottomPane, BorderLayout.CENTER);
        return desPane;

    }
}
