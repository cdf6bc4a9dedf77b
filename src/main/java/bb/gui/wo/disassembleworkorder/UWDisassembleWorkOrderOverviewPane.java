/*
 * A two-column Swing pane that shows the header of a disassemble work order and copies edits back
 * into it as one step of an UpdateStep flow. The constructor picks which statuses the status combo
 * offers, builds the layout through init, then fills every field from the order. beforeLeave runs
 * when the user leaves the step. It resolves changed vendor, ship-to and bill-to IDs to names,
 * then writes the fields back into the same order object. It returns false, which holds the user
 * on the step, when a name lookup fails or no currency is chosen.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.ProjectComboBox;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.wo.WorkOrderUtil;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWDisassembleWorkOrderOverviewPane extends JPanel implements UpdateStep{
	GridLayout layout = new GridLayout();
	JPanel leftPane = new JPanel();
	JPanel rightPane = new JPanel();
	TableLayout leftPaneLayout = new TableLayout(10, 1);
	TableLayout rightPaneLayout = new TableLayout(10, 1);
	JLabel jLabel1 = new JLabel();
	JTextField txtDWONumber = new DisplayTextField(true);
	/**
	 * Default choices only. The constructor replaces this combo on every path before init places
	 * it in the layout.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"});
	JLabel jLabel2 = new JLabel();
	JTextField txtWODate = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtContact = new JTextField();
	JLabel jLabel5 = new JLabel();
	/**
	 * Vendor ID picker built with both the vendor and department address types. Bill-to and
	 * ship-to are built with the vendor type only.
	 */
	AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(0, 
																					Constant.CVAddressType.VENDOR,new String[] {Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT});
	JTextField txtVendorName = new JTextField();
	AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(
			Constant.CVAddressType.VENDOR);
	JLabel lbBillToID = new JLabel(WorkOrderUtil.getString("UWWorkOrderOverviewPane.BillToID")); //$NON-NLS-1$
	AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(
			Constant.CVAddressType.VENDOR);
	JLabel lbBillToName = new JLabel(WorkOrderUtil.getString("UWWorkOrderOverviewPane.BillToName")); //$NON-NLS-1$
	JTextField txtBillToName = new JTextField("");
	
	JLabel jLabel7 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JTextField txtShipToName = new JTextField();
	/**
	 * The order being shown. The constructor sets it and beforeLeave updates it in place, so the
	 * caller sees the edits on the object it passed in.
	 */
	DisassembleWorkOrderVO vo = null;
	/**
	 * Passed to every CVAddressActionManager.getName lookup in beforeLeave.
	 */
	private CustomerVendorAddressVO cv = null;
	JTextField txtApproved = new JTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtApprovedBy = new JTextField();
	JLabel jLabel13 = new JLabel();
	
	ChageOrderEditPane txtCO = new ChageOrderEditPane();
	JLabel lbCO = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ChangeOrder")); //$NON-NLS-1$
	JLabel lbRelateDoc = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.RelateDoc")+":"); //$NON-NLS-1$
	JTextField txtRelateDoc = new JTextField();
	
	JTextField txtOriginator = new DisplayTextField();
	
	ProjectComboBox txtProject = new ProjectComboBox();
	JTextField txtShipVia = new JTextField();
	JTextField txtRequestor = new JTextField();
	CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
	TermsBrowsePane txtTerms = new TermsBrowsePane();
	
	public UWDisassembleWorkOrderOverviewPane(DisassembleWorkOrderVO vo) {
		
		// The selectable statuses depend on the order's current status and approval
		if(vo.getStatus().equalsIgnoreCase("NOT APPROVED"))
			txtStatus = new GeneralStatusComboBox(new String[] {"NOT APPROVED","CANCELLED"});
		else if(vo.getStatus().equalsIgnoreCase("CANCELLED"))
         txtStatus = new GeneralStatusComboBox(new String[] {"NOT APPROVED","CANCELLED"});
		else if(vo.getStatus().equalsIgnoreCase("OPEN"))
			   txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"});
		else if (ClientUtil.isNullObject(vo.getApproved())) {
					
					// Reached only for statuses other than NOT APPROVED, CANCELLED and OPEN,
					// compared case-insensitively. For example, status "CLOSED" with no approval
					// time offers NOT APPROVED and CLOSED, while the same status with an approval
					// time offers OPEN and CLOSED.
					txtStatus = new GeneralStatusComboBox(new String[] {"NOT APPROVED","CLOSED"});
				}
				else
					txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"});
		// init must run after txtStatus is chosen, because it adds the current txtStatus to
		// leftPane. A combo assigned later would never be displayed.
		init();
		this.vo  = vo;
		if(vo != null){
			txtVendorID.setText(vo.getVendorId());
			// The vendor, ship-to and bill-to names are filled only when the order carries the
			// matching address info. Otherwise the name fields stay blank.
			if(vo.getVendorAddressInfo() != null)
				txtVendorName.setText(vo.getVendorAddressInfo().getName());
			txtContact.setText(vo.getContact());
			txtShipToID.setText(vo.getShipToId());
			if(vo.getShipToAddressInfo() != null)
				txtShipToName.setText(vo.getShipToAddressInfo().getName());
			txtDWONumber.setText(vo.getDisassembleWorkOrderNumber());
			txtWODate.setText(ClientUtil.getDateLocalString(vo.getEntered()));
			
			txtStatus.setSelectedItem(vo.getStatus());
			
			txtBillToID.setText(vo.getBillToId());

			if(vo.getBillToAddressInfo() != null)
				txtBillToName.setText(vo.getBillToAddressInfo().getName());
			
			txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApproved()));
			txtApprovedBy.setText(vo.getApprovedBy());
			txtCO.setText(vo.getChangeOrder());
			txtCO.setCOComment(vo.getCoComments());
			txtRelateDoc.setText(vo.getRelatedDoc());
			// An order that already has a currency keeps it: the combo is locked, so a currency
			// can only be picked while none is set.
			if(vo.getCurrency() != null){
				txtCurrency.setEnabled(false);
			}
			txtCurrency.setSelectedItem(vo.getCurrency());
			txtLanguage.setSelectedItem(vo.getLanguage());
			txtLanguage.setValueObject(vo);
			txtProject.setSelectedItem(vo.getProject());
			txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
			txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
			txtRequestor.setText(vo.getRequestor());
			txtOriginator.setText(vo.getOriginator());
			txtShipVia.setText(vo.getShipVia());
			txtTerms.setText(vo.getTerms());
		}
	}
	private void init(){
		// Two grid columns with a 10-pixel gap place leftPane and rightPane side by side.
		layout.setColumns(2);
		layout.setHgap(10);
		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		rightPane.setLayout(rightPaneLayout);
		
		jLabel1.setText(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));
		txtDWONumber.setEditable(false);
		jLabel2.setText(WorkOrderUtil.getString("UWWorkOrderOverviewPane.Status"));
				
		jLabel4.setText(WorkOrderUtil.getString("DisassembleWorkOrderUIGeneralPane.DWODate"));
		jLabel5.setText(WorkOrderUtil.getString("UWWorkOrderOverviewPane.Contact")); //$NON-NLS-1$
		txtVendorName.setEditable(false);
		jLabel7.setText(ClientUtil.getAddressDescriptionName(true));

		jLabel9.setText(ClientUtil.getAddressDescriptionID(true));

		jLabel10.setText(WorkOrderUtil.getString("UWWorkOrderOverviewPane.ShipToID")); //$NON-NLS-1$
		jLabel12.setText(WorkOrderUtil.getString("UWWorkOrderOverviewPane.ShipToName")); //$NON-NLS-1$
		txtShipToName.setEditable(false);
		
		txtBillToName.setEditable(false);

		txtWODate.setEditable(false);
		txtApproved.setEditable(false);
		jLabel11.setText(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Approved"));
		txtApprovedBy.setEditable(false);
		jLabel13.setText(WorkOrderUtil.getString("UWWorkOrderGeneralPane.ApprovedBy"));
		
		// Components are added in display order as label and field pairs, so moving one add call
		// shifts every row after it.
		this.add(leftPane, null);
		leftPane.add(jLabel1, null);
		leftPane.add(txtDWONumber, null);
		leftPane.add(jLabel4, null);
		leftPane.add(txtWODate, null);
		leftPane.add(jLabel2, null);
		leftPane.add(txtStatus, null);
		
		
		leftPane.add(jLabel11,null);
		leftPane.add(txtApproved,null);
		leftPane.add(jLabel13,null);
		leftPane.add(txtApprovedBy,null);
		leftPane.add(lbCO, null);
		leftPane.add(txtCO, null);
		leftPane.add(lbRelateDoc, null);
		leftPane.add(txtRelateDoc, null);
		leftPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Originator")), null);
		leftPane.add(txtOriginator, null);
		leftPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Project")), null);
		leftPane.add(txtProject, null);
		leftPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.ShipVia")), null);
		leftPane.add(txtShipVia, null);
		leftPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Requestor")), null);
		leftPane.add(txtRequestor, null);
		this.add(rightPane, null);
		rightPane.add(jLabel5, null);
		rightPane.add(txtContact, null);
		
		
		rightPane.add(jLabel9,null);
		rightPane.add(txtVendorID, null);
		rightPane.add(jLabel7, null);
		rightPane.add(txtVendorName, null);
		rightPane.add(jLabel10, null);

		rightPane.add(txtShipToID, null);
		rightPane.add(jLabel12, null);
		rightPane.add(txtShipToName, null);
		rightPane.add(lbBillToID, null);
		rightPane.add(txtBillToID, null);
		rightPane.add(lbBillToName, null);
		rightPane.add(txtBillToName, null);
		rightPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.DebitAccount")), null);
		rightPane.add(txtChartOfAccount, null);
		rightPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Language")), null);
		rightPane.add(txtLanguage, null);
		rightPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Currency")), null);
		rightPane.add(txtCurrency, null);
		rightPane.add(new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.Terms")), null);
		rightPane.add(txtTerms, null);
		// Vendor ID, bill-to ID and ship-to ID are the labels marked as required.
		ClientUtil.setRequisiteLabel(jLabel9);
		ClientUtil.setRequisiteLabel(lbBillToID);
		ClientUtil.setRequisiteLabel(jLabel10);
	}
	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {
		// No check happens here. All validation and write-back is done in beforeLeave.
		return true;
	}
	@Override
	public void doHelp() {

	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public boolean beforeLeave() {
		// Trimming first means the ID comparisons below see cleaned text, so " V100 " matches a
		// stored "V100".
		ClientUtil.trimWindowTextFields(this);
		
		if(vo != null){

			String id = "";
			id = txtBillToID.getText(); 
			// An empty bill-to ID clears both the stored ID and the shown name without any lookup.
			if(id == null || id.equals("")){
				vo.setBillToId(id);
				txtBillToName.setText("");
			}
			else if(!vo.getBillToId().equalsIgnoreCase(id)){
				// The lookup runs only when the ID differs from the stored one, ignoring case.
				// "v100" against a stored "V100" counts as unchanged and keeps the old name.
				vo.setBillToId(id);
				// A null name returns false and keeps the user on the step, but the new ID has
				// already been written to the order.
				String name = CVAddressActionManager.getName(id, cv, this);
				if(name == null) 
					return false;
				txtBillToName.setText(name);
			}
			id = txtVendorID.getText(); 
			
			// The vendor field is checked through checkName before its ID is compared. A failed
			// check stops the step before any vendor value is stored.
			if(!CVAddressActionManager.checkName(this,AddressUtil.getString("CVAddressMultilingualTable.Address"), 
					 txtVendorID.getTxtTextField(), txtVendorID.getType(),vo,"VendorId",txtVendorName)){
				return false;
			  }
			 
			// Unlike bill-to and ship-to, an empty vendor ID still goes through the name lookup,
			// and a null result stops the step.
			if(id == null || id.equals("")){
				    vo.setVendorId(id);
				    String name = CVAddressActionManager.getName(id, cv, this);
					if(name == null) 
						return false;
					txtVendorName.setText(name);
				}					
			
			else if(!vo.getVendorId().equalsIgnoreCase(id)){
			
				vo.setVendorId(id);
				String name = CVAddressActionManager.getName(id, cv, this);
				if(name == null) 
					return false;
				txtVendorName.setText(name);
			}
			// Ship-to follows the bill-to pattern: empty clears the name, a changed ID is looked
			// up, and a null name stops the step.
			id = txtShipToID.getText(); 
			if(id == null || id.equals("")){
				vo.setShipToId(id);
				txtShipToName.setText("");
			}
			else if(!vo.getShipToId().equalsIgnoreCase(id)){
				vo.setShipToId(id);
				String name = CVAddressActionManager.getName(id, cv, this);
				if(name == null) 
					return false;
				txtShipToName.setText(name);
			}
			
			
			// Status, contact, change order, its comment and the related document are saved before
			// the currency check below, so they persist even when that check fails.
			vo.setStatus(txtStatus.getSelectedItem().toString());
			vo.setContact(txtContact.getText());
			vo.setChangeOrder(txtCO.getText());
			vo.setCoComments(txtCO.getCOComment());
			vo.setRelatedDoc(txtRelateDoc.getText());
			// An empty or null currency selection stops the step with a message. By then the
			// address IDs and the fields above have already been written to the order.
			if(txtCurrency.getSelectedItem() == null || "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString()))
			{
				CommonUI.showMessage(this,WorkOrderUtil.getString("UWWorkOrderGeneralPane.CurrencyRequired"));//Currency is required !
	    		return false;
			}
			// The originator field is saved into the order's salesman property.
			vo.setSalesman(txtOriginator.getText());
			// An empty project selection leaves the order's existing project unchanged instead of
			// clearing it.
			if(txtProject.getSelectedItem() != null) vo.setProject(txtProject.getSelectedItem().toString());			
			vo.setShipVia(txtShipVia.getText());
			vo.setRequestor(txtRequestor.getText());
			vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
			vo.setDebitAccount(txtChartOfAccount.getText());
			
			// The language is stored as the selected language code rather than the combo item
			// itself.
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			// Safe to call toString here, since the currency check above already returned false
			// for a null or empty selection.
			vo.setCurrency(txtCurrency.getSelectedItem().toString());
			vo.setTerms(txtTerms.getText());
		}
		
		// Also reached when no order is attached, so the step can be left without writing
		// anything.
		return true;
	}

}
