/*
 * Shows one sales order item being shipped as a single tab. init lays out the part, quantity and
 * note fields around the shipping locations pane. setUIData fills them from a ShippingItemResult
 * and keeps that item and the order number. getItemFromUI reads the comment, serial, shipper
 * number and location details back into a ShipperItemAgent. The stored item is shared by the
 * drawing and Mfr/Mpn actions, getItemFromUI and getQtyNushiped, so setUIData must have received a
 * non-null item before any of them is used; getQtyNushiped is the only one that checks for null.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Part;
import bb.common.SalesOrderItemPK;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.ShowMfrAndMpnUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Extends JTabbedPane, but init adds mainPane as its only tab, at index 0, which is the tab
 * setUIData renames to the item number.
 */
public class SalesOrderShipItemPane extends JTabbedPane {
    
    /**
     * setUIData passes the item into this pane, and getItemFromUI collects the shipper item
     * details back from it, so location edits reach the agent only through this pane.
     */
    ShippingLocationsPane locationsPane = new ShippingLocationsPane(false);
    
    
    JPanel mainPane = new JPanel(new BorderLayout(10, 10));
    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel desPane = new JPanel();
    JPanel leftPane = new JPanel(new TableLayout(3, 0, true));
    JPanel rightPane = new JPanel(new TableLayout(3, 0, true));
    
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel lbSoPrivateNotes = new JLabel();
    
    DisplayTextField txtSONotes = new DisplayTextField();
    
    JLabel lbPartNumber = new JLabel();
    PartPKPane partPKPane = new PartPKPane();
    JLabel lbPartRevision = new JLabel();
    RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();
    JLabel lbPartDrawing = new JLabel();
    BrowserPane partDrawingPane = new BrowserPane();
    JLabel lbPartDescription = new JLabel();
    DisplayTextField txtDescription = new DisplayTextField();
    JLabel lbSoQty = new JLabel();
    DisplayTextField txtSoQty = new DisplayTextField();
    JLabel lbSoUnit = new JLabel();
    DisplayTextField txtSoUnit = new DisplayTextField();
    JLabel lbQtyShip = new JLabel();
    DisplayTextField txtQtyShip = new DisplayTextField();
    JLabel lbQtySip = new JLabel();
    DisplayTextField txtQtySip = new DisplayTextField();
    JLabel lbMfrMpn = new JLabel();
    BrowserPane mfrPane= new BrowserPane();
    JLabel lbRefDoc = new JLabel();
    DisplayTextField txtRefDoc = new DisplayTextField();
    JLabel lbStatus = new JLabel();
    StatusTextField txtStatus = new StatusTextField();
    JLabel lbSerial = new JLabel();
    /**
     * A plain editable JTextField, unlike the DisplayTextField views; setUIData never fills it, so
     * its text comes only from the user and is read by getItemFromUI.
     */
    JTextField txtSerial = new JTextField();
    
    JLabel lbShipperNumber = new JLabel(WareHouseUtil.getString("SalesOrderShipItemPane.Shipper"));
    /**
     * Either typed by the user or fixed by setShipperNumber, which also disables editing;
     * getItemFromUI copies its text into the agent.
     */
    ShipperBrowserPane txtShipperNumber = new ShipperBrowserPane(true);
    JLabel lbShipDate = new JLabel(WareHouseUtil.getString("SalesOrderShipItemPane.ShipDate"));
    JTextField txtShipDate = new DisplayTextField();

    /**
     * Stays null until setUIData gets a non-null item; read by both action listeners,
     * showMfrAndMpn, getItemFromUI and getQtyNushiped.
     */
    private ShippingItemResult item = null;
    /**
     * Joined with the item number to build the SalesOrderItemPK and the "order.item" label in
     * showMfrAndMpn.
     */
    String orderNumber;

    /**
     * Default Constructor.
     */
    public SalesOrderShipItemPane() {
        init();
        ClientUtil.setupWindow(this);
    }

    // 设置Shipper Number并禁止编辑
    public void setShipperNumber(String shipperNumber) {
        txtShipperNumber.setText(shipperNumber);
        txtShipperNumber.setEnable(false);
    }


