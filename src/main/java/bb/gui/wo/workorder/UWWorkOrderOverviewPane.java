/*
 * Shows one work order's header as a wizard step: a two-column panel whose left side holds number,
 * date, status, approval, change order and related document, and whose right side holds contact
 * plus vendor, ship-to and bill-to ids with read-only names. The constructor chooses the status
 * options, lays out the panel through init, then copies the work order's values into the fields.
 * When the step is left, beforeLeave checks and resolves the three address ids and refreshes their
 * names. Only after that does it write the remaining edits back into the same work order object,
 * with checkVendorId supplying the vendor rule.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWWorkOrderOverviewPane extends JPanel  implements UpdateStep{
    
    GridLayout layout = new GridLayout();
    JPanel leftPane =new JPanel();
    JPanel rightPane = new JPanel();

    TableLayout leftPaneLayout = new TableLayout(10,1);
    TableLayout rightPaneLayout = new TableLayout(10,1);
    JLabel jLabel1 = new JLabel();
    JTextField txtWONumber = new DisplayTextField(true);
    /**
     * This default list is replaced in the constructor before init adds the combo to the panel, so
     * the box that is shown carries the status-based options.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN","CLOSED"});
    JLabel jLabel2 = new JLabel();
    JTextField txtWODate = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtContact = new JTextField();
    JLabel jLabel5 = new JLabel();
    /**
     * Each address picker is built with the vendor type and a choice of department or vendor
     * types; its getType() later decides which rule checkVendorId applies.
     */
    AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(0,Constant.CVAddressType.VENDOR, new String[]{Constant.CVAddressType.DEPARTMENT, Constant.CVAddressType.VENDOR});	
    JTextField txtVendorName = new JTextField();
    AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(0,Constant.CVAddressType.VENDOR, new String[]{Constant.CVAddressType.DEPARTMENT, Constant.CVAddressType.VENDOR});
    JLabel lbBillToID = new JLabel(WorkOrderUtil.getString("UWWorkOrderOverviewPane.BillToID"));
	AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(0,Constant.CVAddressType.VENDOR, new String[]{Constant.CVAddressType.DEPARTMENT, Constant.CVAddressType.VENDOR});
	JLabel lbBillToName = new JLabel(WorkOrderUtil.getString("UWWorkOrderOverviewPane.BillToName"));
	JTextField txtBillToName = new JTextField("");
    JLabel jLabel7 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JTextField txtShipToName = new JTextField();
    /**
     * The work order being edited; the constructor fills the fields from it and beforeLeave writes
     * edits back into the same object.
     */
    WorkOrderVO vo = null;
    /**
     * Handed to each of the three name lookups in beforeLeave.
     */
    private CustomerVendorAddressVO cv = null;
    JTextField txtApproved = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtApprovedBy = new JTextField();
    JLabel jLabel13 = new JLabel();
    ChageOrderEditPane txtCO = new ChageOrderEditPane();
    JLabel lbCO = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ChangeOrder"));
    JLabel lbRelateDoc = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.RelateDoc")+":");
    JTextField txtRelateDoc = new JTextField();

    
    public void afterActive() {
        
    }

    /**
     * Finishing and cancelling are never blocked here; the checks that can stop the step are in
     * beforeLeave.
     */
    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if(vo!=null){
        	
        	// bill to id
        	String id = "";
        	id = txtBillToID.getText();
        	// An empty bill-to id is accepted without a lookup: it is stored as is and the shown
        	// name is cleared.
        	if (id == null || id.equals("")) {
        		vo.setBillToId(id);
        		txtBillToName.setText("");
        	} else if (!vo.getBillToId().equalsIgnoreCase(id)) {
        		// Only a changed id, compared ignoring case, is looked up; e.g. stored "ab1" and
        		// typed "AB1" skip the lookup and keep the old name.
        		String name = CVAddressActionManager.getName(id,cv,this);
        		
        		// A null name makes the step fail, and the id and the remaining fields are not copied.
        		if(name==null){
                    return false;
        		}
        		vo.setBillToId(id);
        		txtBillToName.setText(name);
        	}
        	
        	//vendor id
        	id = txtVendorID.getText();
        	// The vendor rule runs before anything about the vendor is stored, so a rejected id
        	// makes beforeLeave fail with vo's vendor untouched.
        	if (!checkVendorId()) {
        		return false;
        	}
        	// Unlike bill-to and ship-to, an empty vendor id also goes through the name lookup,
        	// and the id is stored in vo before that lookup, so a null name still leaves the new
        	// id in vo.
        	if (id == null || id.equals("") || !vo.getVendorId().equalsIgnoreCase(id)) {
        		vo.setVendorId(id);
 				String name = CVAddressActionManager.getName(id, cv,this);
        		if(name==null){
                    return false;
	            }
	            txtVendorName.setText(name);
	        } 
        	
 	        //shipto id
        	id = txtShipToID.getText();
        	// Same rule as bill-to: empty clears the name, a changed id must resolve to a name
        	// before it is stored.
        	if (id == null || id.equals("")) {
        		vo.setShipToId(id);
        		txtShipToName.setText("");
        	} else if (!vo.getShipToId().equalsIgnoreCase(id)) {
        		String name = CVAddressActionManager.getName(id,cv,this);
        		if(name==null){
                    return false;
	            }
        		vo.setShipToId(id);
	            txtShipToName.setText(name);
	        } 
        	
        		
            // These plain fields are copied only after all three id checks pass; any earlier false
            // return leaves them unchanged in vo.
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setContact(txtContact.getText());
            vo.setChangeOrder(txtCO.getText());
            vo.setCoComments(txtCO.getCOComment());
            vo.setRelatedDoc(txtRelateDoc.getText());
        }
        return true;
    }
    
    /**
     * vo must not be null, because its status is read before anything else.
     */
    public UWWorkOrderOverviewPane(WorkOrderVO vo) {
        // NOT APPROVED and CANCELLED offer those two; OPEN offers OPEN and CLOSED; any other
        // status offers NOT APPROVED and CLOSED when there is no approval value, else OPEN and
        // CLOSED. E.g. a CLOSED order with no approval shows NOT APPROVED and CLOSED.
        if(vo.getStatus().equalsIgnoreCase("NOT APPROVED")){
            txtStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED","CANCELLED"});
        }  else if(vo.getStatus().equalsIgnoreCase("CANCELLED")){
                txtStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED","CANCELLED"});
        } else if(vo.getStatus().equalsIgnoreCase("OPEN")){
            txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED"});
        }else if(ClientUtil.isNullObject(vo.getApproved())){
            txtStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED", "CLOSED"});
        }else{
            txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED"});
        }
        
        // init must run after txtStatus is chosen, because it adds the current txtStatus to the
        // panel.
        init();
        this.vo = vo;
        if(vo!=null){
        	txtVendorID.setText(vo.getVendorId());
        	// Names come from the attached address info when present; otherwise the name field
        	// keeps its empty text.
        	if (vo.getVendorAddressInfo() != null) {
        		txtVendorName.setText(vo.getVendorAddressInfo().getName());
        	}
            txtContact.setText(vo.getContact());
        	txtShipToID.setText(vo.getShipToId());
        	if (vo.getShipToAddressInfo() != null) {
        		txtShipToName.setText(vo.getShipToAddressInfo().getName());
        	}
            txtWONumber.setText(vo.getWorkOrderNumber());
            txtWODate.setText(ClientUtil.getDateLocalString(vo.getEntered()));
            // Selects the stored status from the list chosen above; e.g. an OPEN order selects
            // OPEN from OPEN and CLOSED.
            txtStatus.setSelectedItem(vo.getStatus());
            txtBillToID.setText(vo.getBillToId());
        	if (vo.getBillToAddressInfo() != null) 
        		txtBillToName.setText(vo.getBillToAddressInfo().getName());
            txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApproved()));
            txtApprovedBy.setText(vo.getApprovedBy());
            txtCO.setText(vo.getChangeOrder());
            txtCO.setCOComment(vo.getCoComments());
            txtRelateDoc.setText(vo.getRelatedDoc());
        }
    
    }
    
    private void init() {
    	
        // The left and right panes sit side by side, 10 pixels apart.
        layout.setColumns(2);
        layout.setHgap(10);
         this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        jLabel1.setText(WorkOrderUtil
                        .getString("UWWorkOrderOverviewPane.WONumber"));
        txtWONumber.setEditable(false);
        jLabel2.setText(WorkOrderUtil
                        .getString("UWWorkOrderOverviewPane.Status"));
        jLabel4.setText(WorkOrderUtil
                        .getString("UWWorkOrderOverviewPane.WODate"));
        jLabel5.setText(WorkOrderUtil
                        .getString("UWWorkOrderOverviewPane.Contact"));
        
        
        
		txtVendorName.setEditable(false);
        // The vendor labels switch wording on the company's separate-address setting, the same
        // setting checkVendorId uses to pick its rule.
        jLabel7.setText(WorkOrderUtil.getString(
                        (CompanySettingsUtil.isSeparateCVAddress(null))?
                        "WorkOrderHomePageByDateSearchPane.DepartmentVendorName":
                        "WorkOrderHomePageByDateSearchPane.CustomerVendorName"));
        jLabel9.setText(WorkOrderUtil.getString(
                        (CompanySettingsUtil.isSeparateCVAddress(null))?
                        "WorkOrderHomePageByDateSearchPane.DepartmentVendorId":
                        "WorkOrderHomePageByDateSearchPane.CustomerVendorId"));
        jLabel10.setText(WorkOrderUtil
                        .getString("UWWorkOrderOverviewPane.ShipToID"));
        jLabel12.setText(WorkOrderUtil
                        .getString("UWWorkOrderOverviewPane.ShipToName"));
        txtShipToName.setEditable(false);
        txtBillToName.setEditable(false);
        txtWODate.setEditable(false);
        txtApproved.setEditable(false);
        jLabel11.setText(WorkOrderUtil
                        .getString("UWWorkOrderGeneralPane.Approved"));
        txtApprovedBy.setEditable(false);
        jLabel13.setText(WorkOrderUtil
                        .getString("UWWorkOrderGeneralPane.ApprovedBy"));
        // Each label is added right before its field, so the order of add calls is the on-screen
        // order; the left pane gets seven label and field pairs.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtWONumber, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtWODate, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel11, null);
        leftPane.add(txtApproved, null);
        leftPane.add(jLabel13, null);
        leftPane.add(txtApprovedBy, null);
        leftPane.add(lbCO, null);
        leftPane.add(txtCO, null);
        leftPane.add(lbRelateDoc, null);
        leftPane.add(txtRelateDoc, null);
        
        // The right pane likewise gets seven pairs, ending with bill-to.
        this.add(rightPane, null);
        rightPane.add(jLabel5, null);
        rightPane.add(txtContact, null);
        rightPane.add(jLabel9, null);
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
        
        // Marks the vendor, bill-to and ship-to id labels as required.
        ClientUtil.setRequisiteLabel(jLabel9);
		ClientUtil.setRequisiteLabel(lbBillToID);
		ClientUtil.setRequisiteLabel(jLabel10);

    }
    
    // With separate addresses the id must name an existing vendor or department
    private boolean checkVendorId(){
		// The locals gather the inputs for either check below; vo here is the field widened to
		// Object for checkName.
		Component parent = this;
		String vendor = AddressUtil.getString("CVAddressMultilingualTable.Address");
		JTextField txt = txtVendorID.getTxtTextField();
		String type = txtVendorID.getType();
		Object vo = this.vo;
		String key = "VendorId";
		JTextField name = txtVendorName;

		
		// The server existence check applies only with separate addresses and a picker type other
		// than ALL; otherwise the shared checkName decides, with the customer flag set when the
		// type is CUSTOMER.
		if(CompanySettingsUtil.isSeparateCVAddress(parent) && !Constant.CVAddressType.ALL.equals(type)){
			String id = txt.getText();
			// An empty id is refused with a message and focus returns to the id field.
			if(id==null||id.equals("")){
				CommonUI.showMessage(parent,
						AddressUtil.getString("CVAddressActionManager.misssingid", vendor));
				txt.requestFocus();
				return false;
			}else{
				try {
					// The id passes if it names either a vendor or a department; e.g. an id found
					// only as a department is accepted.
					if(!AddressServerActionManager.getInstance().isVendorExist(id) &&
							!AddressServerActionManager.getInstance().isDepartmentExist(id)){
						CommonUI.showMessage(parent,vendor+" "+
								AddressUtil.getString("CVAddressActionManager.ID")+" "+
								"\""+id+"\""+" "+
								AddressUtil.getString("CVAddressActionManager.doesnotexist"));
						return false;
					}
				} catch (ServerActionException se) {
					// A server failure is reported and counted as a failed check.
					ClientUtil.showException(parent,se);
					return false;
				}
			}
		}else{
			 // Its result is returned directly, so the final return true is reached only on the
			 // separate-address path.
			 return CVAddressActionManager.checkName(parent,vendor, txt, 
					 type.equals(Constant.CVAddressType.CUSTOMER), vo, key, name);
		}
		return true;
	}
}
