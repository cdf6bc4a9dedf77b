/*
 * Edit window for one BOM approval record. The constructor builds the form and fills it from the
 * given approval object. The OK button trims and checks the fields, then copies them back into
 * that same object and sends it to the engineering server. It then reloads the record by employee
 * ID, opens it in a BomApprovalUI tab and closes itself. The browse button next to the employee ID
 * opens the employee card for the ID shown.
 */
package bb.gui.eng.bom;

import bb.common.BomApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class BomApprovalEditUI extends ClientUI {
	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();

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

	JTextArea txtComments = new JTextArea();
	JCheckBox cbCanReviewOwnBom = new JCheckBox();

	///////////////////////////////////////////////////////////////////////////////////
	// VO
	BomApprovalVO vo = null;
	BomApprovalListUI listUI = null;

	///////////////////////////////////////////////////////////////////////////////////
	// Constructor
	public BomApprovalEditUI(BomApprovalListUI listUI, BomApprovalVO vo) {
		this.vo = vo;
		this.listUI = listUI;

		// Any exception from building or filling the form is only printed, so the constructor
		// still returns a window.
		try {
			init();
			// With a null vo, setVO does nothing and every field stays blank.
			setVO(vo);
			ClientUtil.setHighlightComponent(txtUserName);
			ClientUtil.setupWindow(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Initlize the layout
	 */
	private void init() {
		// Three rows set the comment area's preferred height inside its scroll pane.
		txtComments.setRows(3);
		setTitle(EngineeringUtil.getString("BomApprovalEditUI.Title"));
		setLayout(layout);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);

		pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
		pane.setLayout(paneLayout);
		lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
		lbEmployeeID.setText(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID"));
		employeePane.setLayout(borderLayout1);
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(pane, BorderLayout.CENTER);
		pane.add(lbUserName, null);
		pane.add(txtUserName, null);
		pane.add(lbEmployeeID, null);
		// The ID field and browse button share one panel so they take a single cell of the table
		// layout, with the field (center) taking the spare width.
		pane.add(employeePane, null);

		employeePane.add(btnEmployee, BorderLayout.EAST);
		employeePane.add(txtEmployeeID, BorderLayout.CENTER);

		// Labels and controls are added in label-then-control pairs, continuing the rows above.
		pane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.approvalOwnBom")));
		pane.add(cbCanReviewOwnBom);

		pane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));
		pane.add(new JScrollPane(txtComments));

		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add();
			}
		});
		btnEmployee.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEmployee_actionPerformed(e);
			}
		});
		ClientUtil.setUpdateHighlightBorder(this);
	}

	/**
	 * Set VO into components
	 * 
	 * @param vo
	 */
	private void setVO(BomApprovalVO vo) {
		// A null argument is ignored, leaving the current fields and the held object unchanged.
		if (vo != null) {
			this.vo = vo;
			txtEmployeeID.setText(vo.getEmployeeId());
			// The browse button is enabled only for an ID with non-blank text, so an ID of "  "
			// disables it.
			if (vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals(""))
				btnEmployee.setEnabled(true);
			else
				btnEmployee.setEnabled(false);
			txtUserName.setText(vo.getUserName());
			cbCanReviewOwnBom.setSelected(vo.isCanApproveOwnBom());
			txtComments.setText(vo.getComments());
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// Action
	/**
	 * Save the approval and show it in its detail view
	 */
	private void add() {
		// Trims all text fields
		ClientUtil.trimWindowTextFields(this);

		// Validation
		if (txtUserName.getText().equals("")) {
			// The trim above runs first, so a name made only of spaces counts as empty here and
			// stops the save.
			CommonUI.showMessage(this, EngineeringUtil.getString("BomApprovalEditUI.Pleaseinputusername"));
			return;
		}
		if (txtEmployeeID.getText().equals("")) {
			CommonUI.showMessage(this, EngineeringUtil.getString("BomApprovalEditUI.PleaseinputemployeeID"));
			return;
		}
		// Transfer UI data to VO
		vo.setUserName(txtUserName.getText());
		vo.setEmployeeId(txtEmployeeID.getText());
		vo.setComments(txtComments.getText());
		vo.setCanApproveOwnBom(cbCanReviewOwnBom.isSelected());

		try {
			// The edited vo is the same object the caller passed in, so the caller's copy already
			// holds the new values before this call.
			EngServerActionManager.getInstance().updateBomApproval(vo);
			// The record is read back by employee ID so the detail tab shows what the server
			// stored, not just the local edits.
			BomApprovalVO approval = EngServerActionManager.getInstance().getBomApprovalByEmployeeId(vo.getEmployeeId());
			BomApprovalUI ui = new BomApprovalUI();
			ui.setVO(approval);
			AbstractMainUI.getInstance().showTab(ui);
			// The window closes only after both server calls succeed; on a ServerActionException
			// it stays open with the entered values.
			dispose();

		} catch (ServerActionException ex) {
			ex.printStackTrace();
			CommonUI.showException(this, ex);
		}

	}

	void btnEmployee_actionPerformed(ActionEvent e) {
		// The ID is trimmed before the lookup.
		String id = txtEmployeeID.getText().trim();
		EmployeeActionManager.showEmployeeCard(this, id);
	}

}
