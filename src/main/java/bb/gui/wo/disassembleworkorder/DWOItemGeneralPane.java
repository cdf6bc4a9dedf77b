/*
 * Shows and edits the general fields of one disassemble work order item. Identifiers, part,
 * revision, drawing, description, dates, related document and comments go in the left column;
 * quantities, costs, discount, price totals, tax, status, manufacturing status and private notes
 * go in the right. The constructor chooses the status choices from the item's current status and
 * then calls init to build the layout. Later, setData fills the fields from an item and its parent
 * order. setData must run before the user changes the status, because the status listener reads
 * the stored item.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class DWOItemGeneralPane extends JPanel
{
    /**
     * Read-only; setData fills it with a translated label built from the item's manufacturing
     * status.
     */
    DisplayTextField txtMfgStatus = new DisplayTextField();

	/**
	 * Left unset here and created inside init, which the constructor always calls; setData writes
	 * the item's start date into it.
	 */
	public JDatePicker combstartDate;

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	JTextArea txtPrivateNotes = new JTextArea();

	JTextField txtItemNumber = new DisplayTextField();

	GridLayout layout1 = new GridLayout();

	BorderLayout borderLayout8 = new BorderLayout();

	TableLayout leftPaneLayout = new TableLayout(10, 0, true);

	JTextField txtTaxRate = new JTextField();

	JTextField txtTaxTotal = new DisplayTextField();

	BorderLayout borderLayout7 = new BorderLayout();

	RevisionBrowserPane txtRevision = new RevisionBrowserPane();

	JLabel jLabel9 = new JLabel();

	DiscountTextField txtDiscount = new DiscountTextField();

	JTextField txtDiscountTotal = new DisplayTextField();

	BorderLayout borderLayout1 = new BorderLayout();

	JLabel jLabel16 = new JLabel();

	JTextField txtQtyShipped = new DisplayTextField();

	JLabel jLabel17 = new JLabel();

	JPanel discountTotalPane = new JPanel();

	JPanel jPanel1 = new JPanel();

	DisplayTextField txtItemGrandTotal = new DisplayTextField();

	JLabel jLabel6 = new JLabel();

	JTextArea txtComments = new JTextArea();

	DWGBrowserPane txtDwg = new DWGBrowserPane();

	JTextField txtQuantity = new JTextField();

	JLabel jLabel5 = new JLabel();

	JTextField txtExtPrice = new DisplayTextField();

	JPanel leftPane = new JPanel();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel8 = new JLabel();

	JLabel jLabel21 = new JLabel();

	TableLayout rightPaneLayout = new TableLayout(10, 0, true);

	JLabel lbCost = new JLabel();

	JDatePicker txtShipDate = new JDatePicker();

	/**
	 * Stays null until the constructor picks its two choices; init needs it non-null to add it and
	 * attach the listener.
	 */
	GeneralStatusComboBox txtStatus = null;

	JPanel taxPane = new JPanel();

	JScrollPane jScrollPane1 = new JScrollPane();

	JLabel jLabel20 = new JLabel();

	JLabel jLabel1 = new JLabel();

	JLabel lbExtPrice = new JLabel();

	JLabel jLabel3 = new JLabel();

	JTextField txtCost = new JTextField();
	
	/**
	 * Wraps the average cost field with the VIEW_INVENTORY_COST permission key; the layout
	 * receives this wrapper, not txtCost itself.
	 */
	PermissionPanel avgCostPerPane = new PermissionPanel( "VIEW_INVENTORY_COST", txtCost );

	JTextField txtStdCost = new JTextField();
	
	PermissionPanel stdCostPerPane = new PermissionPanel( "VIEW_INVENTORY_COST", txtStdCost );
	
	/**
	 * Start as three spaces so the label keeps some width; setData replaces both with the parent
	 * order's currency.
	 */
	JLabel lbCostCurrency = new JLabel( "   " );
	
	JLabel lbStdCostCurrency = new JLabel( "   " );

	JPanel discountPane = new JPanel();

	JLabel jLabel2 = new JLabel();

	BorderLayout borderLayout4 = new BorderLayout();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel5 = new JPanel();

	JScrollPane jScrollPane2 = new JScrollPane();

	JPanel taxTotalPane = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	JLabel lbUnit = new JLabel();

	JTextField txtUnit = new JTextField();

	BorderLayout borderLayout3 = new BorderLayout();

	JLabel jLabel7 = new JLabel();

	PartEditBrowersPane txtPart = new PartEditBrowersPane();

	JTextArea txtDescription = new JTextArea(3,1) ;

	BorderLayout borderLayout5 = new BorderLayout();

	JTextField txtWONumber = new DisplayTextField();

	BorderLayout borderLayout6 = new BorderLayout();

	JLabel jLabel10 = new JLabel();

	JPanel rightPane = new JPanel();

	GridLayout gridLayout1 = new GridLayout();

	/**
	 * Item last passed to setData; the status listener reads its status and shipped quantity.
	 */
	DisassembleWorkOrderItemVO	vo = null;

	/**
	 * Starts with the text 0.0000 before any item is loaded.
	 */
	JTextField txtNetPrice = new DisplayTextField( "0.0000" );
	
	JLabel lbRelateDoc = new JLabel (WorkOrderUtil.getString ("WOItemGeneralPane.RelateDoc") );

	JTextField txtRelateDoc = new JTextField ();
	
	/**
	 * Background given to the part editor, both date editors, quantity, both costs, discount and
	 * tax rate.
	 */
	private Color importantFieldColor = CompanySettingsUtil.getChangedApprovalColor(this);
	
	/**
	 * Each status combo lists the current status first and the one other status it may switch to
	 * second, compared case-insensitively; for example "open" yields OPEN then CLOSED. Any status
	 * other than the three named ones falls to the approval check on the parent's item. status
	 * must not be null.
	 */
	public DWOItemGeneralPane( UWDisassembleWorkOrderItemPane parent, String status )
	{
		if( status.equalsIgnoreCase( "NOT APPROVED" ) )
		{
			txtStatus = new GeneralStatusComboBox( new  String[] { "NOT APPROVED", "CANCELLED" } );
		}
		else if( status.equalsIgnoreCase( "CANCELLED" ) )
		{
			txtStatus = new GeneralStatusComboBox( new  String[] { "CANCELLED", "NOT APPROVED" } );
		}
		else if( status.equalsIgnoreCase( "OPEN" ) )
		{
			txtStatus = new GeneralStatusComboBox( new  String[] { "OPEN", "CLOSED" } );
		}
		else if( ClientUtil.isNullObject (parent.vo.getApproved() ) )
		{
			txtStatus = new GeneralStatusComboBox( new  String[] { "CLOSED", "NOT APPROVED" } );
		}
		else
		{
			txtStatus = new GeneralStatusComboBox( new  String[] { "CLOSED", "OPEN" } );			
		}
		
		// Runs after txtStatus is set because init adds the combo to the right pane and registers
		// its listener.
		init();
		ClientUtil.setHighlightComponent(txtItemNumber) ;
	}

	/**
	 * Copies every field of item into the widgets and takes the cost currency from parentVO; it
	 * also stores item as vo for the status listener.
	 */
	public void setData( DisassembleWorkOrderItemVO item, DisassembleWorkOrderVO parentVO )
	{
		vo = item;

		// One part value is shared by the drawing browser, the part browser and the revision
		// browser.
		BB2Part part = new BB2Part( item.getPartNumber(), item.getPartType(), item.getPartFrom() );

		// Collects the item numbers of all items in the parent order in iteration order; with zero
		// items the array stays null.
		int size = parentVO.getDisassembleWorkOrderItem().size();
		int i = 0;
		String []items = null;
		if( size != 0 )
		{
			items = new String[size];

			for( Iterator it = parentVO.getDisassembleWorkOrderItem().iterator(); it.hasNext(); )
			{
				items[i] = ( ( DisassembleWorkOrderItemVO )it.next() ).getPk().getDisassembleWorkOrderItemNumber();
				i++;
			}
		}

		txtComments.setText( item.getDisassembleWorkOrderItemComments() );
		txtDescription.setText( item.getDescription() );
		txtDiscount.setText( ClientUtil.getNumberString( item.getDiscount() ) );
		txtDwg.setBB2Part( part, item.getDwg() );
		txtExtPrice.setText( ClientUtil.getNumberString( item.getExtendPrice() ) );
		txtItemNumber.setText( item.getPk().getDisassembleWorkOrderItemNumber() );
		txtPart.setBB2Part( part );
		// Costs use controlled-decimal formatting, while the other numeric fields use
		// getNumberString.
		txtCost.setText( ClientUtil.getNumberStringControlledDecimal( item.getCostPerUnit() ) );
		txtStdCost.setText( ClientUtil.getNumberStringControlledDecimal( item.getStdCostPerUnit() ) );
		txtPrivateNotes.setText( item.getDisassembleWorkOrderItemPrivateNotes() );
		txtQuantity.setText( ClientUtil.getNumberString( item.getQuantity() ) );
		txtQtyShipped.setText( ClientUtil.getNumberString( item.getQuantityShip() ) );
		txtRevision.setBB2Part( part, item.getRevision() );
		// Done after setBB2Part so the revision text field ends up editable whatever that call
		// set.
		txtRevision.getTextField().setEditable(true);
		txtWONumber.setText( item.getPk().getDisassembleWorkOrderNumber() );
		txtShipDate.setSelectedDate( item.getDateRequired() );
		txtStatus.setSelectedItem( item.getStatus() );
		txtTaxRate.setText( ClientUtil.getNumberString( item.getTaxRate() ) );
		txtUnit.setText( item.getUnit() );
		combstartDate.setSelectedDate(item.getStartDate());
		// The key is the prefix plus the status with spaces removed, e.g. "NOT APPROVED" becomes
		// GeneralStatusComboBox.NOTAPPROVED; a null manufacturing status would throw here.
		txtMfgStatus.setText(BB2Translator.getString("GeneralStatusComboBox."+item.getMfgStatus().replace(" ", "")));
		
		txtRelateDoc.setText( vo.getRelatedDoc() );
		
		lbCostCurrency.setText( parentVO.getCurrency() );
		lbStdCostCurrency.setText( parentVO.getCurrency() );
		
		// Only under the changed-approval company setting is the server asked whether this item
		// already exists.
		if( CompanySettingsUtil.isUseChangedApproval( this ) )
			{
				try
				{
					boolean isExist = WorkOrderServerActionManager.getInstance().isDisassembleWorkOrderItemExist( vo.getPk() );
					if( !isExist  &&  vo.getStatus().equalsIgnoreCase( "OPEN" ) )
					{
					}
				}
				catch( ServerActionException e1 )
				{
					// A server failure is shown to the user; the fields set above keep their
					// values.
					ClientUtil.showException( e1 );
				}  
			}
	}

	/**
	 * Builds the panel once; both column panes place components in the order they are added, so
	 * each label must be added just before its field.
	 */
	private void init()
	{
		this.setLayout( layout );
		// Links the part editor to the description area, the revision text field and the drawing
		// browser, so they follow the chosen part.
		txtPart.bindParentComponent( txtDescription, txtRevision.getTextField(), txtDwg, null );
		
		txtPart.getPartEditor().setBackground( importantFieldColor );

		txtPrivateNotes.setWrapStyleWord( true );
		txtPrivateNotes.setTabSize( 8 );
		txtPrivateNotes.setRows( 3 );
		txtPrivateNotes.setLineWrap( true );
		txtItemNumber.setEditable( false );
		layout1.setHgap( 10 );
		layout1.setColumns( 2 );
		borderLayout8.setHgap( 5 );
		txtTaxRate.setHorizontalAlignment( SwingConstants.RIGHT );
		txtTaxRate.setPreferredSize( new Dimension( 60, 22 ) );
		borderLayout7.setHgap( 5 );
		jLabel9.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered") );
		ClientUtil.setRequisiteLabel( jLabel9 );
		txtDiscount.setHorizontalAlignment( SwingConstants.RIGHT );
		txtDiscount.setPreferredSize( new Dimension( 60, 22 ) );
		borderLayout1.setHgap( 5 );
		jLabel16.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.PrivateNotes") );
		txtQtyShipped.setEditable( false );
		jLabel17.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.DWG") );
		discountTotalPane.setLayout( borderLayout6 );
		jPanel1.setLayout( borderLayout1 );
		jLabel6.setText( WorkOrderUtil.getString("WOItemGeneralPane.DateReq") );
		ClientUtil.setRequisiteLabel( jLabel6 );
		txtComments.setLineWrap( true );
		txtComments.setRows( 2 );
		txtComments.setWrapStyleWord( true );
		txtDwg.setPreferredSize( new Dimension( 50, 22 ) );
		jLabel5.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Description") );
		leftPane.setLayout( leftPaneLayout );
		jLabel4.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Revision") );
		jLabel8.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Comments") );
		jLabel21.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Tax") );
		lbCost.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.AvgCostPerUnit") );
		taxPane.setLayout( borderLayout7 );
		jLabel20.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Disc") );
		jLabel1.setText( WorkOrderUtil.getString("DWODocumentAddPane.DWO") );
		lbExtPrice.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.ExtPrice") );
		jLabel3.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Part") );
		discountPane.setLayout( borderLayout5 );
		jLabel2.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.ItemNumber") );
		borderLayout4.setHgap( 3 );
		jPanel2.setLayout( borderLayout3 );
		jPanel5.setLayout( borderLayout2 );
		taxTotalPane.setLayout( borderLayout8 );
		borderLayout2.setHgap( 5 );
		lbUnit.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Unit") );
		borderLayout3.setHgap( 3 );
		jLabel7.setText( WorkOrderUtil.getString("UpdateWorkOrderItemUI.Status") );
		borderLayout5.setHgap( 5 );
		txtWONumber.setEditable( false );
		borderLayout6.setHgap( 5 );
		jLabel10.setText( WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped") );
		rightPane.setLayout( rightPaneLayout );
		mainPane.setLayout( gridLayout1 );
		gridLayout1.setColumns( 2 );
		gridLayout1.setHgap( 10 );
		// Titled etched border on the outside, with 10 pixels of empty space on the left and right
		// inside it.
		mainPane.setBorder( BorderFactory.createCompoundBorder(
				new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 164, 163, 165 ) ), AccountingUtil.getString("UpdateARItemGeneralPane.GeneralInformation") ),

				BorderFactory.createEmptyBorder(0, 10, 0, 10)) );
		this.add( mainPane, BorderLayout.CENTER );
		mainPane.add( leftPane, null );
		leftPane.add( jLabel1, null );
		leftPane.add( txtWONumber, null );
		leftPane.add( jLabel2, null );

		leftPane.add( txtItemNumber, null );
		leftPane.add( jLabel3, null );
		leftPane.add( txtPart, null );
		leftPane.add( jLabel4, null );
		leftPane.add( jPanel1, null );
		jPanel1.add( txtRevision, BorderLayout.CENTER );
		jPanel1.add( jPanel5, BorderLayout.EAST );
		jPanel5.add( jLabel17, BorderLayout.WEST );
		jPanel5.add( txtDwg, BorderLayout.CENTER );
		leftPane.add( jLabel5, null );
		// The description area is wrapped in its own scroll pane at the moment it is added.
		leftPane.add( new JScrollPane(txtDescription), null );
		txtDescription.setLineWrap( true );
		leftPane.add( jLabel6, null );
		leftPane.add( jPanel2, null );
		jPanel2.add( txtShipDate, BorderLayout.CENTER );
		txtShipDate.getEditor().getEditorComponent().setBackground( importantFieldColor );
		
		JLabel startDateLabel = new JLabel (WorkOrderUtil.getString ("WOItemGeneralPane.StartDate"));
		ClientUtil.setRequisiteLabel(startDateLabel);
		
		leftPane.add(startDateLabel);
		// Created here rather than at declaration; its editor gets the same highlight as the
		// required-date picker.
		combstartDate = new JDatePicker();
		combstartDate.getEditor().getEditorComponent().setBackground( importantFieldColor );
		leftPane.add(combstartDate);
				
		leftPane.add( lbRelateDoc );
		leftPane.add( txtRelateDoc );
		
		leftPane.add( jLabel8, null );
		leftPane.add( jScrollPane1, null );
		mainPane.add( rightPane, null );
		rightPane.add( jLabel9, null );
		rightPane.add( txtQuantity, null );
		txtQuantity.setBackground( importantFieldColor );
		rightPane.add( jLabel10, null );
		rightPane.add( txtQtyShipped, null );
		rightPane.add( lbUnit, null );
		rightPane.add( txtUnit, null );
		rightPane.add( lbCost, null);
		JPanel costPane = new JPanel (new BorderLayout ());

		txtCost.setBackground( importantFieldColor );
		txtStdCost.setBackground( importantFieldColor );
		
		// The permission wrapper fills the centre and the currency label sits to its east.
		costPane.add (avgCostPerPane);
		costPane.add (lbCostCurrency, BorderLayout.EAST);
		
		rightPane.add( costPane, null );
		rightPane.add( new JLabel( WorkOrderUtil.getString("UpdateWorkOrderItemUI.StdCostPerUnit")), null );
		JPanel stdCostPane = new JPanel (new BorderLayout ());
		stdCostPane.add (stdCostPerPane);
		stdCostPane.add (lbStdCostCurrency, BorderLayout.EAST);
		rightPane.add( stdCostPane, null );
		rightPane.add( new JLabel( WorkOrderUtil.getString("WOItemGeneralPane.Discount")), null);
		rightPane.add( discountPane, null );
		txtDiscount.setBackground( importantFieldColor );
		discountPane.add( txtDiscount, BorderLayout.CENTER );
		discountPane.add( discountTotalPane, BorderLayout.EAST );
		discountTotalPane.add( new JLabel( WorkOrderUtil.getString("WOItemGeneralPane.TotalDisc")), BorderLayout.WEST );

		// Display fields holding money go through getCostPanel before being added, like the net,
		// extended and total fields below.
		discountTotalPane.add( PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER );

		ClientUtil.setPreferredWidth( txtDiscountTotal, 120 );

		rightPane.add( new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.NetPrice") ));
		rightPane.add( PermissionPanel.getCostPanel(txtNetPrice) );
		
		// Passes the quantity, the average cost field (not the standard cost), the discount, and
		// the total fields to one shared price setup.
		ClientUtil.setupPriceInteraction( txtQuantity, txtCost, txtDiscount,
				txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal );

		rightPane.add( lbExtPrice, null );

		rightPane.add( PermissionPanel.getCostPanel(txtExtPrice), null );

		rightPane.add( new JLabel( WorkOrderUtil.getString("WOItemGeneralPane.Tax")), null );
		rightPane.add( taxPane, null );
		taxPane.add( txtTaxRate, BorderLayout.CENTER );
		txtTaxRate.setBackground( importantFieldColor );
		taxPane.add( taxTotalPane, BorderLayout.EAST );
		taxTotalPane.add( new JLabel( WorkOrderUtil.getString("WOItemGeneralPane.TotalTax")), BorderLayout.WEST );

		taxTotalPane.add( PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER );

		ClientUtil.setPreferredWidth( txtTaxTotal, 120 );
		rightPane.add( new JLabel( WorkOrderUtil.getString("WOItemGeneralPane.ItemGrandTotal")));

		rightPane.add( PermissionPanel.getCostPanel(txtItemGrandTotal) );

		rightPane.add( jLabel7, null );
		rightPane.add( txtStatus, null );
		// Acts only when CLOSED is newly selected. Closing is refused, and the combo reset to the
		// stored item's status, if the ordered quantity fails the number check or differs from the
		// shipped quantity.
		txtStatus.addItemListener( new ItemListener() {
			@Override
			public void itemStateChanged( ItemEvent e ) {
				if( e.getStateChange() == ItemEvent.SELECTED && e.getItem().toString().equalsIgnoreCase( "CLOSED" ) )
				{
					if( !ClientUtil.isDoubleDigit( WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered"), txtQuantity, DWOItemGeneralPane.this ) )
					{
						txtStatus.getModel().setSelectedItem( vo.getStatus() );
					}
					else if( (new BigDecimal( txtQuantity.getText().trim().replaceAll( ",", "" ) )).compareTo( vo.getQuantityShip() ) != 0 )
					{
						CommonUI.showMessage( DWOItemGeneralPane.this, WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrderedNotEqualQtyAsm") );
						txtStatus.getModel().setSelectedItem( vo.getStatus() );
					}
				}
			}
		} );
		
		JLabel mfgStatusLabel = new JLabel();
		mfgStatusLabel.setText(WorkOrderUtil.getString("WOItemGeneralPane.MfgStatus"));
		
		rightPane.add(mfgStatusLabel);
		rightPane.add(txtMfgStatus);
		
		new JLabel();
		rightPane.add( jLabel16, null );
		rightPane.add( jScrollPane2, null );
		// The notes and comments areas go into their scroll panes' viewports last, after both
		// scroll panes are in the layout.
		jScrollPane2.getViewport().add( txtPrivateNotes, null );
		jScrollPane1.getViewport().add( txtComments, null );
	}
}
