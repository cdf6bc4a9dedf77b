/*
 * Builds the general-information panel for a single return-to-vendor shipper item as two
 * side-by-side columns. init creates the labels, places the components and wires the price fields
 * together through ClientUtil.setupPriceInteraction. That wiring links the shipped-quantity field
 * with price, discount, tax and the derived totals. setVO then fills every field from an item
 * value object, converting null money values to "0.0000" and formatting numbers through ClientUtil
 * helpers. Nothing in this class reads the fields back into a value object.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.BB2Part;
import bb.common.RtvShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartRevDwgPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverOrShipperItemQtyPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UpdateRTVShipperItemGeneralPane
        extends JPanel
{
	/**
	 * Holds the left and right panes side by side with a horizontal gap of 10.
	 */
	GridLayout layout = new GridLayout();

    JPanel leftPane = new JPanel();

    JPanel rightPane = new JPanel();

    TableLayout leftPaneLayout = new TableLayout(10, 0, true);

    TableLayout rightPaneLayout = new TableLayout(10, 0, true);

    JLabel jLabel1 = new JLabel();

    JTextField txtShipperNumber = new JTextField();

    JLabel jLabel2 = new JLabel();

    DisplayTextField txtItemNumber = new DisplayTextField();

    JLabel jLabel3 = new JLabel();

    PartRevDwgPane txtPart = new PartRevDwgPane();

    JLabel jLabel5 = new JLabel();

    JTextAreaLabel txtDescription = new JTextAreaLabel();

    JLabel jLabel6 = new JLabel();

    JPanel jPanel2 = new JPanel();

    JLabel lbStatus = new JLabel();

    /**
     * Offers only OPEN and CLOSED; setVO selects the item's status here.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"}); 

    JLabel jLabel8 = new JLabel();

    JTextArea txtComments = new JTextArea();

    JLabel jLabel11 = new JLabel();

    JTextField txtUnit = new JTextField();

    JLabel lbPrice = new JLabel();

    JPanel discountPane = new JPanel();

    JLabel lbExtPrice = new JLabel();

    JPanel taxPane = new JPanel();

    JLabel lbPrivateNote = new JLabel();

    JTextArea txtPrivateNotes = new JTextArea();

    BorderLayout borderLayout3 = new BorderLayout();

    JDatePicker txtShipDate = new JDatePicker();

    JPanel jPanel6 = new JPanel();

    BorderLayout borderLayout4 = new BorderLayout();

    JLabel jLabel18 = new JLabel();

    JTextField txtDays = new JTextField();

    JLabel jLabel19 = new JLabel();

    BorderLayout borderLayout5 = new BorderLayout();

    JTextField txtPrice = new JTextField();

    JPanel discountTotalPane = new JPanel();

    BorderLayout borderLayout6 = new BorderLayout();

    JLabel jLabel20 = new JLabel();

    DiscountTextField txtDiscount = new DiscountTextField();

    JTextField txtDiscountTotal = new DisplayTextField();

    BorderLayout borderLayout7 = new BorderLayout();

    JTextField txtExtPrice = new DisplayTextField();

    JPanel taxTotalPane = new JPanel();

    BorderLayout borderLayout8 = new BorderLayout();

    JLabel jLabel21 = new JLabel();

    JTextField txtTaxRate = new JTextField();

    JTextField txtTaxTotal = new DisplayTextField();

    JTextField txtItemGrandTotal = new DisplayTextField();
    
    JLabel lbSOQty = new JLabel();

    DisplayTextField txtSOQty = new DisplayTextField();
    
    JLabel lbQtyShipped = new JLabel();
    
    BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);
    
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
    
    JLabel lbRefDoc1 = new JLabel(WareHouseUtil.getString("OnLoanItemsTable.RefDoc1"));
    
    JLabel lbRefDoc2 = new JLabel(WareHouseUtil.getString("OnLoanItemsTable.RefDoc2"));
    
    /**
     * Must be declared before txtQtyShipped, because field initializers run in declaration order
     * and txtQtyShipped takes its text field from this pane.
     */
    ReceiverOrShipperItemQtyPane qtyPane = 
        new ReceiverOrShipperItemQtyPane(false);

    /**
     * This is the quantity field passed first to setupPriceInteraction, so totals derive from the
     * shipped quantity and not from the RTV quantity shown in txtSOQty.
     */
    NumberTextField txtQtyShipped = qtyPane.getTextField();
    
    public UpdateRTVShipperItemGeneralPane()
    {
        // Any exception thrown inside init is only printed, so construction still completes,
        // possibly with a partly built layout, and the item number is still highlighted.
        try {
            init();
        } catch( Exception e ) {
            e.printStackTrace();
        }
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    private void init() {
        // With the default single row, the two panes added later become the two columns.
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        txtDescription.setRows(3);
        lbSOQty.setText(WareHouseUtil.getString("RTVShipItemPane.RTVQty"));
        lbQtyShipped.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
        jLabel1.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Shipper"));
        // The shipper number is display only; setVO fills it from the item key.
        txtShipperNumber.setEditable(false);
        txtShipperNumber.setText("");
        jLabel2.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemNumber"));
        jLabel3.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Part"));
        jLabel5.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Description"));
        jLabel6.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate"));
        lbStatus.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Status"));
        jLabel8.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Comments"));
        jLabel11.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Unit"));
        txtUnit.setText("");
        lbPrice.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit"));
        lbExtPrice.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ExtPrice"));
        lbPrivateNote.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PrivateNotes"));
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setText("");
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setTabSize(8);
        txtPrivateNotes.setWrapStyleWord(true);
        jPanel2.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout4);

        jLabel18.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Days"));
        jLabel19.setText("+");
        txtDays.setPreferredSize(new Dimension(30, 22));
        txtDays.setText("");
        txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
        
        borderLayout4.setHgap(3);
        borderLayout3.setHgap(3);           
        discountPane.setLayout(borderLayout5);
        discountTotalPane.setLayout(borderLayout6);
        jLabel20.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Disc"));
        txtDiscount.setPreferredSize(new Dimension(60, 22));
        txtDiscount.setText("");
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
        txtPrice.setText("");
        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        taxPane.setLayout(borderLayout7);
        taxTotalPane.setLayout(borderLayout8);
        jLabel21.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Tax"));
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        txtTaxRate.setText("");
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
        txtExtPrice.setText("");
        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);

        // The border title is taken from the sales resources, with insets 3 top and 10 on the
        // other sides.
        this.setBorder(
           ClientUtil.createTitleBorder(
              SalesUtil.getString("UpdateSalesOrderItemGeneralPane.GeneralInformation"),
              new Insets(3, 10, 10, 10)));

        // Components are added in label-then-field order; the order of the add calls decides where
        // each one appears in the table layout.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtShipperNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        leftPane.add(jLabel5, null);
        leftPane.add(new JScrollPane(txtDescription), null);
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel2, null);
        // jPanel2 exists only to hold the ship date picker in its center.
        jPanel2.add(txtShipDate, BorderLayout.CENTER);
        jPanel6.add(jLabel18, BorderLayout.EAST);
        jPanel6.add(txtDays, BorderLayout.CENTER);
        jPanel6.add(jLabel19, BorderLayout.WEST);
        leftPane.add(lbStatus, null);
        leftPane.add(txtStatus, null);        
        leftPane.add(jLabel8, null);
        leftPane.add(new JScrollPane(txtComments), null);
        this.add(rightPane, null);
        
        rightPane.add(lbSOQty,null);
        rightPane.add(txtSOQty,null);      
                
        rightPane.add(lbQtyShipped,null);
        rightPane.add(qtyPane,null);  
        
        rightPane.add(jLabel11, null);
        rightPane.add(txtUnit, null);
        rightPane.add(lbPrice, null);
        
        // Price, discount total, extended price, tax total and grand total are each added through
        // the panel that PermissionPanel.getCostPanel returns, not directly.
        rightPane.add(PermissionPanel.getCostPanel(txtPrice), null);
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Discount")), null);
        rightPane.add(discountPane, null);
        discountPane.add(txtDiscount, BorderLayout.CENTER);
        discountPane.add(discountTotalPane, BorderLayout.EAST);
        discountTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.TotalDisc")), BorderLayout.WEST);
        discountTotalPane.add(PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtDiscountTotal, 120);
        rightPane.add(lbExtPrice, null);
        rightPane.add(PermissionPanel.getCostPanel(txtExtPrice), null);
        
        // set up price interactions
        JTextField txtCost = new JTextField();
        // Wiring happens before the tax fields are placed, but all nine fields already exist as
        // members, so placement order does not matter to the call.
        ClientUtil.setupPriceInteraction(txtQtyShipped, txtPrice, txtDiscount, txtDiscountTotal, txtCost, txtExtPrice, 
                         txtTaxRate, txtTaxTotal, txtItemGrandTotal);
        
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Tax")), null);
        rightPane.add(taxPane, null);
        taxPane.add(txtTaxRate, BorderLayout.CENTER);
        taxPane.add(taxTotalPane, BorderLayout.EAST);
        taxTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.TotalTax")), BorderLayout.WEST);
        taxTotalPane.add(PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtTaxTotal, 120);
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.ItemGrandTotal")), null);
        rightPane.add(PermissionPanel.getCostPanel(txtItemGrandTotal), null);
        rightPane.add(lbPrivateNote, null);
        rightPane.add(new JScrollPane(txtPrivateNotes), null);
    }
    
    /**
     * Fills the fields from voArg; does nothing if voArg is null.
     * @param voArg
     * @param currentVO
     */
    public void setVO(RtvShipperItemVO voArg, RtvShipperItemVO currentVO) {
        // A null argument leaves every field with its current contents.
        if(voArg == null) {
            return;
        } 
        // The quantity pane receives both the incoming and the current value object along with the
        // item quantity.
        qtyPane.setItem(voArg,currentVO,voArg.getQty());
        // Both reference-document lists are keyed by the shipper number and item number; only the
        // first list has its button pane removed.
        txtRefDoc1.setOrderNumber(voArg.getPk().getRtvShipperNumber(), voArg.getPk().getRtvShipperItemNumber());
        txtRefDoc1.removeBtnPane();
        txtRefDoc2.setOrderNumber(voArg.getPk().getRtvShipperNumber(), voArg.getPk().getRtvShipperItemNumber());
        txtRefDoc1.setRefDoc(voArg.getRefDocOnes());
        txtRefDoc2.setRefDoc(voArg.getRefDocTwoes());
        // Both lists are capped at the item quantity and both report into txtSOQty.
        txtRefDoc1.setMaxQty(voArg.getQty());
        txtRefDoc2.setMaxQty(voArg.getQty());
        txtRefDoc1.setTextField(txtSOQty);
        txtRefDoc2.setTextField(txtSOQty);
        
        txtComments.setText(voArg.getComments());
        txtDescription.setText(voArg.getDescription());
        // A null discount becomes "0.0000" before getStringNumber formats it; tax rate follows the
        // same pattern below.
        txtDiscount.setText(ClientUtil.getStringNumber(
                    voArg.getDiscount() == null ? "0.0000" : voArg.getDiscount().toString()));
        // The extended price takes the AP net amount as plain text, with "0.0000" when it is null
        // and no formatting helper applied.
        txtExtPrice.setText(voArg.getApNet() == null ? "0.0000" : voArg
                .getApNet().toString());
        txtItemNumber.setText( voArg.getPk().getRtvShipperItemNumber());
        // The part is built from number, type and source, shown with its revision and an empty
        // third value.
        txtPart.setData(new BB2Part( voArg.getPartNumber(),
                voArg.getPartType(),voArg.getPartFrom()), 
                        voArg.getRevision(),"");
        // The list price is formatted by getStringControlledDecimal rather than getStringNumber,
        // with "0.0000" substituted when it is null.
        txtPrice.setText(ClientUtil.getStringControlledDecimal(
                    voArg.getListPrice() == null ? "0.0000" : voArg
                    .getListPrice().toString()));
        txtPrivateNotes.setText(voArg.getNotes());
        txtShipDate.setSelectedDate(voArg.getDateShipped());
        txtShipperNumber.setText( voArg.getPk().getRtvShipperNumber());
        txtStatus.setSelectedItem(voArg.getStatus());
        txtTaxRate.setText(ClientUtil.getStringNumber(
                    voArg.getTaxRate() == null ? "0.0000" : voArg.getTaxRate().toString()));
        txtUnit.setText(voArg.getUnit());
        // The field labelled as RTV quantity shows the item quantity directly.
        txtSOQty.setText(voArg.getQty());
        txtQtyShipped.setText(ClientUtil.getStringNumber(voArg.getQtyShip().toString()));
        // The grand total is formatted with 2 passed as the precision argument to getNumberString.
        txtItemGrandTotal.setText( ClientUtil.getNumberString(voArg
                .getItemGrandTotal(),2));
    }
}
