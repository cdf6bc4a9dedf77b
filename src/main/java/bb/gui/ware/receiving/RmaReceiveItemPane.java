/*
 * Shows one RMA order item for receiving and turns the user's entries into a ReceiverItemAgent.
 * setUIData fills the display fields and the embedded ReceivingToPane from a ReceivingItemResult,
 * and it must run before getItemFromUI, the drawing action or any edit of the QA quantity, because
 * they all read the stored item. Two radio buttons choose the destination: a single quantity sent
 * to QA, or rows of the inventory location table. changeSelection switches which of the two is
 * editable. Edits to the QA quantity go through a document listener and a focus listener into
 * checkReceiveToQAData, which shares the isUpdate and isTyped flags with them.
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
 * A tabbed pane with a single tab, added in init as "Title", whose title setUIData replaces with
 * the bold order item number.
 */
public class RmaReceiveItemPane extends JTabbedPane {
    JPanel partDescriptionPane = new JPanel(new BorderLayout());
    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    TableLayout generalInfoPaneLayout = new TableLayout(0,0,true);
    JPanel desPane = new JPanel();
    
    /**
     * Hosts the inventory location table; init adds receiveToQAPane into it and registers the
     * inventory radio button with it through addSelection.
     */
    ReceivingToPane receivingToPane = new ReceivingToPane(false,false);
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
    JLabel lbComments = new JLabel();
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
    JLabel lbRmaComments = new JLabel();
    JTextAreaLabel txtRmaComments = new JTextAreaLabel();
    JLabel lbPrivateNote = new JLabel();
    JTextAreaLabel txtPrivateNotes = new JTextAreaLabel();
    /**
     * Holds the QA radio button and the QA quantity field; setUIData takes it out of
     * receivingToPane when the part number is NA.
     */
    JPanel receiveToQAPane = new JPanel(new BorderLayout());
    JRadioButton rbReceiveToQA = new JRadioButton();
    JRadioButton rbReceiveToInventory = new JRadioButton();
    ButtonGroup receiveToGroup = new ButtonGroup();
    NumberTextField txtReceiveToQA = new NumberTextField();
    /**
     * Null until setUIData runs; getItemFromUI, the drawing action and the quantity check
     * dereference it without a null test.
     */
    private ReceivingItemResult item = null;
    ReceiverBrowserPane txtReceiverNumber = new ReceiverBrowserPane(true);
    /**
     * True while a deferred correction of the QA quantity is pending, so the document events
     * raised by that correction's own setText are ignored rather than checked again.
     */
    boolean isUpdate = false;    
    /**
     * Set by an edit of the QA quantity and cleared when the field loses focus, which is when the
     * typed number is checked against the minimum limit.
     */
    boolean isTyped = false;
    /**
     * Captured from receivingToPane in setUIData and handed out by getRmaTable; it is null before
     * the first setUIData.
     */
    TElementTable rmaTable = null;

    /**
     * init builds the whole component tree first, so the children already exist when the two
     * ClientUtil helpers are given this pane.
     */
    public RmaReceiveItemPane() {
        init();
        ClientUtil.setTextFieldBorder(this);
        ClientUtil.setTextAreaAction(this);
    }
    
