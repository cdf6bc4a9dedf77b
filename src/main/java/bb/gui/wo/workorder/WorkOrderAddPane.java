package bb.gui.wo.workorder;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.VerticalLayout;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JLabel;

/**
 * Add pane for a new work order. It asks only for the vendor address id and is pre-filled with
 * the company's default work-order vendor.
 */
public class WorkOrderAddPane extends AddActionPane {
	VerticalLayout layout = new VerticalLayout(3);
	JLabel jLabel1 = new JLabel();
	AddressBrowserPickPane txtId = new AddressBrowserPickPane(0, new String[] { Constant.CVAddressType.VENDOR,
			Constant.CVAddressType.DEPARTMENT });
	String woNumber = null;

	public WorkOrderAddPane() {
		init();
	}

	private void init() {
		jLabel1.setText(WorkOrderUtil.getString("WorkOrderAddPane.VendorID"));
		this.setLayout(layout);
		this.add(jLabel1, null);
		this.add(txtId, null);
		try {
			CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
			txtId.setText(vo.getDefaultWOVendorID());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ClientUtil.setRequisiteLabel(jLabel1);
	}

	/**
	 * Returns false without creating anything when the id is blank or is no vendor address.
	 */
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(WorkOrderUtil.getString("WorkOrderAddPane.VendorID"), txtId.getTextField(), this)) {
			return false;
		}
		if (!CVAddressActionManager.isAddressExistent(this, txtId.getTextField(), Constant.CVAddressType.VENDOR)) {
			return false;
		}
		woNumber = WorkOrderServerActionManager.getInstance().addWorkOrder(txtId.getText());
		return true;
	}

	/**
	 * Opens the update wizard of the new order in its own tab and returns null.
	 */
	public ClientUI getFollowingUI() throws Exception {
		if (woNumber != null) {
			WorkOrderActionManager.showAddUpdateUI(ClientUtil.getWindowForComponent(this), woNumber);
		}
		return null;
	}
}
