/*
 * Builds the general-information form for one RMA receiver item and fills it from an item object.
 * The form has two columns: the left holds identity, part, date, status, condition and comments,
 * and the right holds quantities, costs, the price-and-tax chain, a reference document and private
 * notes. init builds and wires the widgets once, and setVO copies each value of an item into its
 * field. UpdateRMAReceiverItemUI reads these package-visible fields back directly when saving, so
 * renaming a field or changing its type affects that class too.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.PartPK;
import bb.common.RMAReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.ReceiveConditonTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverOrShipperItemQtyPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UpdateRMAReceiverItemGeneralPane extends JPanel
{

	/**
	 * The default GridLayout has one row, so the two panes added in init sit side by side, 10
	 * pixels apart.
	 */
	GridLayout layout = new GridLayout();
	JPanel leftPane = new JPanel();
	JPanel rightPane = new JPanel();
	/**
	 * Both sides get their children in alternating label, component order in init, so a new row
	 * needs a label and a component added together at the same place.
	 */
	TableLayout leftPaneLayout = new TableLayout( 10, 0, true );
	TableLayout rightPaneLayout = new TableLayout( 10, 0, true );

	JLabel jLabel1 = new JLabel();
	JTextField txtReceiverNumber = new JTextField();
	JLabel jLabel2 = new JLabel();
	DisplayTextField txtItemNumber = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel jLabel4 = new JLabel();
	JPanel jPanel1 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JLabel jLabel6 = new JLabel();
	JPanel jPanel2 = new JPanel();
	JLabel lbStatus = new JLabel();
	/**
	 * Only these two statuses are offered, and setVO selects the item's status by value.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox( new String[]{ "RECEIVED", "CLOSED" } );
	JLabel lbComments = new JLabel();
	JTextArea txtComments = new JTextArea();
	JLabel jLabel11 = new JLabel();
	JTextField txtUnit = new JTextField();
	JLabel lbPrice = new JLabel();
	JPanel discountPane = new JPanel();
	JLabel lbExtPrice = new JLabel();	
	JPanel taxPane = new JPanel();	
	JLabel jLabel15 = new JLabel();
	JTextField txtRefDoc2 = new JTextField();
	JLabel jLabel16 = new JLabel();

	JScrollPane jScrollPane2 = new JScrollPane();
	JTextArea txtPrivateNotes = new JTextArea();
	BorderLayout borderLayout1 = new BorderLayout();
	DisplayTextField txtRevision = new DisplayTextField();
	BorderLayout borderLayout3 = new BorderLayout();
	JDatePicker txtPOReqDate = new JDatePicker();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel18 = new JLabel();
	JTextField txtDays = new JTextField();
	JLabel jLabel19 = new JLabel();
	BorderLayout borderLayout5 = new BorderLayout();
	NumberTextField txtPricePerUnit = new NumberTextField();
	JPanel discountTotalPane = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JLabel jLabel20 = new JLabel();
	NumberTextField txtDiscount = new NumberTextField();
	NumberTextField txtDiscountTotal = new NumberTextField();
	BorderLayout borderLayout7 = new BorderLayout();
	NumberTextField txtExtPrice = new NumberTextField();
	JPanel txtTotalPane = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	JLabel jLabel21 = new JLabel();
	NumberTextField txtTaxRate = new NumberTextField();
	NumberDisplayTextField txtTaxTotal = new NumberDisplayTextField();
	NumberTextField txtItemGrandTotal = new NumberTextField();
	JLabel lbNetPrice = new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.NetPrice" ) );
	NumberTextField txtNetPrice = new NumberTextField();

	JLabel lbpoqty = new JLabel();
	NumberDisplayTextField txtPOQty = new NumberDisplayTextField();

	JLabel lbrecqty = new JLabel();
	NumberTextField txtCurrentCost = new NumberTextField();
	/**
	 * Unlike the other amounts this is a plain text field, and confirmAction parses its text
	 * through ClientUtil.getStringNumber and BigDecimal.
	 */
	JTextField txtCostWhenSold = new JTextField();
	ReceiveConditonTextField txtCondition = new ReceiveConditonTextField();
	/**
	 * txtQtyRec below is not a separate widget but the text field owned by this pane, and fields
	 * initialize in declaration order, so qtyPane must stay declared above it or getTextField
	 * would be called on a null field.
	 */
	ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane( true );
	NumberTextField txtQtyRec = qtyPane.getTextField();

	//Construct the UI
	public UpdateRMAReceiverItemGeneralPane()
	{
		// A failure while building the form is printed and swallowed, so the panel can still
		// appear, partly built, instead of the dialog failing to open.
		try
		{
			init();
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
		// Runs after init whether or not init succeeded.
		ClientUtil.setHighlightComponent( txtItemNumber );
	}

	//Component initialization
	private void init()
	{
		txtDescription.setRows( 3 );
		layout.setColumns( 2 );
		layout.setHgap( 10 );
		this.setLayout( layout );
		leftPane.setLayout( leftPaneLayout );
		rightPane.setLayout( rightPaneLayout );
		lbpoqty.setText( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.POQty" ) );
		lbrecqty.setText( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.QTYRec" ) );

		jLabel1.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Receiver" ) );
		// The receiver number is shown but not typed; setVO fills it from the item's key.
		txtReceiverNumber.setEditable( false );
		txtReceiverNumber.setText( "" );
		jLabel2.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.ItemNumber" ) );
		jLabel3.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Part" ) );
		jLabel4.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Revision" ) );
		jLabel5.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Description" ) );
		jLabel6.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.ShipDate" ) );
		lbStatus.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Status" ) );
		lbComments.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Comments" ) );
		jLabel11.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Unit" ) );
		txtUnit.setText( "" );
		lbPrice.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.PriceUnit" ) );
		lbExtPrice.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.ExtPrice" ) );
		jLabel15.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.RefDoc2" ) );
		txtRefDoc2.setText( "" );
		jLabel16.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.PrivateNotes" ) );
		txtComments.setText( "" );
		txtComments.setLineWrap( true );
		txtComments.setRows( 3 );
		txtComments.setWrapStyleWord( true );
		txtPrivateNotes.setText( "" );
		txtPrivateNotes.setLineWrap( true );
		txtPrivateNotes.setRows( 3 );
		txtPrivateNotes.setTabSize( 8 );
		txtPrivateNotes.setWrapStyleWord( true );
		jPanel1.setLayout( borderLayout1 );
		borderLayout1.setHgap( 5 );
		
		jPanel2.setLayout( borderLayout3 );
		jPanel6.setLayout( borderLayout4 );
		jLabel18.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Days" ) );
		jLabel19.setText( "+" );
		txtDays.setHorizontalAlignment( JTextField.RIGHT );
		borderLayout4.setHgap( 3 );
		borderLayout3.setHgap( 3 );
		discountPane.setLayout( borderLayout5 );

		discountTotalPane.setLayout( borderLayout6 );
		jLabel20.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Disc" ) );
		txtDiscount.setHorizontalAlignment( JTextField.RIGHT );
		borderLayout6.setHgap( 5 );
		borderLayout5.setHgap( 5 );
		taxPane.setLayout( borderLayout7 );
		txtTotalPane.setLayout( borderLayout8 );

		jLabel21.setText( WareHouseUtil.getString( "UpdateReceiverItemGeneralPane.Tax" ) );
		txtTaxRate.setHorizontalAlignment( JTextField.RIGHT );
		borderLayout8.setHgap( 5 );
		borderLayout7.setHgap( 5 );

		setBorder( ClientUtil.createTitleBorder( SalesUtil.getString( "UpdateSalesOrderItemGeneralPane.GeneralInformation" ), new Insets( 3, 10, 10, 10 ) ) );
		add( leftPane, null );
		leftPane.add( jLabel1, null );
		leftPane.add( txtReceiverNumber, null );
		leftPane.add( jLabel2, null );
		leftPane.add( txtItemNumber, null );
		leftPane.add( jLabel3, null );
		leftPane.add( txtPart, null );
		leftPane.add( jLabel4, null );
		leftPane.add( jPanel1, null );
		jPanel1.add( txtRevision, BorderLayout.CENTER );
		leftPane.add( jLabel5, null );

		leftPane.add( new JScrollPane( txtDescription ), null );
		leftPane.add( jLabel6, null );
		leftPane.add( jPanel2, null );
		jPanel2.add( txtPOReqDate, BorderLayout.CENTER );
		jPanel2.add( jPanel6, BorderLayout.EAST );
		leftPane.add( lbStatus, null );
		leftPane.add( txtStatus, null );

		leftPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.Condition" ) ), null );
		leftPane.add( txtCondition, null );
		leftPane.add( lbComments, null );
		leftPane.add( new JScrollPane( txtComments ), null );
		//------------------------------Right only-----------------------------------------------------//
		add( rightPane, null );

		rightPane.add( lbpoqty, null );
		rightPane.add( txtPOQty, null );
		rightPane.add( lbrecqty, null );
		// The received-quantity row shows the whole qtyPane, whose inner text field is txtQtyRec.
		rightPane.add( qtyPane, null );
		rightPane.add( jLabel11, null );
		rightPane.add( txtUnit, null );

		rightPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.CurrentCost" ) ), null );
		// Each cost or price field is wrapped by PermissionPanel.getPricePanel, and the wrapper,
		// not the field, goes into the grid; setVO and confirmAction still use the inner field
		// directly.
		rightPane.add( PermissionPanel.getPricePanel( txtCurrentCost ), null );

		rightPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.CostWhenSold" ) ), null );
		rightPane.add( PermissionPanel.getPricePanel( txtCostWhenSold ), null );

		rightPane.add( lbPrice, null );
		rightPane.add( PermissionPanel.getPricePanel( txtPricePerUnit ), null );

		rightPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.Discount" ) ), null );
		rightPane.add( discountPane, null );
		discountPane.add( txtDiscount, BorderLayout.CENTER );
		// The discount field fills the centre and the discount-total label and field sit to its
		// east, with the total held at a preferred width of 120.
		discountPane.add( discountTotalPane, BorderLayout.EAST );

		discountTotalPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.TotalDisc" ) ), BorderLayout.WEST );
		discountTotalPane.add( PermissionPanel.getPricePanel( txtDiscountTotal ), BorderLayout.CENTER );
		ClientUtil.setPreferredWidth( txtDiscountTotal, 120 );

		rightPane.add( lbNetPrice, null );
		rightPane.add( PermissionPanel.getPricePanel( txtNetPrice ), null );

		rightPane.add( lbExtPrice, null );
		rightPane.add( PermissionPanel.getPricePanel( txtExtPrice ), null );

		rightPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.Tax" ) ), null );
		rightPane.add( taxPane, null );
		taxPane.add( txtTaxRate, BorderLayout.CENTER );
		// The tax rate is laid out like the discount: the rate in the centre and the tax total,
		// also 120 wide, to the east.
		taxPane.add( txtTotalPane, BorderLayout.EAST );

		txtTotalPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.TotalTax" ) ), BorderLayout.WEST );
		txtTotalPane.add( PermissionPanel.getPricePanel( txtTaxTotal ), BorderLayout.CENTER );
		ClientUtil.setPreferredWidth( txtTaxTotal, 120 );

		rightPane.add( new JLabel( WareHouseUtil.getString( "UpdateRMAReceiverItemGeneralPane.ItemGrandTotal" ) ), null );
		rightPane.add( PermissionPanel.getPricePanel( txtItemGrandTotal ), null );

		rightPane.add( jLabel15, null );
		rightPane.add( txtRefDoc2, null );

		rightPane.add( jLabel16, null );
		rightPane.add( jScrollPane2, null );
		jScrollPane2.getViewport().add( txtPrivateNotes, null );
		// The nine price fields are handed over positionally: quantity, unit price, discount,
		// discount total, net price, extended price, tax rate, tax total and grand total. If a
		// field is swapped, keep this order.
		ClientUtil.setupPriceInteraction( txtPOQty, txtPricePerUnit, txtDiscount, txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal );
		// The ordered quantity can't be typed; it only comes from the item in setVO, and
		// confirmAction writes its text back as the item quantity.
		txtPOQty.setEditable( false );
	}

	/**
	 * Copies one item into the form, and oldVo is passed on only to qtyPane. A null item leaves
	 * every field as it was. When discount, extended price or unit price is null the field shows
	 * 0.000 rather than blank, so an item without a discount shows 0.000 and the field still holds
	 * a number when confirmAction parses it.
	 */
	public void setVO( RMAReceiverItemVO vo, RMAReceiverItemVO oldVo )
	{
		if( vo == null )
			return;

		txtPOQty.setText( vo.getQuantity() );
		txtQtyRec.setText( vo.getQuantityRcv() );
		txtCondition.setText( vo.getCondition() );
		txtComments.setText( vo.getComments() );
		txtPOReqDate.setSelectedDate( vo.getDatePaid() );
		txtDescription.setText( vo.getDescription() );
		txtDiscount.setText( vo.getDiscount() == null ? "0.000" : vo.getDiscount().toString() );
		txtExtPrice.setText( vo.getCmNet() == null ? "0.000" : vo.getCmNet().toString() );
		// The item number and the receiver number both come from the item's key, so vo.getPk()
		// must not be null.
		txtItemNumber.setText( vo.getPk().getItemNumber() );
		txtPart.setPK( new PartPK( vo.getPartNumber(), vo.getPartType() ) );
		txtPricePerUnit.setText( vo.getPrice() == null ? "0.000" : ClientUtil.getNumberStringControlledDecimal( vo.getPrice() ) );
		txtPrivateNotes.setText( vo.getNotes() );
		txtRefDoc2.setText( vo.getRefDoc2() );
		txtRevision.setText( vo.getRevision() );
		txtReceiverNumber.setText( vo.getPk().getReceiverNumber() );
		txtStatus.setSelectedItem( vo.getStatus() );
		// The tax rate and the three totals below use two-digit formatting, while unit price and
		// the two costs use ClientUtil.getNumberStringControlledDecimal.
		txtTaxRate.setText( ClientUtil.getNumberStringWithTwoDigits( vo.getTaxr() ) );
		txtUnit.setText( vo.getUnit() );
		txtCurrentCost.setText( ClientUtil.getNumberStringControlledDecimal( vo.getCurrentCost() ) );
		txtCostWhenSold.setText( ClientUtil.getNumberStringControlledDecimal( vo.getSalesCost() ) );

		txtItemGrandTotal.setText( ClientUtil.getNumberStringWithTwoDigits( vo.getCmTotal() ) );
		txtDiscountTotal.setText( ClientUtil.getNumberStringWithTwoDigits( vo.getCmDisc() ) );
		txtTaxTotal.setText( ClientUtil.getNumberStringWithTwoDigits( vo.getCmTax() ) );
		// The quantity pane is set last, after txtQtyRec has already been given the received
		// quantity, and it receives the ordered quantity as its third argument.
		qtyPane.setItem( vo, oldVo, vo.getQuantity() );
	}
}