    /**
     * A null item is ignored, and whatever item was shown before stays in place.
     */
    public void setUIData(ReceivingItemResult item) {
        if (null == item) return;
        this.item = item;
        setTitleAt(0,"<html><b>" + item.getOrderItemNumber() + "</b></html>");
        txtPartDescription.setText(item.getDescription());
        txtPrivateNotes.setText(item.getPrivateNotes());
        txtQ.setText(item.getQCode());
        txtR.setText(item.getRCode());
        // The two parts are joined with a slash; when both are empty the result is just "/", which
        // the next test turns into an empty field.
        txtMfrMpn.setText(item.getMfg() + "/" + item.getMpn());
        if(txtMfrMpn.getText().trim().equals("/"))
            txtMfrMpn.setText("");
        partPKPane.setPK(item.getPartPk());
        partDrawingPane.setValue(item.getDrawing());
        // The revision pane is given the part key together with its source, read from getPartFrom.
        partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(),item.getPartFrom()),item.getRevision());
        txtRefDoc.setText(item.getRefDoc1() + "/" + item.getRefDoc2());
        if(txtRefDoc.getText().trim().equals("/"))
            txtRefDoc.setText("");
        txtComments.setText(item.getComments());
        txtStatus.setText(item.getStatus());        
        txtQty.setText(item.getQuantity());
        txtUnit.setText(item.getUnit());
        txtRec.setText(item.getQuantityReceived());
        // The location table is captured before receivingToPane is filled with the same item.
        rmaTable = receivingToPane.getLocationTable();
        receivingToPane.setUIData(item);
        txtPartDescription.setText(item.getDescription());
        txtPrivateNotes.setText(item.getPrivateNotes());
        // Parts numbered NA lose the QA option, so they can only be received through the location
        // table; getItemFromUI makes the same NA test.
        if("NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase())) {
            receivingToPane.remove(receiveToQAPane);
        }
        // Stores the default tracking text as order number, a dot, then item number; for order
        // R100 and item 2 it is "R100.2".
        putClientProperty(TrackingNumberDialog.DefaultTracking, this.item.getOrderNumber() + "." + this.item.getOrderItemNumber());
    }
    
    /**
     * Fixes the receiver number and disables the field, so getItemFromUI always returns this
     * value.
     */
    public void setReceiverNumber(String receiverNumber) {
        txtReceiverNumber.setText(receiverNumber);
        txtReceiverNumber.setEnable(false);
    }
    
    /**
     * Builds a new agent from the fields; it needs a prior setUIData and a selected condition,
     * since both are dereferenced.
     */
    public ReceiverItemAgent getItemFromUI() {
        // Trimming runs first, so every text copied below is already trimmed.
        ClientUtil.trimWindowTextFields(this);
        ReceiverItemAgent item = new ReceiverItemAgent();
        item.setComments(txtComments.getText());
        item.setCondition(txtCondition.getSelectedItem().toString());
        item.setSerial(txtSerial.getText());
        item.setOrderItemNumber(this.item.getOrderItemNumber());
        item.setReceiverNumber(txtReceiverNumber.getText());
        // The inventory route, or any NA part, takes the detail rows from the location table and
        // copies them into a new HashSet.
        if(rbReceiveToInventory.isSelected() || "NA".equalsIgnoreCase(this.item.getPartPk().getPartNumber().toUpperCase())) {
            Collection details = receivingToPane.getReceiverItemDetails();
            item.setReceivedToDetails(new HashSet(details));
        } else {
            // Otherwise a single detail sends the typed quantity to QUALITY, clamped to the range
            // from zero to the open quantity. With quantity 10, received 4 and 8 typed, the open
            // quantity is 6 and 6 is sent; with -2 typed, zero is sent.
            HashSet set = new HashSet();
            ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
            BigDecimal qty = txtReceiveToQA.getTextNumberZero();
            if(qty.compareTo(BigDecimal.ZERO) < 0) {
                qty = BigDecimal.ZERO;
            } else if(qty.compareTo(this.item.getQuantity().subtract(this.item.getQuantityReceived())) > 0) {
                qty = this.item.getQuantity().subtract(this.item.getQuantityReceived());
            }
            detail.setReceivedQty(qty);
            detail.setReceivedTo("QUALITY");
            set.add(detail);
            item.setReceivedToDetails(set);
        }
        
        item.refresh();
        return item;
    }

    /**
     * Sets up the labels, fonts and layout, and wires the listeners that connect the radio
     * buttons, the QA field and the drawing button to the rest of the pane.
     */
    private void init() {
        // The starting text is set before the document listener is added further down, so it does
        // not trigger a quantity check.
        txtReceiveToQA.setText("0.0000");
        rbReceiveToQA.setText(WareHouseUtil.getString("RmaReceiveItemPane.ReceivedtoQA"));
        rbReceiveToInventory.setText(WareHouseUtil.getString("RmaReceiveItemPane.ReceivedtoInventory"));
        receiveToGroup.add(rbReceiveToQA);
        receiveToGroup.add(rbReceiveToInventory);
        // Both radio buttons route to changeSelection, which keeps the QA field and the location
        // table in step with the choice.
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
        // QA is the default, but changeSelection is not called here; the setCanReceiveGap(false)
        // below and the read-only table set later put the pane in the matching state by hand.
        rbReceiveToQA.setSelected(true);
        receivingToPane.setCanReceiveGap(false);
        txtMfrMpn.setColumns(6);
        txtRefDoc.setColumns(6);
        txtUnit.setHorizontalAlignment(SwingConstants.RIGHT);
        partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        // Tool room parts open the tool drawing and all other sources open the part drawing; the
        // source test ignores case and reads the item given to setUIData.
        partDrawingPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM"))
                    ToolActionManager.showToolDrawing(partDrawingPane, item.getPartPk());
                else
                    PartActionManager.showPartDrawing(item.getPartPk());
            }
        });
        
        txtQty.setForeground(Color.RED);
        txtUnit.setForeground(Color.RED);
        txtRec.setForeground(Color.RED);
        
        lbPrivateNote.setForeground(Color.red);
        txtPrivateNotes.setForeground(Color.red);
        Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(),Font.BOLD,14);
        partPKPane.getPartNumberTextField().setFont(pnFont);
        
        Font bigFont = FontStyle.getInstance().getLargeFont();
        txtQty.setFont(bigFont);
        txtUnit.setFont(bigFont);
        txtRec.setFont(bigFont);
        
        txtQty.putClientProperty("NotSetup", true);
        txtUnit.putClientProperty("NotSetup", true);
        txtRec.putClientProperty("NotSetup", true);

        txtReceiveToQA.setFont(bigFont);
        rbReceiveToQA.setFont(bigFont);
        txtQty.putClientProperty("Font", bigFont);
        txtUnit.putClientProperty("Font", bigFont);
        txtRec.putClientProperty("Font", bigFont);
        txtReceiveToQA.putClientProperty("Font", bigFont);
        rbReceiveToQA.putClientProperty("Font", bigFont);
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
        lbPartDescription.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartDescription"));
        lbMfrMpn.setText(WareHouseUtil.getString("RmaReceiveItemPane.MfrMpn"));
        lbRefDoc.setText(WareHouseUtil.getString("RmaReceiveItemPane.RefDoc"));
        lbStatus.setText(WareHouseUtil.getString("RmaReceiveItemPane.Status"));
        lbUnit.setText(WareHouseUtil.getString("RmaReceiveItemPane.RMAUnit"));
        lbQty.setText(WareHouseUtil.getString("RmaReceiveItemPane.RMAQty"));
        lbRec.setText(WareHouseUtil.getString("RmaReceiveItemPane.RMARec"));
        lbPartRevision.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartRevision"));
        lbPartDrawing.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartDrawing"));
        jLabel2.setText(WareHouseUtil.getString("RmaReceiveItemPane.Condition"));
        lbVendorRating.setText(WareHouseUtil.getString("RmaReceiveItemPane.VendorRating"));
        lbComments.setText(WareHouseUtil.getString("RmaReceiveItemPane.Comments"));
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        vendorRatingPane.setLayout(gridLayout1);
        gridLayout1.setHgap(5);
        jPanel2.setLayout(borderLayout1);
        jPanel8.setLayout(borderLayout2);
        jLabel14.setText(WareHouseUtil.getString("RmaReceiveItemPane.Q"));
        jLabel15.setText(WareHouseUtil.getString("RmaReceiveItemPane.R"));
        jLabel14.setToolTipText(WareHouseUtil.getString("RmaReceiveItemPane.QToolTip"));
        jLabel15.setToolTipText(WareHouseUtil.getString("RmaReceiveItemPane.RToolTip"));
        borderLayout1.setHgap(5);
        borderLayout2.setHgap(5);
        lbRmaComments.setText(WareHouseUtil.getString("RmaReceiveItemPane.Comments"));
        
        lbPrivateNote.setForeground(Color.red);
        lbPrivateNote.setText(WareHouseUtil.getString("RmaReceiveItemPane.PrivateNotes"));

        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        this.setBackground(Color.lightGray);
        // The tab title given here is only a placeholder until setUIData sets the item number.
        this.add(mainPane,"Title");
        centerPane.add(createDesPane(),BorderLayout.NORTH);
        centerPane.add(receivingToPane,BorderLayout.CENTER);
        receivingToPane.add(receiveToQAPane,BorderLayout.SOUTH);
        receiveToQAPane.add(rbReceiveToQA,BorderLayout.WEST);
        receiveToQAPane.add(txtReceiveToQA);
        receivingToPane.addSelection(rbReceiveToInventory);
        // The table starts read-only to match the default QA choice; changeSelection makes it
        // editable when inventory is chosen.
        receivingToPane.getLocationTable().setEditable(false);
        mainPane.add(centerPane,BorderLayout.CENTER);
        mainPane.add(rightPane,BorderLayout.EAST);
        rightPane.add(lbQty, null);
        rightPane.add(txtQty, null);
        rightPane.add(lbUnit,null);
        rightPane.add(txtUnit,null);
        rightPane.add(lbRec,null);
        rightPane.add(txtRec,null);
        rightPane.add(jLabel2, null);
        rightPane.add(txtCondition, null);
        rightPane.add(new JLabel(WareHouseUtil.getString("RmaReceiveItemPane.Serial")),null);
        rightPane.add(txtSerial, null);
        
        rightPane.add(lbComments, null);
        rightPane.add(new JScrollPane(txtComments), null);
        vendorRatingPane.add(jPanel2, null);
        jPanel2.add(jLabel14, BorderLayout.WEST);
        jPanel2.add(txtQ, BorderLayout.CENTER);
        vendorRatingPane.add(jPanel8, null);
        jPanel8.add(jLabel15, BorderLayout.WEST);
        jPanel8.add(txtR, BorderLayout.CENTER);
        
        // Every insert, removal or attribute change runs a partial check, which also marks the
        // field as typed.
        txtReceiveToQA.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                checkReceiveToQAData(false);
            }
            public void insertUpdate(DocumentEvent e) {
                checkReceiveToQAData(false);
            }
            public void removeUpdate(DocumentEvent e) {
                checkReceiveToQAData(false);
            }
        });
        // The full check, including the minimum limit, runs on focus loss only when the field was
        // edited since the last full check, so moving focus through the field without typing does
        // not raise a message.
        txtReceiveToQA.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                if(isTyped) {
                    isTyped = false;
                    checkReceiveToQAData(true);
                }
            }
        });
        
        // The receiver number row sits below the location area, at the bottom of the center pane.
        JPanel receiverPane = new JPanel(new BorderLayout());
        receiverPane.add(new JLabel(WareHouseUtil.getString("RMAReceiverUIGeneralPane.RMAReceiver")),BorderLayout.WEST);
        receiverPane.add(txtReceiverNumber);
        centerPane.add(receiverPane,BorderLayout.SOUTH);
    }
    
    /**
     * Builds the part header: one row with part, revision, drawing and description, then three
     * rows with status, vendor rating, MFR/MPN, reference document and private notes.
     */
    private JPanel createDesPane() {
        JPanel topPane = new JPanel(new TableLayoutEx(new double[] { -2, -2, -2, -2, -2, -2, -2, -1 },new double[] { -2}, 5, 5));
        
        partRevisionPane.setPreferredSize(new Dimension(35, 10));
        partDrawingPane.setPreferredSize(new Dimension(35, 10));
        
        // Shows the description in a single field, and its button opens the full text in a dialog
        // read from txtPartDescription at click time.
        BrowserPane descriptionPane = new BrowserPane();
        descriptionPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 CommonUI.showTextArea(RmaReceiveItemPane.this, 
                     WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription"),
                      txtPartDescription.getText());
            }
        });
        // The text is copied once, when the event queue runs this task; setUIData writes only
        // txtPartDescription and does not touch this field.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                descriptionPane.setText(txtPartDescription.getText());
            }
        });
        
        topPane.add(lbPartNumber, "0,0");
        topPane.add(partPKPane, "1,0");
        topPane.add(lbPartRevision, "2,0");
        topPane.add(partRevisionPane, "3,0");
        topPane.add(lbPartDrawing, "4,0");
        topPane.add(partDrawingPane, "5,0");
        topPane.add(lbPartDescription, "6,0");
        topPane.add(descriptionPane, "7,0");
        
        JPanel bottomPane = new JPanel(new TableLayoutEx(new double[] { -2, -1, -2, -1 },new double[] { -2, -2, -2 }, 5, 5));
        
        // The private notes are shown in red, and the button opens the full notes read from
        // txtPrivateNotes at click time.
        BrowserPane notesPane = new BrowserPane();
        notesPane.setTextFieldForeground(Color.RED);
        notesPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                 CommonUI.showTextArea(RmaReceiveItemPane.this, 
                    WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),
                    txtPrivateNotes.getText());
            }
        });
        // As with the description, the notes are copied once when this queued task runs.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                notesPane.setText(txtPrivateNotes.getText());
            }
        });
        
        bottomPane.add(lbStatus, "0,0");
        bottomPane.add(txtStatus, "1,0");
        bottomPane.add(lbVendorRating, "2,0");
        bottomPane.add(vendorRatingPane, "3,0");
        
        bottomPane.add(lbMfrMpn, "0,1");
        bottomPane.add(txtMfrMpn, "1,1");
        bottomPane.add(lbRefDoc, "2,1");
        bottomPane.add(txtRefDoc, "3,1");
        
        bottomPane.add(lbPrivateNote, "0,2");
        // The notes pane is given cells "1,2,3,2", so it stretches from column 1 to column 3 of
        // the last row.
        bottomPane.add(notesPane, "1,2,3,2");

        desPane.setLayout(new BorderLayout(5,5));
        desPane.add(topPane, BorderLayout.NORTH);
        desPane.add(bottomPane, BorderLayout.CENTER);
        return desPane;
    }
    
    /**
     * Re-checks the QA quantity on every edit, and with whole set once the edited field loses
     * focus. Empty text and text that is not a number are skipped, and isDoubleDigit reports the
     * bad number itself.
     */
    private void checkReceiveToQAData(boolean whole) {
        // Skips checks while a correction is pending, so the correction's own text change is not
        // tested again.
        if(isUpdate)
            return;
        // Partial checks record that the user typed, and the focus listener uses that mark to
        // decide whether to run the full check.
        if(!whole)
            isTyped = true;
        if(txtReceiveToQA.getText().equalsIgnoreCase(""))
            return;
        if(!ClientUtil.isDoubleDigit("Qty", txtReceiveToQA, this))
            return;
            
        // Example: with quantity 10, received 4 and maximum 5, typing 7 exceeds the open quantity
        // of 6, and the field is reset to the smaller of 6 and 5, which is 5.
        BigDecimal recToQA = new BigDecimal(ClientUtil.getStringNumber(txtReceiveToQA.getText()));
        // The value must not exceed the open quantity (ordered minus received) and must stay
        // within the item's minimum and maximum received limits. The minimum is checked only on
        // the whole number, as its first digits typed may still be below it.
        if(recToQA.compareTo(this.item.getQuantity().subtract(this.item.getQuantityReceived())) > 0 
            || (whole && recToQA.compareTo(this.item.getMinReceived()) < 0)
            || recToQA.compareTo(this.item.getMaxReceived()) > 0) {
            isUpdate = true;
            // The message and the reset are deferred with invokeLater, because a document cannot
            // be changed from inside its own listener. The reset restores the open quantity, capped
            // at the maximum limit, even when the minimum limit was the one broken.
            new Thread() {
                public void run() {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            CommonUI.showMessage(RmaReceiveItemPane.this,WareHouseUtil.getString("RmaReceiveItemPane.CannotReceiveSoMuch"));
                            txtReceiveToQA.setText(item.getQuantity().subtract(item.getQuantityReceived()).min(item.getMaxReceived()));
                            txtReceiveToQA.requestFocus();
                            // Cleared only after setText, so the document events raised by the
                            // reset found isUpdate still true.
                            isUpdate = false;
                        }
                    });
                }
            }.start();
        }
    }
    
    /**
     * Reports a width of only 10 while keeping the tabbed pane's own height, so the parent layout
     * sets the width from the space it has rather than from the content.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension(10,size.height);
    }
    
    /**
     * The QA field is enabled only for QA, while the location table and receiving with a gap are
     * enabled only for inventory; the button group keeps exactly one of the two selected.
     */
    private void changeSelection() {
        txtReceiveToQA.setEnabled(rbReceiveToQA.isSelected());
        receivingToPane.getLocationTable().setEditable(rbReceiveToInventory.isSelected());
        receivingToPane.setCanReceiveGap(rbReceiveToInventory.isSelected());
    }

    /**
     * Returns the location table captured by setUIData, or null before the first call.
     */
    public TElementTable getRmaTable()
    {
        return rmaTable;
    }
}
