/*
 * Shows a dialog for editing one RMA receiver item chosen in an item table, with
 * UpdateRMAReceiverItemGeneralPane as its form. The constructor finds the table node of the
 * selected row, fills the form, and keeps copies of the item's locations, trackings and hqa. OK
 * runs confirmAction, which checks every amount, writes the form back into the same item object,
 * redraws the row and closes. Cancel passes the copies to ClientUtil.resetLocationAndTrack and
 * restores hqa.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.RMAReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.Element;

public class UpdateRMAReceiverItemUI extends ClientUI
{

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

	BorderLayout mainPaneLayout = new BorderLayout();

	UpdateRMAReceiverItemGeneralPane generalInfoPane = new UpdateRMAReceiverItemGeneralPane();

	JTabbedPane tab = new JTabbedPane();

	JPanel pane = new JPanel();

	BorderLayout paneLayout = new BorderLayout();

	JScrollPane scroll = new JScrollPane();
	RMAReceiverItemVO vo = null;
	UWRMAReceiverItemPane itemPane = null;
	JPanel qtyInfoPane = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtSOQty = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtQtyShipped = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtTotalOnhand = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtQtyThisTime = new JTextField();


	/**
	 * The table element of the row being edited; confirmAction calls its updateUI after writing
	 * the item so the row redraws.
	 */
	private Element node = null;
	/**
	 * Filled by putAll when the dialog opens, so Cancel has the entries the item held at that
	 * moment; LinkedHashMap keeps their original order.
	 */
	private Map	locations = new LinkedHashMap();
	private Map	 trackings =  new LinkedHashMap();
	/**
	 * Starts at zero but is replaced by vo.getHqa(), which may be null, and resetLocationAndTrack
	 * checks for that before restoring it.
	 */
	private BigDecimal hqa = BigDecimal.ZERO;

	//Construct the frame
	public UpdateRMAReceiverItemUI( RMAReceiverItemVO vo, UWRMAReceiverItemPane itemPane )
	{
		init();
		setTitle( WareHouseUtil.getString( "UpdateRMAReceiverItemUI.UpdateRMAReceiverItem" ) );
		ClientUtil.setupWindow( this );
		// The edited row is the last element of the table's selection. It is read through the
		// itemPane argument before the field is assigned, so the argument must not be null and the
		// table must have a selection.
		node = itemPane.table.getDataBox().getSelectionModel().lastElement();
		ClientUtil.getRelativeHeightForNode( itemPane.table, node );
		this.itemPane = itemPane;
		this.vo = vo;
		// The node's oldItem client property supplies the item's earlier state to the quantity
		// pane; the cast passes null through if the node carries none.
		RMAReceiverItemVO oldVo=(RMAReceiverItemVO)node.getClientProperty( "oldItem" );
		if( vo != null )
		{
			{
				generalInfoPane.setVO( vo, oldVo );
				locations.putAll(vo.getLocations());
				trackings.putAll(vo.getTrackings());
				hqa = vo.getHqa();
			}
		}
	}

	//Component initialization
	private void init()
	{
		this.setLayout( layout );
		mainPane.setLayout( mainPaneLayout );
		pane.setLayout( paneLayout );
		mainPane.setBorder( BorderFactory.createEmptyBorder( 3, 10, 0, 10 ) );
		qtyInfoPane.setLayout( gridLayout1 );
		jPanel1.setLayout( borderLayout1 );
		jPanel4.setLayout( borderLayout2 );
		jPanel3.setLayout( borderLayout3 );
		jPanel2.setLayout( borderLayout4 );
		jLabel1.setText( WareHouseUtil.getString( "UpdateReceiverItemUI.SOQty" ) );
		jLabel2.setText( WareHouseUtil.getString( "UpdateReceiverItemUI.QtyShipped" ) );
		jLabel3.setText( WareHouseUtil.getString( "UpdateReceiverItemUI.TotalOnhand" ) );
		jLabel4.setText( WareHouseUtil.getString( "UpdateReceiverItemUI.QtyThisTime" ) );
		txtSOQty.setText( "" );
		txtQtyShipped.setText( "" );
		txtTotalOnhand.setText( "" );
		txtQtyThisTime.setText( "" );
		qtyInfoPane.setBorder( BorderFactory.createEmptyBorder( 3, 0, 5, 0 ) );
		gridLayout1.setHgap( 5 );
		borderLayout1.setHgap( 5 );
		borderLayout2.setHgap( 5 );
		borderLayout3.setHgap( 5 );
		borderLayout4.setHgap( 5 );
		this.add( mainPane, BorderLayout.CENTER );
		mainPane.add( generalInfoPane );
		this.add( buttonPane, BorderLayout.SOUTH );
		tab.add( pane, WareHouseUtil.getString( "UpdateReceiverItemUI.InventoryInformation" ) );
		pane.add( scroll, BorderLayout.CENTER );
		pane.add( qtyInfoPane, BorderLayout.NORTH );
		qtyInfoPane.add( jPanel1, null );
		jPanel1.add( jLabel1, BorderLayout.WEST );
		jPanel1.add( txtSOQty, BorderLayout.CENTER );
		qtyInfoPane.add( jPanel4, null );
		jPanel4.add( jLabel2, BorderLayout.WEST );
		jPanel4.add( txtQtyShipped, BorderLayout.CENTER );
		qtyInfoPane.add( jPanel3, null );
		jPanel3.add( jLabel3, BorderLayout.WEST );
		jPanel3.add( txtTotalOnhand, BorderLayout.CENTER );
		qtyInfoPane.add( jPanel2, null );
		jPanel2.add( jLabel4, BorderLayout.WEST );
		jPanel2.add( txtQtyThisTime, BorderLayout.CENTER );
		buttonPane.getOkButton().addActionListener( 
		new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// On a parse failure confirmAction returns false and the dialog stays open for
				// correction.
				boolean success = confirmAction();
				if( success )
					UpdateRMAReceiverItemUI.this.dispose();
			}
		} );
		buttonPane.getCancelButton().addActionListener(
		new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Cancel only restores the item's locations, trackings and hqa from the copies;
				// the form's edits never reach the item, because only confirmAction copies fields
				// into it.
				resetLocationAndTrack();
			}
		} );
	}
	private void resetLocationAndTrack()
	{
		try
		{
			ClientUtil.resetLocationAndTrack(vo,locations,trackings);
			if(hqa!=null)
			vo.setHqa(hqa);
		}
		catch( Exception e )
		{
			// Errors from the restore are shown in a dialog rather than thrown to the button
			// handler.
			ClientUtil.showException( this, e );
		}
	}

	private boolean confirmAction()
	{
		// Trimming first means a value such as " 12.5 " is parsed and stored without its spaces.
		ClientUtil.trimWindowTextFields( generalInfoPane );
		// With no item nothing is saved and the method still returns true, so OK simply closes the
		// dialog.
		if( vo != null )
			try
			{
			// Any one unparseable amount aborts the save with a message. Every amount is parsed
			// here first, so the item is left as it was.
			generalInfoPane.txtDiscount.getTextNumberZero();
			generalInfoPane.txtTaxRate.getTextNumberZero();
			generalInfoPane.txtQtyRec.getTextNumberZero();
			for( JTextField field : new JTextField[]{ generalInfoPane.txtPOQty, generalInfoPane.txtPricePerUnit, generalInfoPane.txtExtPrice, generalInfoPane.txtItemGrandTotal, generalInfoPane.txtDiscountTotal, generalInfoPane.txtTaxTotal, generalInfoPane.txtCostWhenSold } )
				new BigDecimal( ClientUtil.getStringNumber( field.getText() ) );
			vo.setDescription( generalInfoPane.txtDescription.getText() );
			vo.setDatePaid( generalInfoPane.txtPOReqDate.getSelectedDate() );
			// The quantity comes from the read-only ordered-quantity field, so it is the value
			// setVO showed.
			vo.setQuantity( new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtPOQty.getText() ) ) );
			vo.setStatus( generalInfoPane.txtStatus.getSelectedItem().toString() );
			vo.setComments( generalInfoPane.txtComments.getText() );
			vo.setUnit( generalInfoPane.txtUnit.getText() );
			vo.setPrice( new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtPricePerUnit.getText() ) ) );
			vo.setDiscount( generalInfoPane.txtDiscount.getTextNumberZero() );
			vo.setCmNet( new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtExtPrice.getText() ) ) );
			vo.setTaxr( generalInfoPane.txtTaxRate.getTextNumberZero() );
			vo.setQuantityRcv( generalInfoPane.txtQtyRec.getTextNumberZero() );
			
			vo.setCmTotal( new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtItemGrandTotal.getText() ) ) );
			vo.setCmDisc( new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtDiscountTotal.getText() ) ) );
			vo.setCmTax( new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtTaxTotal.getText() ) ) );
			// The cost when sold is written back, but the current cost is not.
			vo.setSalesCost(new BigDecimal( ClientUtil.getStringNumber( generalInfoPane.txtCostWhenSold.getText() ) ) );
			vo.setRefDoc2( generalInfoPane.txtRefDoc2.getText() );
			vo.setStatus( generalInfoPane.txtStatus.getSelectedItem().toString() );
			vo.setNotes( generalInfoPane.txtPrivateNotes.getText() );
			vo.setComments( generalInfoPane.txtComments.getText() );
			// Redraws the edited row and scrolls the table back to it before the window closes.
			node.updateUI();
			ClientUtil.scrollToLastEditRow( itemPane.table );
			dispose();
		}
		catch( NumberFormatException ex )
		{
			CommonUI.showMessage( this, WareHouseUtil.getString( "UpdateRMAReceiverItemUI.Illegalnumberinput" ) );
			return false;
		}
		return true;
	}
}
