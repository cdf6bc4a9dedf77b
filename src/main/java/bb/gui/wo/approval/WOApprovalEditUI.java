/*
 * Edits an existing work order approval. The window shows the user name and employee id, and lets
 * the user set an approval limit, a currency, and whether the employee may approve their own work
 * orders. The constructor builds the layout, fills the fields from the approval and sets up the
 * window. Pressing OK validates the fields and writes them into the same approval object. It then
 * saves the approval on the server, refreshes the list window if one was given, opens a freshly
 * loaded view of the approval in a main tab, and closes this window.
 */
package bb.gui.wo.approval;

import bb.common.WorkOrderApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WOApprovalEditUI extends ClientUI {

	BorderLayout layout = new BorderLayout();

	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel pane = new JPanel();

	TableLayout paneLayout = new TableLayout();

	JLabel lbUserName = new JLabel();

	DisplayTextField txtUserName = new DisplayTextField();

	JLabel lbLimit = new JLabel();

	JTextField txtReviewLimit = new JTextField();

	JLabel jLabel3 = new JLabel();

	CurrencyComboBox cbCurrency = new CurrencyComboBox(false);

	JLabel jLabel4 = new JLabel();

	JLabel lbEmployeeID = new JLabel();

	DisplayTextField txtEmployeeID = new DisplayTextField();

	JPanel employeePane = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	BrowserButton btnEmployee = new BrowserButton();

	WorkOrderApprovalVO vo = null;

	JCheckBox cbCanReviewOwnSO = new JCheckBox();

	WOApprovalListUI listUI = null;

	/**
	 * listUI may be null, as when this window opens right after an approval is added. vo must not
	 * be null, because OK writes the edited values into it.
	 */
	public WOApprovalEditUI(WOApprovalListUI listUI, WorkOrderApprovalVO vo) {
		this.vo = vo;
		this.listUI = listUI;
		init();
		setVO(vo);
		ClientUtil.setHighlightComponent(txtUserName);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(SalesUtil.getString("SOReviewEditUI.UpdateWOApproval"));
		pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
		pane.setLayout(paneLayout);
		lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
		lbLimit.setText(SalesUtil.getString("SOReviewUI.ReviewLimit"));
		jLabel3.setText(SalesUtil.getString("SOReviewEditUI.Currency"));
		jLabel4.setText(SalesUtil.getString("SOReviewEditUI.OwnReview"));
		lbEmployeeID.setText(SalesUtil.getString("SOReviewEditUI.EmployeeID"));
		employeePane.setLayout(borderLayout1);
		cbCanReviewOwnSO.setText(SalesUtil.getString("SOReviewEditUI.CanApprovalOwnWO"));

		JPanel mainPane = new JPanel();
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(new BorderLayout());
		mainPane.add(pane, BorderLayout.CENTER);
		this.add(mainPane, BorderLayout.CENTER);
		pane.add(lbUserName, null);
		pane.add(txtUserName, null);
		pane.add(lbEmployeeID, null);
		pane.add(employeePane, null);
		employeePane.add(btnEmployee, BorderLayout.EAST);
		// The browse button opens the employee card for whatever id is in the employee field.
		btnEmployee.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEmployee_actionPerformed(e);
			}
		});
		employeePane.add(txtEmployeeID, BorderLayout.CENTER);
		pane.add(lbLimit, null);
		pane.add(txtReviewLimit, null);
		pane.add(jLabel3, null);
		pane.add(cbCurrency, null);
		pane.add(jLabel4, null);
		pane.add(cbCanReviewOwnSO, null);
		this.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editAction();
			}
		});
		ClientUtil.setUpdateHighlightBorder(this);
	}

	void btnEmployee_actionPerformed(ActionEvent e) {
		String id = txtEmployeeID.getText().trim();
		EmployeeActionManager.showEmployeeCard(this, id);
	}

	private void setVO(WorkOrderApprovalVO vo) {
		if (vo != null) {
			// The limit is shown with two decimal digits.
			cbCurrency.setSelectedItem(vo.getCurrency());
			txtEmployeeID.setText(vo.getEmployeeId());
			txtReviewLimit.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApprovalLimit()));
			txtUserName.setText(vo.getUserName());
			// The box is ticked only when the stored flag is exactly "Y"; any other value leaves
			// it unticked.
			cbCanReviewOwnSO.setSelected(vo.getCanApproveOwnWorkOrder().equals("Y"));
		}
	}

	private void editAction() {
		// Text fields are trimmed first, so the empty checks below also reject values made only of
		// spaces.
		ClientUtil.trimWindowTextFields(this);

		// Checks run in a fixed order and stop at the first failure: user name, currency, employee
		// id, numeric limit, and then limit range.
		if (txtUserName.getText().equals("")) {
			CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.Pleaseinputusername"));
			return;
		}

		if (cbCurrency.getSelectedItem() == null) {
			CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.Pleaseselectcurrency"));
			return;
		}

		if (txtEmployeeID.getText().equals("")) {
			CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.PleaseinputemployeeID"));
			return;
		}

		// This check receives the field label, the field and the window, and no message is shown
		// here when it fails.
		if (!ClientUtil.isDoubleDigit(SalesUtil.getString("SOReviewEditUI.ApprovalLimit"), txtReviewLimit, this)) {
			return;
		}

		// A limit that passes the numeric check can still be rejected here with an out-of-range
		// message.
		if (!ClientUtil.isAppraovalLenght(txtReviewLimit.getText())) {
			CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.OutofrangeApprovalLimit"));
			return;
		}

		// The values are written into the same approval object given to the constructor, so it
		// holds the edits even if the server call below fails.
		vo.setCurrency(cbCurrency.getSelectedItem().toString());
		vo.setApprovalLimit(new BigDecimal(ClientUtil.getStringNumber(txtReviewLimit.getText())));
		// The own-approval choice is stored as "Y" when ticked and "N" otherwise.
		if (cbCanReviewOwnSO.isSelected()) {
			vo.setCanApproveOwnWorkOrder("Y");
		} else {
			vo.setCanApproveOwnWorkOrder("N");
		}

		try {
			WorkOrderApprovalVO review = WorkOrderServerActionManager.getInstance().updateWorkOrderApproval(vo);
			if (listUI != null) {
				// The list is refreshed by invoking its refresh action directly with a null event.
				listUI.getActionManager().getRefreshAction().actionPerformed(null);
			}

			// The approval is reloaded by the employee id of the update result, so the opened view
			// shows what the server holds rather than the edited object.
			review = WorkOrderServerActionManager.getInstance().getWorkOrderApprovalByEmployeeId(review.getEmployeeId());
			WOApprovalUI ui = new WOApprovalUI();
			ui.setVO(review);
			AbstractMainUI.getInstance().showTab(ui);
			// The window closes only on success. On a server error the exception is shown, and the
			// window stays open with the edits.
			dispose();
		} catch (ServerActionException ex) {
			CommonUI.showException(this, ex);
		}
	}

}
