/*
 * Builds an update-wizard step that shows a vendor group user in a two-column label/field grid
 * and, when the step is left, validates the input and copies it back into the user object. The
 * constructor fetches the stored user from the server only to fill the password field. It then
 * lays out the grid and fills the other fields from the object it was given. The wizard host
 * drives the UpdateStep callbacks, and beforeLeave is the only one with logic: it returns false,
 * keeping the user on the step, when a required field is empty, the vendor ID is unknown or the
 * email is invalid.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.VendorGroupUserVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ChangePasswordBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWVgUserUI extends JPanel implements UpdateStep {

	JLabel lbID = new JLabel(PurchasingUtil.getString("VgSgDetailUI.ID"));
	/**
	 * Vendor ID picker limited to vendor addresses; beforeLeave checks its text against existing
	 * vendor addresses.
	 */
	AddressBrowserPickPane txtId = new AddressBrowserPickPane(
			false,Constant.CVAddressType.VENDOR);

	JLabel lbPassword = new JLabel(AddressUtil
			.getString("SGUserDetailUI.Password"));
	/**
	 * Filled from the record fetched from the server in the constructor, not from the passed
	 * object.
	 */
	ChangePasswordBrowserPane txtPassword = new ChangePasswordBrowserPane();

	JLabel lbUserName = new JLabel(AddressUtil
			.getString("SGUserDetailUI.UserName"));
	/**
	 * Display-only user name; beforeLeave never writes it back, so the user name keeps the value
	 * that was passed in.
	 */
	JTextField txtUserName = new DisplayTextField();

	JLabel lbFullName = new JLabel(AddressUtil
			.getString("SGUserAddPane.FullName"));
	JTextField txtFullName = new JTextField();
	
	JLabel lbMobile = new JLabel(AddressUtil.getString("SGUserDetailUI.Mobile"));
	JTextField txtMobile = new JTextField();

	JLabel lbFax = new JLabel(AddressUtil.getString("SGUserDetailUI.Fax"));
	JTextField txtFax = new JTextField();
	
	JLabel lbEmail = new JLabel(AddressUtil.getString("SGUserDetailUI.Email"));
	JTextField txtEmail = new JTextField();
	
	JButton btnReset = new BB2UIButton(AddressUtil.getString("SGUserDetailUI.Reset"),IconStore.RESET_ICON);
	// -2.0 = preferred size, -1.0 = fill remaining space
	double[] column = { -2.0, -1.0};
	/**
	 * Eight preferred-height rows, of which init places components in rows 0 to 6.
	 */
	double[] row = {-2.0,-2.0,-2.0,-2.0,
			-2.0, -2.0, -2.0, -2.0};
	TableLayoutEx tablelayout = new TableLayoutEx(column, row, 5, 5);
	JPanel mainPane = new JPanel(tablelayout);

	VendorGroupUserVO vo = null;
	boolean isUpdate = false;

	public UWVgUserUI(VendorGroupUserVO vo) {
		super();
		
		VendorGroupUserVO vg = null;
		// A server failure is shown to the user and leaves vg null, so the password field stays
		// empty and construction continues.
		try {
			vg = AddressServerActionManager.getInstance().getVendorGroupUser(vo.getUserName());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if(vg != null) txtPassword.setText(vg.getPassword());
		init();
		this.vo = vo;
		// Vendor ID, email, fax, full name, mobile and user name come from the given object; the
		// password does not.
		if (vo != null) {
			txtId.setText(vo.getVendorId());
			txtEmail.setText(vo.getUserEmail());
			txtFax.setText(vo.getFax());
			txtFullName.setText(vo.getFullName());
			txtMobile.setText(vo.getMobile());
			txtUserName.setText(vo.getUserName());
		}
	}

	private void init() {
		setLayout(new BorderLayout(5, 5));
		add(mainPane, BorderLayout.NORTH);
		mainPane.add(lbID, "0,0");
		mainPane.add(txtId, "1,0");
		mainPane.add(lbUserName, "0,1");
		mainPane.add(txtUserName, "1,1");
		mainPane.add(lbPassword, "0,2");
		mainPane.add(txtPassword, "1,2");
		mainPane.add(lbFullName, "0,3");
		mainPane.add(txtFullName, "1,3");
		mainPane.add(lbMobile, "0,4");
		mainPane.add(txtMobile, "1,4");
		mainPane.add(lbFax, "0,5");
		mainPane.add(txtFax, "1,5");
		mainPane.add(lbEmail, "0,6");
		mainPane.add(txtEmail, "1,6");
		// Marks as required the same five fields that beforeLeave passes to the required-input
		// check.
		ClientUtil.setRequisiteLabel(new JLabel[] { lbID, lbUserName,lbPassword,
				lbFullName, lbEmail });
	}

	/**
	 * The remaining UpdateStep callbacks are empty or fixed: the step can always be cancelled or
	 * finished and gives no title or description.
	 */
	public void afterActive() {
		
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return null;
	}

	public String getTitle() {
		return null;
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
		// The field array and the caption array are matched by position, so each caption (the
		// label text minus its trailing colon) belongs to the field at the same index; both must
		// change together.
		if (!CommonUI
		.showInputRequired(
				new JTextField[] { txtId.getTextField(), txtUserName,txtPassword.getTxtPassword(),
						txtFullName, txtEmail },
				new String[] {
						StringUtil.removeLastColon(PurchasingUtil
								.getString("VgSgDetailUI.ID")),
						StringUtil.removeLastColon(AddressUtil
								.getString("SGUserDetailUI.UserName")),
						StringUtil.removeLastColon(AddressUtil
								.getString("SGUserDetailUI.Password")),
						StringUtil.removeLastColon(AddressUtil
								.getString("SGUserAddPane.FullName")),
						StringUtil.removeLastColon(AddressUtil
								.getString("SGUserDetailUI.Email")) })) {
			return false;
		}
		
		String id = txtId.getText();
		// The ID must name an existing vendor address. The wording depends on the separate
		// customer/vendor address setting, e.g. <Vendor> "V100" <does not exist>.
		if (!CVAddressActionManager
				.isAddressExistent(id,Constant.CVAddressType.VENDOR)) 
		{
			txtId.requestFocus();
			String text = CompanySettingsUtil
					.isSeparateCVAddress(this) ? AddressUtil
					.getString("CVAddressActionManager.Vendor")
					: AddressUtil
							.getString("CVAddressActionManager.ID");
			CommonUI.showMessage(this, text + " "
					+ "\"" + id + "\"" + " "
					+ AddressUtil
							.getString("CVAddressActionManager.doesnotexist"));
			return false;

		}
		
		if (!StringUtil.isValidEmailAddress(txtEmail.getText())) {
			CommonUI.showMessage(this, AddressUtil
					.getString("SGUserAddPane.IllegalEmailAccount"));
			txtEmail.requestFocus();
			return false;
		}
		
		// Reached only after every check passes, so the object is changed only with validated
		// input; the user name is not copied back.
		if(vo != null) {
			vo.setVendorId(txtId.getText());
			vo.setFax(txtFax.getText());
			vo.setFullName(txtFullName.getText());
			vo.setMobile(txtMobile.getText());
			vo.setPassword(txtPassword.getPassword().toString());
			vo.setUserEmail(txtEmail.getText());
		}
		return true;
	}

}
