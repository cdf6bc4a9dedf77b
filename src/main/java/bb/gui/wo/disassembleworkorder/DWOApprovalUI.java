/*
 * Shows one disassemble work order approval setting as a read-only card: user name, employee ID,
 * approval limit, currency and whether the user may approve their own orders. setVO fills the
 * display fields and keeps the value object. The edit button hands that object to
 * DWOApprovalEditUI, and retrieveVO uses its employee ID to reload the record. The add button
 * opens a separate add dialog, and the browser button beside the employee ID opens that employee's
 * card.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DWOApprovalUI extends ClientUI implements DetailUI {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel pane = new JPanel();
	TableLayout paneLayout = new TableLayout();
	JLabel lbUserName = new JLabel();
	DisplayTextField txtUserName = new DisplayTextField();
	JLabel lbLimit = new JLabel();
	NumberDisplayTextField txtReviewLimit = new NumberDisplayTextField();
	JLabel jLabel3 = new JLabel();
	DisplayTextField txtCurrency = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	BooleanTextField txtCanReviewOwnWO = new BooleanTextField();
	JLabel lbEmployeeID = new JLabel();
	DisplayTextField txtEmployeeID = new DisplayTextField();
	JPanel employeePane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BrowserButton btnEmployee = new BrowserButton();

	/**
	 * Stays null until setVO gets a non-null object; the edit handler passes it on as is, and
	 * retrieveVO reads its employee ID, so setVO must run before a reload.
	 */
	DisassembleWorkOrderApprovalVO vo = null;
	/**
	 * The components must be built by init before the width, highlight and window setup are
	 * applied to them.
	 */
	public DWOApprovalUI() {
		init();
		ClientUtil.setPreferredWidth(this, 500);
		ClientUtil.setHighlightComponent(txtUserName);
		ClientUtil.setupWindow(this);
	}
	private void init(){
		this.setTitle(WorkOrderUtil.getString("DWOApprovalUI.DisassembleWorkOrderApproval"));
		this.setLayout(layout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		mainPane.setLayout(mainPaneLayout);
		pane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("WOApprovalUI.General"),new Insets(10,10,10,10)));
		pane.setLayout(paneLayout);
		lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
		lbLimit.setText(SalesUtil.getString("SOReviewUI.ReviewLimit"));
		jLabel3.setText(SalesUtil.getString("SOReviewUI.Currency"));
		jLabel4.setText(WorkOrderUtil.getString("DWOApprovalEditUI.CanApprovalOwnDWO"));
		lbEmployeeID.setText(SalesUtil.getString("SOReviewUI.EmployeeID"));
		employeePane.setLayout(borderLayout1);
		btnEmployee.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEmployee_actionPerformed(e);
			}
		});
		this.add(mainPane,BorderLayout.CENTER);
		mainPane.add(pane, BorderLayout.CENTER);
		// Labels and fields are added in pairs, in this order, to the table layout; the employee
		// pair uses a nested panel so the browser button sits to the right of the ID field.
		pane.add(lbUserName, null);
		pane.add(txtUserName, null);
		pane.add(lbEmployeeID, null);
		pane.add(employeePane, null);
		employeePane.add(btnEmployee, BorderLayout.EAST);
		employeePane.add(txtEmployeeID,  BorderLayout.CENTER);
		pane.add(lbLimit, null);
		pane.add(txtReviewLimit, null);
		pane.add(jLabel3, null);
		pane.add(txtCurrency, null);
		pane.add(jLabel4, null);
		pane.add(txtCanReviewOwnWO, null);
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getUpdateButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Editing replaces this card: the edit view opens as a tab with the current value
				// object, and this window is disposed.
				AbstractMainUI.getInstance().showTab(new DWOApprovalEditUI(null,vo));
				dispose();
			}
		});
		buttonPane.getAddButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The add dialog opens as its own tab, and this card stays open.
				ClientUI ui = AddUI.createAddDialog(new DWOApprovalAddPane(),
						WorkOrderUtil.getString("DWOApprovalUI.AddDWOApproval"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}
	
	/**
	 * The key argument is not used; the lookup always uses the employee ID of the value object
	 * currently shown.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderApprovalByEmployeeId(vo.getEmployeeId());
	}

	public Object getLookUpPK(String text) {
		return null;
	}
	
	public void setVO(DisassembleWorkOrderApprovalVO vo) {
		// A null argument is ignored, so the fields and the stored object keep their previous
		// values.
		if(vo!=null)
		{
			this.vo = vo;
			txtCurrency.setText(vo.getCurrency());
			txtEmployeeID.setText(vo.getEmployeeId());
			
			// The employee card button is enabled only for a non-blank ID, so an ID of "  "
			// disables it just like null does.
			if(vo.getEmployeeId()!=null && !vo.getEmployeeId().trim().equals(""))
			{
				btnEmployee.setEnabled(true);
			}
			else
			{
				btnEmployee.setEnabled(false);
			}
			
			txtReviewLimit.setText(vo.getApprovalLimit());
			txtUserName.setText(vo.getUserName());
			// Only the exact string "Y" gives true; "y", "N" or any other value shows false.
			txtCanReviewOwnWO.setValue(vo.getCanApproveOwnWorkOrder().equals("Y")?true:false);
		}
		
	}
	void btnEmployee_actionPerformed(ActionEvent e) {
		// The ID is trimmed so that padding in the field does not reach the employee lookup.
		String id = txtEmployeeID.getText().trim();
		EmployeeActionManager.showEmployeeCard(this, id);
	}
}
