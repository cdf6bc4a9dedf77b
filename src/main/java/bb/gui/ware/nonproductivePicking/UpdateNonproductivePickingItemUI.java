/*
 * Shows a dialog for adding or editing one item of a nonproductive picking: it loads the item's
 * value object into the form and, on OK, writes the form back into that same object. The
 * constructor takes the value object from the given tree node, builds the layout and listeners in
 * init, fills the fields in setVO and then sets up the window. One document listener, guarded by
 * the isUpdate flag, keeps ship date, days and arrival date in step. Two more listeners colour the
 * cost fields red when their value is zero or below. confirmAction validates the form, copies the
 * fields into the value object, and then either adds the node to the parent table or refreshes it.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.NonproductivePickingItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UpdateNonproductivePickingItemUI extends DefaultItemUPdatePane
{

	/**
	 * Standard edit buttons without a close button; this class attaches a listener only to the OK
	 * button.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	
//	 for update
	private BB2Node node = null;
	/**
	 * Decides three things: whether OK appends the node or refreshes it, whether a ship date
	 * change also resets the original date, and whether checkExist skips the edited node.
	 */
	boolean isAdd;
	/**
	 * Its table's data box holds every item node of the picking; it is used for the duplicate
	 * check, for adding the node and for scrolling.
	 */
	private UWNonproductivePickingItemPane parent = null;
	/**
	 * Taken from the node's user object and edited in place, so after OK the node already carries
	 * the new values.
	 */
	private NonproductivePickingItemVO vo = null;

	private JTextField txtPickingNumber = new DisplayTextField();
	private JTextField txtItemNumber = new DisplayTextField();
	private PartEditBrowersPane txtPart = new PartEditBrowersPane(); 
	private JTextArea txtDescription = new JTextArea(2, 2);
	private JTextArea txtComments = new JTextArea(12, 3);
	private JTextField txtQty = new JTextField();
	private JTextField txtIssuedQty = new DisplayTextField();
	/**
	 * These starting choices are replaced by setVO according to the loaded status.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN","NOT APPROVED", "CLOSED"});
	private JTextArea txtPrivateNotes = new JTextArea(12, 3);
	// LEFT PANE
	private JDatePicker txtShipDate= new JDatePicker();
	private JTextField txtDays = new JTextField();
	private JDatePicker txtArrivalDate =new JDatePicker();
	/**
	 * Original ship date; it follows the ship date only in add mode or when btnChangeTime is
	 * pressed.
	 */
	private JDatePicker txtOriginal = new JDatePicker();
	private JButton btnChangeTime = new BB2UIButton(IconStore.REFRESH_ICON);
	/**
	 * True while updateArrivalDate is writing a date, so the document events caused by that write
	 * return at once instead of recomputing again.
	 */
	private boolean isUpdate = false;
	// RIGHT PANEL
	private JTextField txtAvgCost = new JTextField();
	/**
	 * The cost fields go into the layout only inside these permission panels, which are built with
	 * the inventory-cost key.
	 */
	private PermissionPanel avgCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtAvgCost);
	private JTextField txtStdCost = new JTextField();
	private PermissionPanel stdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtStdCost);
	
	private JTextField txtRevision = new JTextField();
	private JTextField txtDwg = new JTextField();

	private JLabel lbAvgCostCurrency =new JLabel("   ");
	private JLabel lbStdCostCurrency =new JLabel("   ");
	/**
	 * Computed during field initialisation, before the constructor body runs; it is the starting
	 * background of both cost fields until checkCostZero or setVO recolours them.
	 */
	private Color importantFieldColor = CompanySettingsUtil.getChangedApprovalColor(this);
	
	public UpdateNonproductivePickingItemUI(BB2Node node, UWNonproductivePickingItemPane parent, boolean isAdd){
			super(parent);
			setTitle(WareHouseUtil.getString("UpdateNonproductivePickingItemUI.Title"));
			
			this.isAdd = isAdd;
			this.parent = parent;
			this.node = node;
			
			//set table's position
			ClientUtil.getRelativeHeightForNode(parent.table, node);
			//get node's vo
			vo = (NonproductivePickingItemVO)node.getUserObject();
			// init must come first, because setVO fills components whose layout and listeners init
			// creates; the window is set up only after the values are in place.
			init();
			setVO();
			ClientUtil.setupWindow(this);
	}
	
	private void init() {
		
		JPanel leftPane = new JPanel(new TableLayout(5, 5));
		// Picking Number
		leftPane.add(new JLabel(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber")));
		leftPane.add(txtPickingNumber, null);
		// Item Number
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateNonproductivePickingItemUI.ItemNumber")));
		leftPane.add(txtItemNumber, null);
		
		// Part Number
		leftPane.add(new JLabel(WareHouseUtil.getString("UpdateNonproductivePickingItemUI.PartNumber")));
		leftPane.add(txtPart, null);
		// Description
		leftPane.add(new JLabel(GeneralUtil.getString("General.DescriptionColon")));
		leftPane.add(txtDescription, null);
		
		// Revision without change logic 
		leftPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Revision")), null);
		JPanel partInfoPane = new JPanel(new BorderLayout());
		JPanel dwgPane = new JPanel(new BorderLayout());
		leftPane.add(partInfoPane,null);
		partInfoPane.add(txtRevision, BorderLayout.CENTER);
		partInfoPane.add(dwgPane, BorderLayout.EAST);
		dwgPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.DWG")), BorderLayout.WEST);
		dwgPane.add(txtDwg, BorderLayout.CENTER);
		txtDwg.setPreferredSize(new Dimension(50,22));
		txtDwg.setEditable(false);
		
		// One row with six columns: ship date picker, "+", days, days label, "= arrival date"
		// label, arrival picker, matching the "column,row" constraints used below.
		JPanel shipDateAndArrivalDatePane = new JPanel(new TableLayoutEx(new double[] {-1, -2, -2, -2, -2, -1}, new double[] {-2}, 2, 0));
		// shipdate
		leftPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.ShipDate")), null);
		leftPane.add(shipDateAndArrivalDatePane, null);
		//>>(shipdate + day = arrival date)
		shipDateAndArrivalDatePane.add(txtShipDate,"0,0");
		shipDateAndArrivalDatePane.add(new JLabel("+"), "1,0");
		shipDateAndArrivalDatePane.add(txtDays,"2,0");
		shipDateAndArrivalDatePane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Days")),"3,0");
		shipDateAndArrivalDatePane.add(new JLabel("= "+PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate")+":"),"4,0");
		shipDateAndArrivalDatePane.add(txtArrivalDate,"5,0");
		
		txtDays.setPreferredSize(new Dimension(30, 22));
		txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
		// original
		leftPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Original")));
		JPanel originalPane = new JPanel(new BorderLayout());
		leftPane.add(originalPane);
		originalPane.add(txtOriginal);
		originalPane.add(btnChangeTime, BorderLayout.EAST);
		btnChangeTime.setToolTipText(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.ChangethisTimetoShipDate"));
		
		leftPane.add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
		leftPane.add(new JScrollPane(txtComments), null);
		
		
		
		JPanel rightPane = new JPanel(new TableLayout(5, 5));
		// quantity
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateNonproductivePickingItemUI.Quantity")));
		rightPane.add(txtQty, null);
		// issuedqty
		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateNonproductivePickingItemUI.IssuedQuantity")));
		rightPane.add(txtIssuedQty, null);
		// status
		rightPane.add(new JLabel(GeneralUtil.getString("General.StatusColon")));
		rightPane.add(txtStatus, null);
		// averagecost
		txtAvgCost.setBackground(importantFieldColor);
		txtStdCost.setBackground(importantFieldColor);
		rightPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Cost")),null);
		JPanel avgCostPane = new JPanel(new BorderLayout());
		avgCostPane.add(avgCostPerPane);
		avgCostPane.add(lbAvgCostCurrency,BorderLayout.EAST);
		rightPane.add(avgCostPane,null);
		// Standard Cost
		rightPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.StdCost")),null);
		JPanel stdCostPane = new JPanel(new BorderLayout());
		stdCostPane.add(stdCostPerPane);
		stdCostPane.add(lbStdCostCurrency,BorderLayout.EAST);
		rightPane.add(stdCostPane,null);
		
		//private notes
		rightPane.add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
		rightPane.add(txtPrivateNotes, null);
		
		JPanel mainPane = new JPanel(new GridLayout(1,2,5,5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.add(leftPane);
		mainPane.add(rightPane);
		mainPane.setBorder(BorderFactory.createCompoundBorder(
							new TitledBorder(
									BorderFactory.createEtchedBorder(Color.white, new Color(164, 163, 165)),
									SalesUtil.getString("UpdateSalesOrderItemGeneralPane.GeneralInformation")),
									BorderFactory.createEmptyBorder(3, 10, 10, 10)));
		
		setLayout(new BorderLayout());
		add(mainPane,BorderLayout.CENTER);
		add(buttonPane,BorderLayout.SOUTH);
		txtPart.bindParentComponent(txtDescription, txtRevision, txtDwg, null, txtAvgCost, txtStdCost);
		
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The OK listener acts only if canCloseWithOK agrees; even then confirmAction may
				// stop early and leave the dialog open.
				if (canCloseWithOK()) {
					confirmAction();
				}
			}
		});
		
		// reset original date
		btnChangeTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				txtOriginal.setSelectedDate(txtShipDate.getSelectedDate());
			}
		});
		
		txtShipDate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// When adding, every ship date action also copies the new date into the original
				// date.
				if(isAdd){
					txtOriginal.setSelectedDate(txtShipDate.getSelectedDate());
				}else{
					// 修改时Original Shipdate不变
				}
			}
		});
		
		// day to arrival date
		// 字段修改后，需要重新计算两者之间的差数。
		DocumentListener l = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				if(isUpdate()){
					return;
				}
				updateArrivalDate(e);
			}
			public void insertUpdate(DocumentEvent e) {
				if(isUpdate()){
					return;
				}
				updateArrivalDate(e);
			}
			public void removeUpdate(DocumentEvent e) {
				if(isUpdate()){
					return;
				}
				updateArrivalDate(e);
			}
		};
		
		// One listener serves three documents (days, the arrival editor and the ship editor);
		// updateArrivalDate tells them apart by the event's document.
		txtDays.getDocument().addDocumentListener(l);
		((JTextField)txtArrivalDate.getEditor()).getDocument().addDocumentListener(l);
		((JTextField)txtShipDate.getEditor()).getDocument().addDocumentListener(l);

		// Both cost fields are recoloured on every edit, with no isUpdate guard.
		txtAvgCost.getDocument().addDocumentListener(new DocumentListener(){

			@Override
			public void changedUpdate(DocumentEvent e)
			{
				checkCostZero();
				
			}

			@Override
			public void insertUpdate(DocumentEvent e)
			{
				checkCostZero();
				
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				checkCostZero();
				
			}
	         
         });
		txtStdCost.getDocument().addDocumentListener(new DocumentListener(){

			@Override
			public void changedUpdate(DocumentEvent e)
			{
				checkCostZero();
				
			}

			@Override
			public void insertUpdate(DocumentEvent e)
			{
				checkCostZero();
				
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				checkCostZero();
				
			}
	         
         });
		

	}
	
	/**
	 * Recolours the cost fields from their current text: red when the value is zero or negative,
	 * white when positive.
	 */
	private void checkCostZero(){
		String avgCostText = txtAvgCost.getText();
		// A blank field or a lone minus sign, as while a negative number is being typed, is not
		// parsed.
		if (!"".equals(avgCostText) && !"-".equals(avgCostText)) {
			if(!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Cost"), avgCostText,this,true)){
				return;
			}
			// For example, "0" or "-5" turns the field red and "12.5" turns it white; if the
			// format check fails, no colour changes.
			if (new BigDecimal(ClientUtil.getStringNumber(avgCostText)).compareTo(BigDecimal.ZERO)<=0) {
				txtAvgCost.setBackground(Color.red);
			} else {
				txtAvgCost.setBackground(Color.white);
			}

			// The standard cost is checked only after the average cost has passed, so a blank, "-"
			// or invalid average cost leaves the standard cost colour as it was.
			String stdCostText = txtStdCost.getText();
			if (!"".equals(stdCostText) && !"-".equals(stdCostText)) {
				if(!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Cost"), stdCostText,this,true)){
					return;
				}
				if (new BigDecimal(ClientUtil.getStringNumber(stdCostText)).compareTo(BigDecimal.ZERO)<=0) {
					txtStdCost.setBackground(Color.red);
				} else {
					txtStdCost.setBackground(Color.white);
				}
			}
		}
	}

	/**
	 * Checks run in this order: quantity format, days and cost formats, part existence, quantity
	 * not below the issued quantity, and item number uniqueness. The first failure leaves the dialog
	 * open with the form unchanged.
	 */
	private void confirmAction() {
		// check qty
		if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateNonproductivePickingItemUI.Quantity"), txtQty, this)) {
			return;
		}
		// check days; a blank field counts as 0 and thousands commas are allowed
		if (!ClientUtil.isInteger(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Days"), txtDays, this, true)) {
			return;
		}
		// check costs; the check while typing only warns
		if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Cost"), txtAvgCost, this, true)
				|| !ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.StdCost"), txtStdCost, this, true)) {
			return;
		}
		// check part
		if(!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(), txtPart.getPartType(), txtPart.getPartFrom(), true)){
			return;
		}
		
		// If 5 units were already issued, a quantity of 3 is rejected with a message and 5 or more
		// is accepted.
		BigDecimal qty = ClientUtil.getStringBigDeciaml(txtQty.getText());
		if(qty.compareTo(vo.getIssuedQuantity())<0){
			CommonUI.showMessage(this,WareHouseUtil.getString("UpdateNonproductivePickingItemUI.PickingQtyShouldbebiggerthanShippedQty"));
			return ;
		}
		// check item number exists
		if(checkExist(txtItemNumber.getText())){
			CommonUI.showMessage(this, AddressUtil.getString("AddCVAddressMultilingualItemUI.DuplicateItem")+" "+txtItemNumber.getText());
			return;
		}
		// set vo
		if (vo != null) {
			vo.setPartNumber(txtPart.getPartNumber());
			vo.setPartType(txtPart.getPartType());
			vo.setPartFrom(txtPart.getPartFrom());
			vo.setDescription(txtDescription.getText());
			vo.setQuantity(new BigDecimal(ClientUtil.getStringNumber(txtQty.getText())));
			// The issued quantity is written back from the display field that setVO filled.
			vo.setIssuedQuantity(new BigDecimal(ClientUtil.getStringNumber(txtIssuedQty.getText())));
			// The status is stored as the text of the selected combo entry.
			vo.setStatus(txtStatus.getSelectedItem() + "");

			vo.setComments(txtComments.getText());
			vo.setNotes(txtPrivateNotes.getText());
			vo.setRevision(txtRevision.getText());
			vo.setDwg(txtDwg.getText());
			
			vo.setArriveDate(txtArrivalDate.getSelectedDate());
			// The days field is parsed as the check above read it: commas removed, blank as 0.
			vo.setDelayDays(Integer.parseInt(ClientUtil.getStringNumber(txtDays.getText())));
			// The delivery date is derived from the arrival date minus the days, not read from the
			// ship date picker. For example, an arrival on the 20th with 3 days gives the 17th.
			vo.setDeliveryDate(BB2Util.getDateAfter(vo.getArriveDate(),0-vo.getDelayDays()));
			
			vo.setCost(new BigDecimal(ClientUtil.getStringNumber(txtAvgCost.getText())));
			vo.setStdCost(new BigDecimal(ClientUtil.getStringNumber(txtStdCost.getText())));
			
			vo.setOriginal(txtOriginal.getSelectedDate());
			
			// The dialog closes first and the table is then changed; in add mode the node enters
			// the table only here, after every check has passed.
			dispose();
			if (isAdd) {
				parent.table.getDataBox().addElement(node);
			} else {
			    node.updateUI();
			}
			// In both modes the table is then scrolled to the row that was last edited.
			ClientUtil.scrollToLastEditRow(parent.table);
		}
	}
	//check item number
	private boolean checkExist(String itemNumber){
		// Returns true if another row's item number matches ignoring case; "A1" and "a1" count as
		// duplicates.
		Iterator it = parent.table.getDataBox().getAllElementsReverse().iterator();
		// 当在添加状态下，与所有产品项都作比较
		// 在更新状态下，只与其他表单值比较
		if (isAdd) {
			// In add mode the node has not been appended yet, so comparing against every row
			// cannot match the item itself.
			while(it.hasNext()){
				BB2Node node = (BB2Node) it.next();
				NonproductivePickingItemVO vo = (NonproductivePickingItemVO)node.getUserObject();
				if(vo.getPk().getPickingItemNumber().equalsIgnoreCase(itemNumber)){
					return true;
				}
			}
		}else{
			while(it.hasNext()){
				BB2Node node = (BB2Node) it.next();
				// The edited node is skipped by reference, so keeping its own number unchanged is
				// not reported as a duplicate.
				if(node==this.node){
					continue;
				}
				NonproductivePickingItemVO vo = (NonproductivePickingItemVO)node.getUserObject();
				if(vo.getPk().getPickingItemNumber().equalsIgnoreCase(itemNumber)){
					return true;
				}
			}
		}
		
		return false;
	}

	private void setVO() {
		if (vo != null) {
			txtPickingNumber.setText(vo.getPk().getPickingNumber());
			txtItemNumber.setText(vo.getPk().getPickingItemNumber());
			txtPart.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom())); 
			txtDescription.setText(vo.getDescription());
			txtComments.setText(vo.getComments());
			txtQty.setText(ClientUtil.getNumberStringControlledDecimal(vo.getQuantity()));
			txtIssuedQty.setText(ClientUtil.getNumberStringControlledDecimal(vo.getIssuedQuantity()));
			// The status choices depend on the loaded status: a NOT APPROVED or CANCELLED item can
			// switch only between those two, and any other status offers OPEN and CLOSED.
			if(vo.getStatus().equalsIgnoreCase("NOT APPROVED")
                    ||vo.getStatus().equalsIgnoreCase("CANCELLED")){
				txtStatus.setModel(new DefaultComboBoxModel<>(new String[] { "NOT APPROVED", "CANCELLED"}));
			}else{
				txtStatus.setModel(new DefaultComboBoxModel<>(new String[] { "OPEN", "CLOSED"}));
			}
			txtStatus.setSelectedItem(vo.getStatus());
			txtPrivateNotes.setText(vo.getNotes());
			
			// If these setters change the picker editors' text, the document listeners run
			// updateArrivalDate, so the order matters. The arrival is set while days is still
			// blank, which fails to parse and changes nothing. Days then derive the ship date from
			// the arrival, and the stored delivery date is finally set.
			txtArrivalDate.setSelectedDate(vo.getArriveDate());
			txtDays.setText(Integer.toString(vo.getDelayDays()));
			txtShipDate.setSelectedDate(vo.getDeliveryDate());
			
			txtOriginal.setSelectedDate(vo.getOriginal());
			
			txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCost()));
			txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
			// At load time only an exact zero turns a field red; while typing, checkCostZero also
			// marks negative values.
			if(vo.getCost().compareTo(BigDecimal.ZERO)==0){
				txtAvgCost.setBackground(Color.red);
			}
			if(vo.getStdCost().compareTo(BigDecimal.ZERO)==0){
				txtStdCost.setBackground(Color.red);
			}
			
			txtDwg.setText(vo.getDwg());
			txtRevision.setText(vo.getRevision());
			
			// Both cost labels show the company currency returned by the company-settings manager.
			lbAvgCostCurrency.setText(CompanySettingServerActionManager.getInstance().getCompanyCurrency());
			lbStdCostCurrency.setText(CompanySettingServerActionManager.getInstance().getCompanyCurrency());
			
		}
	}
	
	/**
	 * Read by the date listener at the start of each event; while it is true, that event is
	 * ignored.
	 */
	public synchronized boolean isUpdate(){
		return isUpdate;
	}
	public synchronized void setUpdate(boolean isUpdate){
		this.isUpdate = isUpdate;
	}
	
	/**
	 * Keeps ship date + days = arrival date. A change to days or to the arrival recomputes the
	 * ship date; a change to the ship date recomputes the arrival.
	 */
	private void updateArrivalDate(DocumentEvent e){
		// Set before any date is written, so the document events fired by the pickers below are
		// ignored.
		setUpdate(true);
		int days = 0;
		try {
			// Commas are stripped before parsing. Blank or non-numeric days, such as "" or "3x",
			// clear the flag and leave both dates unchanged.
			days = Integer.parseInt(txtDays.getText().replaceAll(",", ""));
			}catch (NumberFormatException e1) {
				setUpdate(false);
				return;
				
		}
		// For example, with an arrival on the 15th and days changed to 5, the ship date becomes
		// the 10th.
		if(e.getDocument().equals(txtDays.getDocument())||
				e.getDocument().equals(((JTextField)txtArrivalDate.getEditor()).getDocument())){
			
			if (txtArrivalDate.getSelectedDate()!=null) {
				// shipdate = arrivaldate - days
				txtShipDate.setSelectedDate(BB2Util.getDateAfter(txtArrivalDate.getSelectedDate(),0-days));
			}
		}else if(e.getDocument().equals(((JTextField)txtShipDate.getEditor()).getDocument())){
			// For example, with a ship date on the 10th and 5 days, the arrival becomes the 15th;
			// a cleared ship date changes nothing.
			if (txtShipDate.getSelectedDate()!=null) {
				// arrivaldate = shipdate + days
				txtArrivalDate.setSelectedDate(BB2Util.getDateAfter(txtShipDate.getSelectedDate(),days));
		
			}
		}
		// Cleared on the normal path as well, so later edits are recomputed again.
		setUpdate(false);
	}
	
}
