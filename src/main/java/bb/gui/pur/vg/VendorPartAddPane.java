/*
 * Add-dialog content for a new part link. It wraps a general pane in add-and-update mode and seeds
 * the key and the part type and source with defaults. On submit, the pane validates the input and
 * fills the shared object before it is stored. After a successful add, the follow-up screen is the
 * update wizard for the new key.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.VendorPartPK;
import bb.common.VendorPartVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromTextField;
import bb.gui.quality.QualityUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;

import javax.swing.JTextField;

public class VendorPartAddPane extends AddActionPane {

	private VendorPartGeneralPane generalPane = null;

	private VendorPartVO vo = new VendorPartVO(new VendorPartPK());
	/**
	 * Overwritten on every constructor path; the no-argument constructor supplies the vendor type.
	 */
	private String type = Constant.CVAddressType.CUSTOMER;

	public VendorPartAddPane() {
		this(Constant.CVAddressType.VENDOR);
	}
	
	public VendorPartAddPane(String type) {
		super();		
		
		this.type = type;
		init();
		// Runs after init, which creates the general pane; setVO comes last so the pane's controls
		// show these defaults.
		vo.getPk().setVendorPartType("P/A");
		vo.getPk().setVendorPartFrom("INVENTORY");
		vo.setPartType("P/A");
		vo.setPartFrom("INVENTORY");
		generalPane.setVO(vo);
	}

	private void init() {
		setLayout(new BorderLayout());
		generalPane = new VendorPartGeneralPane(true, true,type);
		add(generalPane);
	}

	public boolean add() throws Exception {
		// getVO writes the entered key and part into this same object, because setVO handed the
		// pane this instance.
		boolean result = generalPane.getVO();
		if (result) {	
			// An address marked deleted blocks the add even though the pane found it existent;
			// nothing is stored and the dialog stays open.
			if(AddressServerActionManager.getInstance().isAddressDeleted(vo.getPk().getVendorId())) 
			{
				CommonUI.showMessage(AbstractMainUI.getInstance(), QualityUtil
						.getString("QgUserAddPane.CustomerIDisinactive"));
				return false;
			} 
			WarehouseServerActionManager.getInstance().addVendorPart(vo);
		}
		return result;
	}

	public ClientUI getFollowingUI() throws Exception {
		return VendorPartActionManager.showVendorPartUpdateUI(this,vo.getPk(),type);
	}

	/**
	 * Accessors expose the pane's display controls, which are the ones placed in the grid only
	 * when the pane is not in add mode.
	 */
	public AddressBrowserPane getTxtVendorID() {
		return generalPane.txtVendorID;
	}

	public JTextField getTxtVendorPartNumber() {
		return generalPane.txtVendorPartNumber;
	}

	public JTextField getTxtVendorPartType() {
		return generalPane.txtVendorPartType;
	}

	public PartFromTextField getTxtVendorPartFrom() {
		return generalPane.txtVendorPartFrom;
	}
}
