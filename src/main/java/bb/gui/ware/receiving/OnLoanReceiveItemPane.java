/*
 * Builds a tabbed Swing pane for receiving one on-loan order item, either into quality or into
 * inventory locations. A caller fills it with setUIData and later reads the user's choices back as
 * a ReceiverItemAgent through getItemFromUI, so setUIData must come first because both that method
 * and the listeners read the stored item. init builds the layout once and wires two radio buttons
 * whose state, through changeSelection, decides which input is live: the quality quantity field or
 * the location table inside receivingToPane. Edits to the quality quantity are checked against the
 * item's outstanding, minimum and maximum quantities as they are typed, and out-of-range values
 * are reset on the event thread.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.gui.ClientUtil;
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

public class OnLoanReceiveItemPane extends JTabbedPane {
    JPanel partDescriptionPane = new JPanel(new BorderLayout());
    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel mainPane = new JPanel();
    JPanel desPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    TableLayout generalInfoPaneLayout = new TableLayout(0,0,true);
    ReceivingToPane receivingToPane = new ReceivingToPane(false,false,true);
    JPanel rightPane = new JPanel();
    TableLayout commentPaneLayout = new TableLayout(0,0,true);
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
    DisplayTextField txtQ = new DisplayTextField();
    JLabel jLabel15 = new JLabel();
    DisplayTextField txtR = new DisplayTextField();
    JLabel jLabel16 = new JLabel();
    JTextAreaLabel txtRmaComments = new JTextAreaLabel();
    JLabel lbPrivateNote = new JLabel();
    JTextAreaLabel txtPrivateNotes = new JTextAreaLabel();
    JPanel receiveToQAPane=new JPanel(new BorderLayout());
    JRadioButton rbReceiveToQA=new JRadioButton();
    JRadioButton rbReceiveToInventory=new JRadioButton();
    ButtonGroup receiveToGroup=new ButtonGroup();
    NumberTextField txtReceiveToQA=new NumberTextField();
    /**
     * The item currently shown; it stays null until setUIData receives a non-null item, and the
     * drawing button, the quantity check and getItemFromUI all dereference it.
     */
    private ReceivingItemResult item = null;
    ReceiverBrowserPane txtReceiverNumber = new ReceiverBrowserPane(true);
    /**
     * Set while a reset of the quality quantity is pending so the document events raised by that
     * reset do not run the range check again.
     */
    boolean isUpdate = false;
    /**
     * Cached from receivingToPane in setUIData and handed out by getOnLoanTable; it is null before
     * the first setUIData call.
     */
    TElementTable onLoanTable = null;
    /**
     * init runs first so that the ClientUtil helpers, which are given the whole pane, find every
     * component already built and added.
     */
    public OnLoanReceiveItemPane() {
        init();
        ClientUtil.setTextFieldBorder(this);
        ClientUtil.setTextAreaAction(this);

    }

    /**
     * A null item is ignored and leaves the previously shown item and fields untouched.
     */
    public void setUIData(ReceivingItemResult item) {
        if (item == null) {
            return;
        }
        this.item = item;
        // Only the first tab exists, so its title becomes the order item number in bold, using
        // Swing's HTML label rendering.
        setTitleAt(0, "<html><b>"+item.getOrderItemNumber()+"</b></html>");
        txtPartDescription.setText(item.getDescription());
        txtPrivateNotes.setText(item.getPrivateNotes());
        txtQ.setText(item.getQCode());
        txtR.setText(item.getRCode());
        // Manufacturer and MPN are joined with a slash, for example "ACME" and "X1" give
        // "ACME/X1"; when both parts are empty the result is a lone "/", which the next check
        // blanks.
        txtMfrMpn.setText(item.getMfg()+"/"+item.getMpn());
        if (txtMfrMpn.getText().trim().equals("/")){
            txtMfrMpn.setText("");
        }
        partPKPane.setPK(item.getPartPk());
        partDrawingPane.setValue(item.getDrawing());
        partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(),item.getPartFrom()),item.getRevision());
        // Tool room parts are flagged on the part key pane; every other source clears the flag, so
        // reusing the pane for a new item does not keep a stale value.
        if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM")){
            partPKPane.setIsTool(true);
        }else {
            partPKPane.setIsTool(false);
        }
        // Same join-and-blank rule as Mfr/MPN, applied to the two reference documents.
        txtRefDoc.setText(item.getRefDoc1()+"/"+item.getRefDoc2());
        if (txtRefDoc.getText().trim().equals("/")){
            txtRefDoc.setText("");
        }
        // The item's comments fill both the read-only shipper comments area and the editable
        // comments area, so the user starts from the shipper's text.
        txtRmaComments.setText(item.getComments());
        txtComments.setText(item.getComments());
        txtStatus.setText(item.getStatus());
        txtQty.setText(item.getQuantity());
        txtUnit.setText(item.getUnit());
        txtRec.setText(item.getQuantityReceived());
        // The location table is taken from receivingToPane before that pane is given the item.
        onLoanTable=receivingToPane.getLocationTable();
        receivingToPane.setUIData(item);
        // Stores a default tracking value under the dialog's key, built as order number, dot, item
        // number, for example order 1001 item 3 gives "1001.3".
        this.putClientProperty(TrackingNumberDialog.DefaultTracking,this.item.getOrderNumber()+"."+this.item.getOrderItemNumber());
    }

    /**
     * Shows a fixed receiver number and disables the field so the user cannot change it.
     */
    public void setReceiverNumber(String receiverNumber) {
        txtReceiverNumber.setText(receiverNumber);
        txtReceiverNumber.setEnable(false);
    }

    /**
     * Reads the user's input back into a new ReceiverItemAgent; setUIData must have been called,
     * since the item supplies the order item number, part and quantities.
     */
    public ReceiverItemAgent getItemFromUI() {
        // Trims the pane's text fields first so the comments, serial and receiver number are
        // stored without surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        ReceiverItemAgent itemAgent = new ReceiverItemAgent();
        itemAgent.setComments(txtComments.getText());
        itemAgent.setCondition(txtCondition.getSelectedItem().toString());
        itemAgent.setSerial(txtSerial.getText());
        itemAgent.setOrderItemNumber(item.getOrderItemNumber());
        itemAgent.setReceiverNumber(txtReceiverNumber.getText());
        // Location details from receivingToPane are used when inventory is selected, and also for
        // a part numbered "NA" whatever radio button is chosen.
        if (rbReceiveToInventory.isSelected() || "NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase())){
           Collection details = receivingToPane.getReceiverItemDetails();
            // The details are placed into a new HashSet, so duplicate entries in the collection
            // collapse by their equals rules.
            itemAgent.setReceivedToDetails(new HashSet(details));
        }else {
            // Otherwise a single detail is built that sends the whole entered quantity to QUALITY.
            HashSet set=new HashSet();
            ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
            BigDecimal qty=txtReceiveToQA.getTextNumberZero();
            // The quantity is clamped to the range zero to outstanding, where outstanding is
            // quantity minus quantity received; with 10 ordered and 4 received, an entry of 8
            // becomes 6 and an entry of -1 becomes 0.
            if (qty.compareTo(BigDecimal.ZERO)<0){
                qty=BigDecimal.ZERO;
            }else if (qty.compareTo(item.getQuantity().subtract(item.getQuantityReceived()))>0){
                qty=item.getQuantity().subtract(item.getQuantityReceived());
            }
            detail.setReceivedQty(qty);
            detail.setReceivedTo("QUALITY");
            set.add(detail);
            itemAgent.setReceivedToDetails(set);
        }
        // refresh is called on the agent once every field and detail set has been assigned.
        itemAgent.refresh();
        return itemAgent;
    }

    /**
     * Builds and wires all components once; quality receiving is the starting choice.
     */
    private void init() {
        txtReceiveToQA.setText("0.0000");
        rbReceiveToQA.setText(WareHouseUtil.getString("RmaReceiveItemPane.ReceivedtoQA"));
        rbReceiveToInventory.setText(WareHouseUtil.getString("RmaReceiveItemPane.ReceivedtoInventory"));
        receiveToGroup.add(rbReceiveToQA);
        receiveToGroup.add(rbReceiveToInventory);
        // Both radio buttons route to changeSelection, which keeps the quality field and the
        // location table in step with the selection.
        rbReceiveToInventory.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeSelection();
            }
        });
        rbReceiveToQA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeSelection();
            }
        });
        // Quality is selected by default, which matches receiving gaps being turned off on the
        // next line and the location table ending up non-editable further down.
        rbReceiveToQA.setSelected(true);
        receivingToPane.setCanReceiveGap(false);
        txtMfrMpn.setColumns(6);
        txtRefDoc.setColumns(6);
        receivingToPane.getLocationTable().setEditable(true);
        txtUnit.setHorizontalAlignment(SwingConstants.RIGHT);
        partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        // The drawing button opens a tool drawing for tool room parts and a part drawing
        // otherwise; it reads the item, so it is only meaningful after setUIData.
        partDrawingPane.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM")){
                    ToolActionManager.showToolDrawing(partDrawingPane,item.getPartPk());
                }else {
                    PartActionManager.showPartDrawing(item.getPartPk());
                }
            }
        });
        txtQty.setForeground(Color.RED);
        txtUnit.setForeground(Color.RED);
        txtRec.setForeground(Color.RED);
        lbPrivateNote.setForeground(Color.red);
        txtPrivateNotes.setForeground(Color.red);

        // The part number uses the English font in bold at size 14, while quantity, unit and
        // received use the shared large font.
        Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(),Font.BOLD,14);
        partPKPane.getPartNumberTextField().setFont(pnFont);
        Font bigFont=FontStyle.getInstance().getLargeFont();
        txtQty.setFont(bigFont);
        txtUnit.setFont(bigFont);
        txtRec.setFont(bigFont);
        txtQty.putClientProperty("NotSetup",true);
        txtUnit.putClientProperty("NotSetup",true);
        txtRec.putClientProperty("NotSetup",true);

        txtReceiveToQA.setFont(bigFont);
        rbReceiveToQA.setFont(bigFont);

        txtReceiveToQA.putClientProperty("Font",bigFont);
        rbReceiveToQA.putClientProperty("Font",bigFont);
        txtRec.putClientProperty("Font", bigFont);
        txtReceiveToQA.putClientProperty("Font", bigFont);
        rbReceiveToQA.putClientProperty("Font", bigFont);

        // Both radio buttons are red like the quantity fields, to draw attention to the receive
        // destination.
        rbReceiveToQA.setForeground(Color.red);
        rbReceiveToInventory.setForeground(Color.red);
        txtRmaComments.setRows(3);
        txtPrivateNotes.setRows(3);
        txtPartDescription.setBorder(UnderlineBorder.INSTANCE);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(5);
        mainPaneLayout.setVgap(5);
        rightPane.setLayout(commentPaneLayout);
        lbPartNumber.setText(WareHouseUtil.getString("RmaReceiveItemPane.Part"));
        lbPartDescription.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartDescription"));        lbMfrMpn.setText(WareHouseUtil.getString("RmaReceiveItemPane.MfrMpn"));
        lbRefDoc.setText(WareHouseUtil.getString("RmaReceiveItemPane.RefDoc"));
        lbStatus.setText(WareHouseUtil.getString("RmaReceiveItemPane.Status"));
        lbUnit.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.Unit"));
        lbQty.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.Qty"));
        lbRec.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.QtyRec"));
        lbPartRevision.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartRevision"));
        lbPartDrawing.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartDrawing"));
        jLabel2.setText(WareHouseUtil.getString("RmaReceiveItemPane.Condition"));
        lbVendorRating.setText(WareHouseUtil.getString("RmaReceiveItemPane.VendorRating"));
        jLabel10.setText(WareHouseUtil.getString("RmaReceiveItemPane.Comments"));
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
        jLabel16.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.OnLoanShipperComments"));
        lbPrivateNote.setForeground(Color.red);
        lbPrivateNote.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.OnLoanShipperPrivateNotes"));
        mainPane.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
        this.setBackground(Color.lightGray);
        // The main pane becomes the single tab; setUIData later replaces its title with the order
        // item number.
        this.add(mainPane,"Title");
        centerPane.add(createDesPanel(), BorderLayout.NORTH);
        centerPane.add(receivingToPane, BorderLayout.CENTER);
        // The quality row, radio plus quantity field, is appended to the bottom of
        // receivingToPane, and the inventory radio is handed to that pane through addSelection.
        receivingToPane.add(receiveToQAPane,BorderLayout.SOUTH);
        receiveToQAPane.add(rbReceiveToQA,"West");
        receiveToQAPane.add(txtReceiveToQA);
        receivingToPane.addSelection(rbReceiveToInventory);
        // This overrides the earlier setEditable(true), so the table starts read-only to match the
        // quality default until inventory is selected.
        receivingToPane.getLocationTable().setEditable(false);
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
        rightPane.add(new JLabel(WareHouseUtil.getString("RmaReceiveItemPane.Serial")), null);
        rightPane.add(txtSerial, null);
        rightPane.add(jLabel10, null);
        rightPane.add(new JScrollPane(txtComments), null);
        vendorRatingPane.add(jPanel2, null);
        jPanel2.add(jLabel14, BorderLayout.WEST);
        jPanel2.add(txtQ, BorderLayout.CENTER);
        vendorRatingPane.add(jPanel8, null);
        jPanel8.add(jLabel15, BorderLayout.WEST);
        jPanel8.add(txtR, BorderLayout.CENTER);
        // Every insert, remove or attribute change in the quality quantity field triggers the
        // range check, including the text set at the start of init.
        txtReceiveToQA.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                checkReceiveToQAData();
            }

            public void insertUpdate(DocumentEvent e) {
                checkReceiveToQAData();
            }

            public void removeUpdate(DocumentEvent e) {
                checkReceiveToQAData();
            }
        });
    }

    /**
     * Returns the location table cached by the latest setUIData, or null if none has run.
     */
    public TElementTable getOnLoanTable() {
        return onLoanTable;
    }

     /**
      * Lays out a top row with part number, revision, drawing and description and a three-row
      * bottom grid with status, vendor rating codes, Mfr/MPN, reference documents and private
      * notes.
      */
     private JPanel createDesPanel(){
        JPanel topPane = new JPanel(new TableLayoutEx(new double[]{-2,-2,-2,-2,-2,-2,-2,-1},new double[]{-2},5,5));

         partRevisionPane.setPreferredSize(new Dimension(35,10));
         partDrawingPane.setPreferredSize(new Dimension(35,10));
         // The description button opens the full text of txtPartDescription in a dialog, read at
         // click time, so it always shows the latest description.
         BrowserPane descriptionPane = new BrowserPane();
         descriptionPane.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 CommonUI.showTextArea(OnLoanReceiveItemPane.this, WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription"),
                         txtPartDescription.getText());
             }
         });
         // The queued task copies the description text into the button field once, when it runs on
         // the event thread after the current event finishes.
         SwingUtilities.invokeLater(new Runnable() {
             public void run() {
                 descriptionPane.setText(txtPartDescription.getText());
             }
         });

         topPane.add(lbPartNumber,"0,0");
         topPane.add(partPKPane,"1,0");
         topPane.add(lbPartRevision,"2,0");
         topPane.add(partRevisionPane,"3,0");
         topPane.add(lbPartDrawing,"4,0");
         topPane.add(partDrawingPane,"5,0");
         topPane.add(lbPartDescription,"6,0");
         topPane.add(descriptionPane,"7,0");

         JPanel bottomPane = new JPanel(new TableLayoutEx(new double[]{-2,-1,-2,-1},new double[]{-2,-2,-2},5,5));
         // Private notes get the same button treatment as the description, with red text to match
         // the red notes label.
         BrowserPane notesPane = new BrowserPane();
         notesPane.setTextFieldForeground(Color.RED);
         notesPane.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 CommonUI.showTextArea(OnLoanReceiveItemPane.this, WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),
                         txtPrivateNotes.getText());
             }
         });
         SwingUtilities.invokeLater(new Runnable() {
             public void run() {
                 notesPane.setText(txtPrivateNotes.getText());
             }
         });
         bottomPane.add(lbStatus,"0,0");
         bottomPane.add(txtStatus,"1,0");
         bottomPane.add(lbVendorRating,"2,0");
         bottomPane.add(vendorRatingPane,"3,0");
         bottomPane.add(lbMfrMpn,"0,1");
         bottomPane.add(txtMfrMpn,"1,1");
         bottomPane.add(lbRefDoc,"2,1");
         bottomPane.add(txtRefDoc,"3,1");
         bottomPane.add(lbPrivateNote,"0,2");
         // The notes button spans columns 1 through 3 of the last row, taking the width of the
         // status and rating pairs above it.
         bottomPane.add(notesPane,"1,2,3,2");

         desPane.setLayout(new BorderLayout(5,5));
         desPane.add(topPane,BorderLayout.NORTH);
         desPane.add(bottomPane,BorderLayout.CENTER);
        return desPane;
    }

    /**
     * Checks the quality quantity after each edit and resets it when it is out of range; an empty
     * or non-numeric text is left alone.
     */
    private void checkReceiveToQAData() {
        if (isUpdate) {
            return;
        }
        if (!txtReceiveToQA.getText().equalsIgnoreCase("") && ClientUtil.isDoubleDigit("Qty", txtReceiveToQA, this)) {
            BigDecimal recToQA = new BigDecimal(ClientUtil.getStringNumber(txtReceiveToQA.getText()));
            // A value is rejected when it exceeds the outstanding quantity, falls below the item's
            // minimum or exceeds its maximum; with 10 ordered, 4 received, minimum 0 and maximum
            // 5, an entry of 6 is rejected and reset to the smaller of 6 and 5, which is 5.
            if (recToQA.compareTo(item.getQuantity().subtract(item.getQuantityReceived())) > 0 || recToQA.compareTo(item.getMinReceived()) < 0 || recToQA.compareTo(item.getMaxReceived()) > 0) {
                // The flag is raised before the reset is queued and cleared only after it runs, so
                // the setText inside it does not start a second check and a second message.
                isUpdate = true;
                new Thread() {
                    public void run() {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                CommonUI.showMessage(OnLoanReceiveItemPane.this, WareHouseUtil.getString("RmaReceiveItemPane.CannotReceiveSoMuch"));
                                // The field is reset to the outstanding quantity, capped at the
                                // max bound.
                                txtReceiveToQA.setText(item.getQuantity().subtract(item.getQuantityReceived()).min(item.getMaxReceived()));
                                // Focus returns to the field so the user can correct the reset
                                // value straight away.
                                txtReceiveToQA.requestFocus();
                                isUpdate = false;
                            }
                        });
                    }
                }.start();
            }
        }
    }

    /**
     * Reports a fixed width of 10 with the natural height, so the surrounding layout decides the
     * width instead of the content.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension(10, size.height);
    }

    /**
     * Quality selected enables only the quantity field; inventory selected makes the location
     * table editable and allows receiving gaps.
     */
    private void changeSelection() {
        txtReceiveToQA.setEnabled(rbReceiveToQA.isSelected());
        receivingToPane.getLocationTable().setEditable(rbReceiveToInventory.isSelected());
        receivingToPane.setCanReceiveGap(rbReceiveToInventory.isSelected());
    }
}
