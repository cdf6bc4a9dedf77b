/*
 * Form for one part link that switches each row between editable and display-only controls using
 * two flags: isAdd governs the address ID and supply-chain key rows, and isUpdate governs the
 * internal part rows. setVO keeps the object and fills whichever controls are shown. getVO
 * validates those controls in order and writes them back into that same object. At the first
 * failed check, getVO shows a message, focuses the field and returns false. IDs and part numbers
 * are trimmed and upper-cased before they are checked or stored.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.PartPK;
import bb.common.VendorPartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.PartFromComboBox;
import bb.gui.base.PartFromTextField;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VendorPartGeneralPane extends JPanel {

	private VendorPartVO vo;
	private boolean isUpdate;
	private boolean isAdd;

	/**
	 * Display controls placed when isAdd is false; the pick and combo-box controls below take
	 * their place when it is true.
	 */
	protected AddressBrowserPane txtVendorID = new AddressBrowserPane();
	protected JTextField txtVendorPartNumber = new JTextField();
	protected JTextField txtVendorPartType = new DisplayTextField();
	protected PartFromTextField txtVendorPartFrom = new PartFromTextField();		

	/**
	 * Display controls placed when isUpdate is false.
	 */
	private JTextField txtPartNumber = new DisplayTextField();
	private JTextField txtPartType = new DisplayTextField();
	private PartFromTextField txtPartFrom = new PartFromTextField();		

	/**
	 * Created in init because it needs the address type passed to the constructor.
	 */
	private AddressBrowserPickPane txtPickVendorID = null;
	private PartTypeComboBox txtCBVendorPartType = new PartTypeComboBox();
	private PartFromComboBox txtCBVendorPartFrom = new PartFromComboBox();		

	private PartNumberBrowsePane txtPickPartNumber = new PartNumberBrowsePane();
	private PartTypeComboBox txtCBPartType = new PartTypeComboBox();
	private PartFromComboBox txtCBPartFrom = new PartFromComboBox();		
	private String type = Constant.CVAddressType.CUSTOMER;

	public VendorPartGeneralPane(boolean isUpdate, boolean isAdd) {
		this(isUpdate, isAdd, Constant.CVAddressType.CUSTOMER);
	}

	public VendorPartGeneralPane(boolean isUpdate, boolean isAdd, String type) {
		this.type = type;
		this.isUpdate = isUpdate;
		this.isAdd = isAdd;
		init();
	}

	private void init() {
		// The supply-chain part number is editable only when adding, since it is part of the key.
		txtVendorPartNumber.setEditable(isAdd);

		// -2.0 = preferred size, -1.0 = fill remaining space
		setLayout(new TableLayoutEx(new double[] { -2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0,
						-2.0,-2.0,-2.0}, 5, 0));
		
		JLabel lbVendorID = new JLabel(PurchasingUtil.getString("VendorPartGeneralPane.AddressID"));
		add(lbVendorID, "0,0");
		txtPickVendorID = new AddressBrowserPickPane(new String[] { type });
		if(isAdd){
			add(txtPickVendorID, "1,0");
		}else{
			add(txtVendorID, "1,0");
		}
		JLabel lbVendorPartNumber = new JLabel(PurchasingUtil
				.getString("VendorPartGeneralPane.SupplyChainPart"));
		add(lbVendorPartNumber, "0,1");
		add(txtVendorPartNumber, "1,1");
		add(new JLabel(PurchasingUtil
				.getString("VendorPartGeneralPane.SupplyChainPartType")),
				"0,2");
		if(isAdd){
			add(txtCBVendorPartType, "1,2");
			// Only the add layout marks the ID and part-number labels as required, matching the
			// checks getVO makes only when isAdd is true.
			ClientUtil.setRequisiteLabel(lbVendorID);
			ClientUtil.setRequisiteLabel(lbVendorPartNumber);
		}else{
			add(txtVendorPartType, "1,2");
		}

		add(new JLabel(PurchasingUtil
				.getString("VendorPartGeneralPane.SupplyChainPartFrom")),
			"0,3");
		if(isAdd){
			add(txtCBVendorPartFrom, "1,3");
		}else{
			add(txtVendorPartFrom, "1,3");
		}

		JLabel lbPartNumber = new JLabel(PurchasingUtil
				.getString("VendorPartGeneralPane.Part"));
		add(lbPartNumber, "0,4");
		if(isUpdate){
			add(txtPickPartNumber, "1,4");
			// In update mode the internal part becomes required, matching getVO's isUpdate checks.
			ClientUtil.setRequisiteLabel(lbPartNumber);
		}else{
			add(txtPartNumber, "1,4");
		}		

		add(new JLabel(PurchasingUtil.getString("VendorPartGeneralPane.PartType")),
				"0,5");
		if(isUpdate){
			add(txtCBPartType, "1,5");
		}else{
			add(txtPartType, "1,5");
		}
		
		add(new JLabel(PurchasingUtil.getString("VendorPartGeneralPane.PartFrom")),
			"0,6");
		if(isUpdate){
			add(txtCBPartFrom, "1,6");
		}else{
			add(txtPartFrom, "1,6");
		}
	}

	public void setVO(VendorPartVO vo) {
		this.vo = vo;
		// The part number field is used in both modes, so it is filled first; vo must not be null
		// here.
		txtVendorPartNumber.setText(vo.getPk().getVendorPartNumber());
		if(isAdd){
			txtPickVendorID.setText(vo.getPk().getVendorId());
			txtCBVendorPartType.setSelectedItem(vo.getPk().getVendorPartType());
			txtCBVendorPartFrom.setSelectedItem(vo.getPk().getVendorPartFrom());
		}else{
			txtVendorID.setText(vo.getPk().getVendorId());
			txtVendorPartType.setText(vo.getPk().getVendorPartType());
			txtVendorPartFrom.setText(vo.getPk().getVendorPartFrom());	
		}
		if(isUpdate){
			txtPickPartNumber.setText(vo.getPartNumber());
			txtCBPartType.setSelectedItem(vo.getPartType());
			txtCBPartFrom.setSelectedItem(vo.getPartFrom());
		}else{
			txtPartNumber.setText(vo.getPartNumber());
			txtPartType.setText(vo.getPartType());
			txtPartFrom.setText(vo.getPartFrom());
		}
	}

	public boolean getVO() 
	{
		if(isAdd){
			// The add checks run in order: ID present, address exists, part number present, length
			// limit, then no duplicate key.
			if (ClientUtil.isNullObject(txtPickVendorID.getText())) {
				CommonUI.showMessage(this, PurchasingUtil
						.getString("VendorPartGeneralPane.AddressIDrequired"));
				txtPickVendorID.getTextField().requestFocus();
				return false;
			}
			if (!CVAddressActionManager.isAddressExistent(this,
					txtPickVendorID.getTextField(),type)) {
				txtPickVendorID.getTextField().requestFocus();
				return false;
			}
	
			if (ClientUtil
					.isNullString(PurchasingUtil
							.getString("VendorPartGeneralPane.SupplyChainPart"),
							txtVendorPartNumber, this)) {
				return false;
			}
			
			// The limit applies to the trimmed, upper-cased text, e.g. "  ab-123 " becomes
			// "AB-123", length 6, while 21 or more characters are rejected.
			String vpn = txtVendorPartNumber.getText().trim().toUpperCase();
			if(vpn.length() > 20){
				CommonUI.showMessage(this,
						PurchasingUtil
								.getString("VendorPartGeneralPane.SupplyChainPartNumberCannotBeMoreThan20"));
				txtVendorPartNumber.requestFocus();
				return false;
			}
	
			// The key must be filled before the duplicate check, because isVendorPart looks up
			// this key; combo selections become text by string concatenation.
			vo.getPk().setVendorId(txtPickVendorID.getText().trim().toUpperCase());
			vo.getPk()
				.setVendorPartNumber(txtVendorPartNumber.getText().trim().toUpperCase());
			vo.getPk().setVendorPartType("" + txtCBVendorPartType.getSelectedItem());
			vo.getPk().setVendorPartFrom("" + txtCBVendorPartFrom.getSelectedItem());
	
			// A server error during the lookup counts as no duplicate, since isVendorPart then
			// returns false.
			if (VendorPartActionManager.isVendorPart(this, vo.getPk())) {
				CommonUI.showMessage(this, PurchasingUtil
						.getString("VendorPartGeneralPane.DuplicateSupplyChainPart")
								+ txtVendorPartNumber.getText() + "\"");
				txtVendorPartNumber.requestFocus();
				return false;
			}
		}

		if(isUpdate){
			if (ClientUtil.isNullObject(txtPickPartNumber
					.getText())) {
				EngineeringUtil.showMissPartNumber(this);
				txtPickPartNumber.getTextField().requestFocus();
				return false;
			}
			PartPK pk = new PartPK(txtPickPartNumber.getText().trim().toUpperCase(),
					"" + txtCBPartType.getSelectedItem());
			// A source of INVENTORY requires an existing part record; any other source is looked
			// up as a tool under the same key.
			if("INVENTORY".equals(txtCBPartFrom.getSelectedItem())){
				if (!PartActionManager.isPartExistent(pk)) {
					EngineeringUtil.showPartNotExist(this,pk);
					txtPickPartNumber.getTextField().requestFocus();
					return false;
				}
			}else{
				if (!ToolActionManager.isToolExistent(pk)) { 
					ManufacturingUtil.showToolNotExist(this,pk); 
					txtPickPartNumber.getTextField().requestFocus(); 
					return false;
				}
			}
			// Written only after the existence check passes, so a rejected part leaves vo's part
			// fields unchanged.
			vo.setPartNumber(txtPickPartNumber.getText().trim().toUpperCase());
			vo.setPartType("" + txtCBPartType.getSelectedItem());
			vo.setPartFrom("" + txtCBPartFrom.getSelectedItem());
		}

		// When neither flag is set, this returns true without changing vo.
		return true;
	}
}