    /**
     * A null item returns at once, leaving any earlier item, order number and field values in
     * place; otherwise every display field is overwritten from the new item.
     */
    public void setUIData(ShippingItemResult item, String orderNumber) {
        if (item == null) {
            return;
        }
        this.item = item;
        
        this.orderNumber = orderNumber;
        
        // 标签设置为ItemNo
        setTitleAt(0, item.getItemNumber());
        
        // 设置Description
        txtDescription.setText(item.getDescription());
        
        // 设置Mfr/Mpn
        mfrPane.setText(item.getMfg() + "/" + item.getMpn());
        // Both parts are joined before the check, so only an item with two empty values is
        // cleared; Java string concatenation turns a null value into the text "null", so a null
        // Mfr and an Mpn of X shows "null/X".
        if (mfrPane.getText().trim().equals("/")) { // 没有Mfr/Mpn的情况
            mfrPane.setText("");
            mfrPane.getTextField().setText("");
        }
        
        mfrPane.getTextField().setColumns(10);
        txtRefDoc.setColumns(10);
        
        
        // 以下是设置窗口内针对此Item的显示数据
        partPKPane.setPK(item.getPartPk());
        // The revision pane gets the part key paired with partFrom, the same value the drawing
        // listener tests for "TOOL ROOM".
        partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()), item.getRevision());
        partDrawingPane.setValue(item.getDrawing());

        // These two values and the ordered quantity below are the numbers getQtyNushiped
        // subtracts, formatted here through ClientUtil.getNumberString.
        txtQtyShip.setText(ClientUtil.getNumberString(item.getQuantityShip()));
        txtQtySip.setText(ClientUtil.getNumberString(item.getQuantitySip()));
        
        txtShipDate.setText(ClientUtil.getDateLocalString(item.getShipDate()));
       
        // Same joining rule as Mfr/Mpn: when both reference documents are empty the lone "/" is
        // cleared.
        txtRefDoc.setText(item.getRefDoc1()+"/"+item.getRefDoc2());
        if (txtRefDoc.getText().trim().equals("/")) { // 没有RefDoc的情况
            txtRefDoc.setText("");
        }
        
        txtSONotes.setText(item.getPrivateNotes());
        txtSoQty.setText(ClientUtil.getNumberString(item.getQuantity()));
        txtSoUnit.setText(item.getUnit());
        
        txtStatus.setText(item.getStatus());

        txtComments.setText(item.getComments());
        
        // 设置Locations
        locationsPane.setShippingData(item);
        
    }

    /**
     * Trims every text field of this pane first, so the comment, serial and shipper number go into
     * the agent without surrounding blanks; the item number comes from the stored item, so
     * setUIData must have run.
     */
    public ShipperItemAgent getItemFromUI() {
        ClientUtil.trimWindowTextFields(this);
        ShipperItemAgent itemAgent = new ShipperItemAgent();
        itemAgent.setComment(txtComments.getText());
        itemAgent.setItemNumber(item.getItemNumber());
        itemAgent.setShipperNumber(txtShipperNumber.getText());
        
        // 设置Locations和Detail
        Collection collect = locationsPane.getShipperItemDetails(); // 返回的是ShipperItemDetail的集合
        // Copying into a new HashSet drops details that are equal to each other and keeps the
        // agent's set separate from the collection the locations pane returned.
        itemAgent.setShipperItemDetails(new HashSet(collect));
        
        itemAgent.setSerial(txtSerial.getText());
        
        // refresh runs last, after the comment, numbers, serial and details are all set on the
        // agent.
        itemAgent.refresh();
        
        return itemAgent;
    }

    /**
     * Sets up fonts, colours and listeners, then builds the layout: centerPane holds the
     * description header, the locations pane and the shipper number row, and rightPane holds the
     * quantity, date, status, serial and comments column.
     */
    private void init() {
        
        partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);

        partDrawingPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Items whose partFrom equals "TOOL ROOM" (ignoring case) open the tool drawing
                // anchored to this pane; every other item opens the part drawing. The listener
                // needs an item already set by setUIData.
                if (item.getPartFrom().equalsIgnoreCase("TOOL ROOM")) {
                    ToolActionManager.showToolDrawing(partDrawingPane, item.getPartPk());
                } else {
                    PartActionManager.showPartDrawing(item.getPartPk());
                }
            }
        });
        txtComments.setRows(4);

        txtSerial.setColumns(10);
        
        txtSoQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSoUnit.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQtyShip.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQtySip.setHorizontalAlignment(SwingConstants.RIGHT);

        Font bigFont = FontStyle.getInstance().getLargeFont();
        txtSoUnit.setFont(bigFont);
        txtSoQty.setFont(bigFont);
        txtQtyShip.setFont(bigFont);
        txtQtySip.setFont(bigFont);
        // The four enlarged quantity fields get the "NotSetup" client property before the
        // constructor calls ClientUtil.setupWindow.
        txtSoUnit.putClientProperty("NotSetup", Boolean.TRUE);
        txtSoQty.putClientProperty("NotSetup", Boolean.TRUE);
        txtQtyShip.putClientProperty("NotSetup", Boolean.TRUE);
        txtQtySip.putClientProperty("NotSetup", Boolean.TRUE);

        
        // Bold 14-point font in the English font family for the part number.
        Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(), Font.BOLD, 14);
        partPKPane.getPartNumberTextField().setFont(pnFont);
        
        txtSoQty.setForeground(Color.red);
        txtSoUnit.setForeground(Color.red);
        txtQtyShip.setForeground(Color.red);
        txtQtySip.setForeground(Color.red);
        lbSoPrivateNotes.setForeground(Color.red);
        
        txtComments.setLineWrap(true);
        lbComments.setText(WareHouseUtil.getString("SalesOrderShipItemPane.SOComments"));
        lbSerial.setText(WareHouseUtil.getString("SalesOrderShipItemPane.Serial"));
        

        // Components go in as label then value, so each pair stays together and the add order sets
        // the order of rows on screen.
        rightPane.add(lbSoQty);
        rightPane.add(txtSoQty);
        rightPane.add(lbSoUnit);
        rightPane.add(txtSoUnit);
        rightPane.add(lbQtyShip);
        rightPane.add(txtQtyShip);
        rightPane.add(lbQtySip);
        rightPane.add(txtQtySip);
        
        rightPane.add(lbShipDate);
        rightPane.add(txtShipDate);
        
        rightPane.add(lbStatus);
        rightPane.add(txtStatus);
        rightPane.add(lbSerial);
        rightPane.add(txtSerial);
        rightPane.add(lbComments);
        rightPane.add(new JScrollPane(txtComments));

        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Becomes tab 0; setUIData replaces this title with the item number through setTitleAt(0,
        // ...).
        this.add(mainPane, "Title");
       

        centerPane.add(locationsPane, BorderLayout.CENTER);
        // createDesPane fills and returns the desPane field, so it must be called only once.
        centerPane.add(createDesPane(), BorderLayout.NORTH);
        
        JPanel shipperNumberPane = new JPanel(new BorderLayout(5, 0));
        shipperNumberPane.add(txtShipperNumber);
        shipperNumberPane.add(lbShipperNumber, BorderLayout.WEST);
        centerPane.add(shipperNumberPane, BorderLayout.SOUTH);
        
        
        mainPane.add(centerPane, BorderLayout.CENTER);
        mainPane.add(rightPane, BorderLayout.EAST);

        
        mfrPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showMfrAndMpn();
            }
        });

        
    }

    /**
     * Builds desPane from two grids: a top row with the part number, revision, drawing and
     * description, and a lower block with Mfr/Mpn, RefDoc and the private notes.
     */
    private JPanel createDesPane() {
        
        // Eight columns in one row hold four label/value pairs, placed at cells "0,0" through
        // "7,0".
        JPanel topPane = new JPanel(new TableLayoutEx(new double[] {
                -2.0, -2.0,
                -2.0, -2.0,
                -2.0, -2.0,
                -2.0, -1.0}, 
                                              new double[] {-2.0}, 5, 5));

        lbSoPrivateNotes.setText(WareHouseUtil.getString("SalesOrderShipItemPane.SOPrivateNotes"));
        lbPartNumber.setText(WareHouseUtil.getString("SalesOrderShipItemPane.Part"));
        lbPartRevision.setText(WareHouseUtil.getString("SalesOrderShipItemPane.PartRev"));
        lbPartDrawing.setText(WareHouseUtil.getString("SalesOrderShipItemPane.DWG"));
        lbPartDescription.setText(WareHouseUtil.getString("SalesOrderShipItemPane.PartDescription"));
        lbSoQty.setText(WareHouseUtil.getString("SalesOrderShipItemPane.SOQty"));
       
        lbSoUnit.setText(WareHouseUtil.getString("SalesOrderShipItemPane.SOUnit"));
        lbQtyShip.setText(WareHouseUtil.getString("SalesOrderShipItemPane.QtyShip"));
        lbQtySip.setText(WareHouseUtil.getString("SalesOrderShipItemPane.QtySIP"));
        lbMfrMpn.setText(WareHouseUtil.getString("SalesOrderShipItemPane.MfrMpn"));
        lbRefDoc.setText(WareHouseUtil.getString("SalesOrderShipItemPane.RefDoc"));
        lbStatus.setText(WareHouseUtil.getString("SalesOrderShipItemPane.Status"));
        
        partRevisionPane.setPreferredSize(new Dimension(35, 10));
        partDrawingPane.setPreferredSize(new Dimension(35, 10));
        
        // Local BrowserPane for the description; its button shows the full text of txtDescription
        // in a text area dialog, reading the field when pressed.
        final BrowserPane descriptionPane= new BrowserPane();
        descriptionPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CommonUI.showTextArea(SalesOrderShipItemPane.this,
                                WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription"),
                                txtDescription.getText());
            }
        });
        // The copy runs once, after the events already queued; text put into txtDescription later
        // does not reach this pane, although the button still shows the current text.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                descriptionPane.setText(txtDescription.getText());            }
        });
        
        topPane.add(lbPartNumber, "0,0");
        topPane.add(partPKPane, "1,0");
        topPane.add(lbPartRevision, "2,0");
        topPane.add(partRevisionPane, "3,0");
        topPane.add(lbPartDrawing, "4,0");
        topPane.add(partDrawingPane, "5,0");
        topPane.add(lbPartDescription, "6,0");
        topPane.add(descriptionPane, "7,0");
        
        // Four columns by two rows: row 0 holds Mfr/Mpn and RefDoc, and row 1 holds the private
        // notes.
        JPanel bottomPane = new JPanel(new TableLayoutEx(new double[] {
                -2.0, -1.0,
                -2.0, -1.0},
                new double[] {-2.0, -2.0}, 5, 5));
        
        final BrowserPane soNotesPane= new BrowserPane();
        soNotesPane.setTextFieldForeground(Color.RED);
        soNotesPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CommonUI.showTextArea(SalesOrderShipItemPane.this,
                                WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),
                                txtSONotes.getText());
            }
        });
        // Same one-time deferred copy as the description: later changes to txtSONotes are seen by
        // the button but not shown in this pane.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                soNotesPane.setText(txtSONotes.getText());            }
        });
        
        bottomPane.add(lbMfrMpn, "0,0");
        
        bottomPane.add(mfrPane, "1,0");
        
        bottomPane.add(lbRefDoc, "2,0");
        bottomPane.add(txtRefDoc, "3,0");
        
        bottomPane.add(lbSoPrivateNotes, "0,1");
        // "1,1,3,1" spans columns 1 to 3 of row 1, so the notes take the width of the RefDoc pair
        // above.
        bottomPane.add(soNotesPane, "1,1,3,1");
        
        
        
        
        
        
        desPane.setLayout(new BorderLayout(5, 5));
        desPane.add(topPane, BorderLayout.NORTH);
        desPane.add(bottomPane, BorderLayout.CENTER);

        
        
        return desPane;
    }
    

    /**
     * Keeps the computed height but reports a fixed width of 10, so the contents do not set this
     * pane's preferred width.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension(10, size.height);
    }

    // 显示mfr列表UI
    private void showMfrAndMpn() {
        // Fetches the Mfr/Mpn list for this order item from the server and opens it in a new main
        // tab; the enclosing client UI is cast to SalesOrderShipUI, so this pane is expected
        // inside one.
        try {
            Collection result = WarehouseServerActionManager.getInstance().getMfrMpnListResultsFor(
                                                                                                   new SalesOrderItemPK(orderNumber, item.getItemNumber()));
            ShowMfrAndMpnUI ui = new ShowMfrAndMpnUI((SalesOrderShipUI) ClientUtil.getClientUIForComponent(this));
            // Labels the list "order.item", for example order SO1 and item 3 give "SO1.3", and
            // passes the item's current Mfr and Mpn.
            ui.setData(result, orderNumber + "." + item.getItemNumber(), item.getMfg(), item.getMpn());
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            // On a server error the exception is shown against this pane and no tab opens.
            ClientUtil.showException(this, e);
        }
    }
    
    /**
     * @return BigDecimal 此Item还未出货数量
     */
    public BigDecimal getQtyNushiped() {
        // Returns zero when no item is set; otherwise ordered minus shipped minus SIP quantity,
        // for example 10 − 4 − 2 = 4, which turns negative if shipped plus SIP exceed the order.
        BigDecimal qty = BigDecimal.ZERO;
        if (item != null) {
            qty = item.getQuantity().subtract(item.getQuantityShip()).subtract(item.getQuantitySip()); 
        }
        return qty;
    }


}
