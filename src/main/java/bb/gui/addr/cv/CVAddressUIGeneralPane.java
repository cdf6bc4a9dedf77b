/*
 * Lays out the general fields of a customer/vendor address in a label/field grid beside a
 * multilingual pane, and offers a button that toggles the address's deleted flag. It depends on
 * its owning CVAddressUI: init reads ui.type to decide which department rows to show, and
 * deleteAction reads ui.vo and calls ui.refresh. Nothing in this class sets the field texts.
 * deleteAction confirms with the user, refuses the company's own id, picks the server call that
 * matches the address type and the separation setting, and then refreshes the owner.
 */
package bb.gui.addr.cv;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EmailButton;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CVAddressUIGeneralPane extends JPanel {
	JPanel mainPane = new JPanel();
	/**
	 * init adds components to mainPane strictly as label, field pairs, so adding a single
	 * component without its partner would shift every later pair out of line.
	 */
	TableLayout mainPaneLayout = new TableLayout(2, 0, true);
	BorderLayout layout = new BorderLayout();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JTextField txtAddress = new DisplayTextField();
	JLabel jLabel12 = new JLabel();
	DisplayTextField txtID = new DisplayTextField(true);
	DeleteButton btnDelete = new DeleteButton();
	JLabel lbRemidID = new JLabel();
	JTextField txtRemidID = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtName = new DisplayTextField();
	JTextField txtAddress2 = new DisplayTextField();
	JLabel jLabel1 = new JLabel();
	JTextField txtCity = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtState = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtZip = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtCountry = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField txtWeightUnit = new DisplayTextField();
	JLabel lbOfficePhone2 = new JLabel();
	JTextField txtOfficePhone2 = new DisplayTextField();
	JTextField txtOfficePhone = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtOfficeFax = new DisplayTextField();
	JLabel jLabel13 = new JLabel();
	JPanel emailPane = new JPanel(new BorderLayout());
	JTextField txtOfficeEmail = new DisplayTextField();
	EmailButton btnEmail = new EmailButton();
	JLabel jLabel15 = new JLabel();
	JTextField txtTaxIDNumber = new DisplayTextField();
	JLabel jLabel16 = new JLabel();
	JTextField txtLanguage = new LanguageTextField();
	JLabel jLabel17 = new JLabel();
	JTextField txtCurrency = new DisplayTextField();
	JPanel wholePane = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel lbComment = new JLabel();
	JScrollPane scrollComment = new JScrollPane();
	JTextArea txtComments = new JTextArea();
	JLabel lbWebsite = new JLabel(AddressUtil.getString("UWCVAddressGeneralPane.Website"));
	DisplayTextField txtWebsite = new DisplayTextField();
	JLabel lbCountyCode = new JLabel();
	JTextField txtCountryCode = new DisplayTextField();
	JPanel dataPane = new JPanel(new GridLayout(1, 2));
	CVAddressUIMultilingualPane multilingualPane = new CVAddressUIMultilingualPane();
	DisplayTextField txtDepartmentDepositBank = new DisplayTextField();
	DisplayTextField txtDepartmentAccount = new DisplayTextField();
	DisplayTextField txtTaxPayerIDCode = new DisplayTextField();
	BooleanTextField txtUseBackflush = new BooleanTextField();
	/**
	 * 总的关联UI引用
	 */
	CVAddressUI ui = null;

	public CVAddressUIGeneralPane(CVAddressUI ui) {
		// Must be assigned before init runs, because init reads ui.type.
		this.ui = ui;
		init();
	}

	private void init() {
		this.setLayout(layout);
		// 提前国际化
		lbOfficePhone2.setText(AddressUtil.getString("CVAddressUIGeneralPane.OfficePhone2"));
		lbRemidID.setText(AddressUtil.getString("CVAddressUIGeneralPane.RemitID"));
		jLabel9.setText(AddressUtil.getString("CVAddressUIGeneralPane.Address1"));
		jLabel10.setText(AddressUtil.getString("CVAddressUIGeneralPane.Address2"));
		jLabel12.setText(AddressUtil.getString("CVAddressUIGeneralPane.ID"));
		jLabel14.setText(AddressUtil.getString("CVAddressUIGeneralPane.Name"));
		jLabel1.setText(AddressUtil.getString("CVAddressUIGeneralPane.City"));
		jLabel2.setText(AddressUtil.getString("CVAddressUIGeneralPane.State"));
		jLabel3.setText(AddressUtil.getString("CVAddressUIGeneralPane.Zip"));
		jLabel4.setText(AddressUtil.getString("CVAddressUIGeneralPane.Country"));
		jLabel5.setText(AddressUtil.getString("CVAddressUIGeneralPane.WeightUnit"));
		jLabel6.setText(AddressUtil.getString("CVAddressUIGeneralPane.OfficePhone"));
		jLabel11.setText(AddressUtil.getString("CVAddressUIGeneralPane.OfficeFax"));
		jLabel13.setText(AddressUtil.getString("CVAddressUIGeneralPane.OfficeEmail"));
		jLabel15.setText(AddressUtil.getString("CVAddressUIGeneralPane.TaxID"));
		jLabel16.setText(AddressUtil.getString("CVAddressUIGeneralPane.Language"));
		jLabel17.setText(AddressUtil.getString("CVAddressUIGeneralPane.Currency"));
		wholePane.setLayout(borderLayout3);
		lbComment.setText(AddressUtil.getString("CVAddressUIGeneralPane.Comments"));
		lbCountyCode.setText(AddressUtil.getString("UWCVAddressGeneralPane.CountryCode"));
		txtComments.setEditable(false);
		txtComments.setLineWrap(true);
		txtComments.setRows(2);
		mainPane.setLayout(mainPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(jLabel12, null);
		JPanel idPane = new JPanel();
		idPane.setLayout(new BorderLayout());
		idPane.add(txtID);
		// Clearing the text and matching the height of the ID field lets the delete button sit
		// flush against the right edge of the ID field.
		btnDelete.setText("");
		idPane.add(btnDelete, BorderLayout.EAST);
		btnDelete.setPreferredSize(new Dimension(btnDelete.getPreferredSize().width, txtID.getPreferredSize().height));
		mainPane.add(idPane, null);
		mainPane.add(lbRemidID, null);
		mainPane.add(txtRemidID, null);
		mainPane.add(jLabel14, null);
		mainPane.add(txtName, null);
		mainPane.add(jLabel9, null);
		mainPane.add(txtAddress, null);
		mainPane.add(jLabel10, null);
		mainPane.add(txtAddress2, null);
		mainPane.add(jLabel1, null);
		mainPane.add(txtCity, null);
		mainPane.add(jLabel2, null);
		mainPane.add(txtState, null);
		mainPane.add(jLabel3, null);
		mainPane.add(txtZip, null);
		mainPane.add(lbCountyCode, null);
		mainPane.add(txtCountryCode, null);
		mainPane.add(jLabel4, null);
		mainPane.add(txtCountry, null);
		mainPane.add(jLabel5, null);
		mainPane.add(txtWeightUnit, null);
		mainPane.add(jLabel6, null);
		mainPane.add(txtOfficePhone, null);
		mainPane.add(lbOfficePhone2, null);
		mainPane.add(txtOfficePhone2, null);
		mainPane.add(jLabel11, null);
		mainPane.add(txtOfficeFax, null);
		mainPane.add(jLabel13, null);
		mainPane.add(emailPane, null);
		emailPane.add(txtOfficeEmail, "Center");
		emailPane.add(btnEmail, "East");
		mainPane.add(lbWebsite);
		mainPane.add(txtWebsite);
		mainPane.add(jLabel15, null);
		mainPane.add(txtTaxIDNumber, null);
		mainPane.add(jLabel16, null);
		mainPane.add(txtLanguage, null);
		mainPane.add(jLabel17, null);
		mainPane.add(txtCurrency, null);
		
		mainPane.add(new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.TaxPayerIDCode")),null);
		mainPane.add(txtTaxPayerIDCode, null);

		// Department account and deposit bank rows appear only when the company keeps separate
		// customer/vendor addresses and this pane belongs to a department address; any other
		// combination adds no extra rows.
		if (CompanySettingsUtil.isSeparateCVAddress(this) && Constant.CVAddressType.DEPARTMENT.equals(ui.type)) {
			mainPane.add( new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.DepartmentAccount")) );
			mainPane.add(txtDepartmentAccount);
			
			mainPane.add( new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.DepartmentDepositBank")) );
			mainPane.add(txtDepartmentDepositBank);

			// The backflush row additionally requires the recoil-consumable company setting, so it
			// can only appear inside the department case.
			if (CompanySettingsUtil.isUseRecoilConsumable()) {
				mainPane.add( new JLabel(AddressUtil.getString("CVAddressUIVendorPane.UseBackflush")) );
				mainPane.add(txtUseBackflush);
			}
		}
		
		
		// The comment label and scroll area are added last, after any optional department rows, so
		// they always end the grid.
		mainPane.add(lbComment, BorderLayout.NORTH);
		mainPane.add(scrollComment, BorderLayout.CENTER);
		scrollComment.getViewport().add(txtComments, null);
		this.add(wholePane, BorderLayout.CENTER);
		// GridLayout(1, 2) splits the width evenly, with the general fields on the left and the
		// multilingual descriptions on the right.
		dataPane.add(mainPane, null);
		dataPane.add(multilingualPane, null);
		wholePane.add(dataPane, java.awt.BorderLayout.CENTER);
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteAction();
			}
		});
	}

	private void deleteAction() {
		// The prompt follows the current flag: a deleted address is offered activation, an active
		// one inactivation, and every update call below sends the negation of ui.vo.isDeleted().
		try {
			// Any choice other than Yes in the confirm dialog cancels.
			if (JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(this, ui.vo.isDeleted() 
					? AddressUtil.getString("CVAddressUI.ActivethisID") + "?"
					: AddressUtil.getString("CVAddressUI.InactivethisID") + "?", JOptionPane.YES_NO_OPTION))
				return;
			CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
			// The address whose id equals the company's own id is refused with an error dialog
			// that names the id, and its flag is left unchanged.
			if (companyVO.getId().equals(ui.vo.getId())) {
				CommonUI.showExceptionDialog(this, AddressUtil.getString("CVAddressUIGeneralPane.ThisDepartmendIsCompanyId", ui.vo.getId()), null, "");
				return;
			}
			// When addresses are not kept separate, or the type is ALL, one shared flag call is
			// used; otherwise CUSTOMER and VENDOR have their own calls and any other type falls
			// through to the department call.
			if (!CompanySettingsUtil.isSeparateCVAddress(this) || ui.type.equals(Constant.CVAddressType.ALL))
				AddressServerActionManager.getInstance().updateCustomerVendorDeletedFlag(ui.vo.getId(), !ui.vo.isDeleted());
			else {
				if (ui.type.equals(Constant.CVAddressType.CUSTOMER))
					AddressServerActionManager.getInstance().updateCustomerDeletedFlag(ui.vo.getId(), !ui.vo.isDeleted());
				else if (ui.type.equals(Constant.CVAddressType.VENDOR))
					AddressServerActionManager.getInstance().updateVendorDeletedFlag(ui.vo.getId(), !ui.vo.isDeleted());
				else AddressServerActionManager.getInstance().updateDepartmentDeletedFlag(ui.vo.getId(), !ui.vo.isDeleted());
			}
			// Refresh runs only after the flag update succeeded; a ServerActionException from the
			// settings lookup or the update is shown to the user instead, and the owner is left as
			// it was.
			ui.refresh();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
}
