/*
 * Display window for one BOM approval, built from the same fields as the edit window. The
 * constructor lays out the form, and setVO fills the fields. The edit button opens a
 * BomApprovalEditUI on the held object in a new tab. As a DetailUI it treats lookup text as an
 * employee ID, and retrieveVO fetches that record from the server and replaces the held object
 * with it.
 */
package bb.gui.eng.bom;

import bb.common.BomApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class BomApprovalUI extends ClientUI implements DetailUI {
	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();
	/**
	 * Of the buttons in this spec, only the update (edit) button gets a listener in this class.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");

	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel pane = new JPanel();
	TableLayout paneLayout = new TableLayout();
	JLabel lbUserName = new JLabel();
	DisplayTextField txtUserName = new DisplayTextField();
	JLabel lbEmployeeID = new JLabel();
	DisplayTextField txtEmployeeID = new DisplayTextField();

	JPanel employeePane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BrowserButton btnEmployee = new BrowserButton();
	JTextAreaLabel txtComments = new JTextAreaLabel();
	BooleanTextField txtCanReviewOwnSO = new BooleanTextField();

	///////////////////////////////////////////////////////////////////////////////////
	// VO
	BomApprovalVO vo = null;

	///////////////////////////////////////////////////////////////////////////////////
	// Constructor
	public BomApprovalUI() {
		// There is no try block here, unlike the edit window, so an exception from init reaches
		// the caller.
		init();
		ClientUtil.setHighlightComponent(txtUserName);
		ClientUtil.setupWindow(this);
	}

	/**
	 * Initlize the layout
	 */
	private void init() {
		setTitle(EngineeringUtil.getString("BomApprovalUI.Title"));
		setLayout(layout);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);

		pane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomApprovalUI.General"), new Insets(10, 10,
				10, 10)));
		pane.setLayout(paneLayout);
		lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
		lbEmployeeID.setText(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID"));
		employeePane.setLayout(borderLayout1);
		btnEmployee.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEmployee_actionPerformed(e);
			}
		});
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(pane, BorderLayout.CENTER);
		pane.add(lbUserName, null);
		pane.add(txtUserName, null);
		pane.add(lbEmployeeID, null);
		employeePane.add(btnEmployee, BorderLayout.EAST);
		employeePane.add(txtEmployeeID, BorderLayout.CENTER);
		pane.add(employeePane, null);

		pane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.approvalOwnBom")));
		pane.add(txtCanReviewOwnSO);

		pane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")), null);
		pane.add(new JScrollPane(txtComments), null);

		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The edit window gets the same vo object, so a successful OK there writes its
				// values into this window's object before the server call.
				AbstractMainUI.getInstance().showTab(new BomApprovalEditUI(null, vo));
			}
		});
	}

	/**
	 * Set VO into components
	 * 
	 * @param vo
	 */
	public void setVO(BomApprovalVO vo) {
		if (vo != null) {
			this.vo = vo;
			txtEmployeeID.setText(vo.getEmployeeId());
			// The browse button is enabled only when the employee ID has non-blank text.
			if (vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals(""))
				btnEmployee.setEnabled(true);
			else
				btnEmployee.setEnabled(false);
			txtUserName.setText(vo.getUserName());
			txtComments.setText(vo.getComments());
			// The flag is shown through a BooleanTextField, not a checkbox as in the edit window.
			txtCanReviewOwnSO.setValue(vo.isCanApproveOwnBom());
		}
	}

	void btnEmployee_actionPerformed(ActionEvent e) {
		String id = txtEmployeeID.getText().trim();
		EmployeeActionManager.showEmployeeCard(this, id);
	}

	/**
	 * The lookup text is returned unchanged, so the key passed to retrieveVO is the employee ID
	 * string.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * A null key reloads the record for the held vo's employee ID, which needs setVO to have set
	 * vo first. Any other key is turned into a string and used as the employee ID.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BomApprovalVO temp;
		if (key == null) {
			temp = EngServerActionManager.getInstance().getBomApprovalByEmployeeId(vo.getEmployeeId());
		} else {
			temp = EngServerActionManager.getInstance().getBomApprovalByEmployeeId(key.toString());
		}
		// If the server finds no record, the held vo stays as it was and null is returned.
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;

	}

}
