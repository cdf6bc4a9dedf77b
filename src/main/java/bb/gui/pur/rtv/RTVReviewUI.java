/*
 * Read-only detail window for one RTV approval record: it shows the user name, employee ID,
 * approval limit, currency, the own-approval flag and comments. Fields are filled by setVO, which
 * also stores the record. The edit button, the employee browser button and retrieveVO all read
 * that stored record, so setVO with a non-null value must come first. Edit closes this window and
 * opens an edit tab for the same record. Add opens an add dialog in a new tab.
 */
package bb.gui.pur.rtv;

import bb.common.RTVApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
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

/**
 * Is a detail UI to display basic info of a RTVApproval.
 */
public class RTVReviewUI extends ClientUI implements DetailUI
{
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	/**
	 * The spec string lists the buttons to create; the listeners below use only its update (edit)
	 * and add buttons.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel pane = new JPanel();
	TableLayout paneLayout = new TableLayout(true);
	JLabel lbUserName = new JLabel();
	DisplayTextField txtUserName = new DisplayTextField();
	JLabel lbLimit = new JLabel();
	DisplayTextField txtReviewLimit = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	DisplayTextField txtCurrency = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	BooleanTextField txtCanReviewOwnSO = new BooleanTextField();
	JLabel lbEmployeeID = new JLabel();
	DisplayTextField txtEmployeeID = new DisplayTextField();
	JPanel employeePane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BrowserButton btnEmployee = new BrowserButton();
	JTextAreaLabel txtComments = new JTextAreaLabel();
	/**
	 * Set only by setVO with a non-null argument; stays null until then.
	 */
	RTVApprovalVO vo = null;

	public RTVReviewUI()
	{
		// Any exception while building the window is reported to the user rather than thrown, so
		// the constructor always returns an instance.
		try
		{
			init();
			ClientUtil.setHighlightComponent(txtUserName);
			ClientUtil.setupWindow(this);
		}
		catch (Exception ex)
		{
			ClientUtil.showException(ex);
		}
	}

	private void init()
	{
		txtComments.setRows(3);
		setTitle(PurchasingUtil.getString( "POReviewUI.RTVApproval"));
		this.setLayout(layout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		pane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString( "POReviewUI.General"),
													new Insets(10, 10, 10, 10)));
		pane.setLayout(paneLayout);
		lbUserName.setText(GeneralUtil.getString( "General.SystemUserNameColon"));
		lbLimit.setText(PurchasingUtil.getString( "POReviewUI.ApproveLimit"));
		jLabel3.setText(PurchasingUtil.getString( "POReviewUI.Currency"));
		jLabel4.setText(PurchasingUtil.getString( "POReviewUI.CanapproveownPO"));
		lbEmployeeID.setText(PurchasingUtil.getString( "POReviewUI.EmployeeID"));
		employeePane.setLayout(borderLayout1);
		btnEmployee.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEmployee_actionPerformed(e);
			}
		});
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(pane, BorderLayout.CENTER);
		pane.add(lbUserName, null);
		pane.add(txtUserName, null);
		pane.add(lbEmployeeID,null);
		pane.add(employeePane,  null);
		employeePane.add(btnEmployee, BorderLayout.EAST);
		employeePane.add(txtEmployeeID, BorderLayout.CENTER);
		pane.add(lbLimit, null);
		pane.add(txtReviewLimit, null);
		pane.add(jLabel3, null);
		pane.add(txtCurrency, null);
		pane.add(jLabel4, null);
		pane.add(txtCanReviewOwnSO, null);
		pane.add(new JLabel(PurchasingUtil.getString( "POReviewUI.Comments")), null);
		pane.add(new JScrollPane(txtComments),null);
		this.add(buttonPane, BorderLayout.SOUTH);

		// Disposing first and then opening the edit tab replaces this detail view with the editor,
		// which gets the record currently held in vo.
		buttonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				RTVReviewUI.this.dispose();
				AbstractMainUI.getInstance().showTab(new RTVReviewEditUI(vo));
			}
		});

		// Each click builds a fresh add pane wrapped in a dialog and shows it as a new tab; this
		// window stays open.
		buttonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				ClientUI ui = AddUI.createAddDialog(
							new RTVReviewAddPane(), PurchasingUtil.getString( "RTVReviewActionManager.2AddRTVApproval"));


				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}


	/**
	 * The key argument is ignored; the approval is reloaded by the employee ID of the record
	 * already shown, so vo must be set.
	 */
	public Object retrieveVO( Object key) throws ServerActionException
	{
		return PurchasingServerActionManager.getInstance().getRTVApproval( vo.getEmployeeID());
	}


	/**
	 * Returning null means the lookup text never yields a key for this screen.
	 */
	public Object getLookUpPK( String text)
	{
		return null;
	}

	/**
	 * A null argument is ignored and leaves the previous record and field values in place.
	 */
	public void setVO( RTVApprovalVO vo)
	{
		if ( vo == null)
			return;

		this.vo = vo;

		txtCurrency.setText( vo.getCurrency());
		txtEmployeeID.setText( vo.getEmployeeID());
		// The browser button needs an employee ID: a null, empty or all-blank ID, such as "  ",
		// disables it.
		if ( vo.getEmployeeID() == null || vo.getEmployeeID().trim().equals( ""))
			btnEmployee.setEnabled( false);
		else
			btnEmployee.setEnabled( true);
		// The approval limit must be non-null here, because toString is called on it directly.
		txtReviewLimit.setText( vo.getApprovalLimit().toString());
		txtUserName.setText( vo.getUserName());
		String can = vo.getCanApproveOwnRTV();
		// Only "y" or "Y" checks the box; null, "n" or any other text leaves it unchecked.
		txtCanReviewOwnSO.setValue( can != null && can.equalsIgnoreCase( "y"));
		txtComments.setText( vo.getComments());
	}

	void btnEmployee_actionPerformed(ActionEvent e) {

		// The ID is trimmed before lookup, so "  E01 " becomes "E01".
		String id = txtEmployeeID.getText().trim();
		EmployeeActionManager.showEmployeeCard( this, id);
	}

}
