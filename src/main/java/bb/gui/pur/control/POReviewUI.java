/*
 * Displays one purchase order approval record for viewing. setVO copies the record's fields into
 * display fields and keeps it in vo, and the edit and refresh paths then reuse that record. The
 * employee button opens the card for the employee id shown. The update button closes this window
 * and opens an edit tab on the same vo, and the add button opens an add dialog in a new tab.
 * retrieveVO reads the record again from the server by the kept vo's employee id, so setVO must
 * have supplied a record before it runs.
 */
package bb.gui.pur.control;

import bb.common.PurchaseOrderApprovalVO;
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
 * <p>
 * this UI shows the details of a record of PurchaseOrderApproval (records for
 * approving Purchase Order)
 * <p>
 */
public class POReviewUI extends ClientUI implements DetailUI {

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add|close");

	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel pane = new JPanel();

	TableLayout paneLayout = new TableLayout(false);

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
	 * Stays null until setVO receives a non-null record; both the edit tab and retrieveVO read it.
	 */
	PurchaseOrderApprovalVO vo = null; // the detailed data of this UI

	public POReviewUI() {
		try {
			init();
			ClientUtil.setHighlightComponent(txtUserName);
			ClientUtil.setupWindow(this);
		} catch (Exception ex) {
			// Construction failures are shown to the user instead of being thrown, so the
			// constructor returns even when the content is only partly built.
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		this.setTitle(PurchasingUtil.getString("POReviewUI.Title"));
		this.setLayout(layout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		pane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil
				.getString("POReviewUI.General"), new Insets(10, 10, 10, 10)));
		pane.setLayout(paneLayout);
		lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
		lbLimit.setText(PurchasingUtil.getString("POReviewUI.ApproveLimit"));
		jLabel3.setText(PurchasingUtil.getString("POReviewUI.Currency"));
		jLabel4
				.setText(PurchasingUtil.getString("POReviewUI.CanapproveownPO"));
		lbEmployeeID.setText(PurchasingUtil.getString("POReviewUI.EmployeeID"));
		employeePane.setLayout(borderLayout1);
		btnEmployee.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEmployee_actionPerformed(e);
			}
		});
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(pane, BorderLayout.CENTER);
		// Components are added as label, value pairs in display order; a new row should add both
		// so the pairing is kept.
		pane.add(lbUserName, null);
		pane.add(txtUserName, null);
		pane.add(lbEmployeeID, null);
		pane.add(employeePane, null);
		// The browse button sits to the right of the id field, and the id field takes the
		// remaining width.
		employeePane.add(btnEmployee, BorderLayout.EAST);
		employeePane.add(txtEmployeeID, BorderLayout.CENTER);
		pane.add(lbLimit, null);
		pane.add(txtReviewLimit, null);
		pane.add(jLabel3, null);
		pane.add(txtCurrency, null);
		pane.add(jLabel4, null);
		pane.add(txtCanReviewOwnSO, null);
		pane.add(new JLabel(PurchasingUtil.getString("POReviewUI.Comments")),
				null);
		pane.add(new JScrollPane(txtComments), null);
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The detail window is disposed before the edit tab opens. The edit UI receives
				// the same vo object, which is null if setVO never got a record.
				POReviewUI.this.dispose();
				AbstractMainUI.getInstance().showTab(
						new POReviewEditUI(null, vo));
			}
		});
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The add pane is wrapped in a generic add dialog and opened as a tab; it is not
				// tied to the record shown here.
				ClientUI ui = AddUI.createAddDialog(new POReviewAddPane(),
						PurchasingUtil.getString("POReviewHomePage.AddPOApprovalTitle"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	// retrieve the data records from database again
	public Object retrieveVO(Object voKey) throws ServerActionException {
		// voKey is not used. The lookup takes the employee id of the vo held now, so setVO must
		// already have run with a non-null record.
		return PurchasingServerActionManager.getInstance()
				.getPurchaseOrderApprovalByEmployeeId(vo.getEmployeeId());
	}

	public Object getLookUpPK(String tableName) {
		// No lookup key is offered for any table name.
		return null;
	}

	// show the detail UI with provided vo data details
	public void setVO(PurchaseOrderApprovalVO vo) {
		// A null record is ignored, which leaves vo and every field showing the previous values.
		if (vo != null) {
			this.vo = vo;
			txtCurrency.setText(vo.getCurrency());
			txtEmployeeID.setText(vo.getEmployeeId());
			// the employee card can only be opened when an employee id is
			// set
			if (vo.getEmployeeId() != null
					&& !vo.getEmployeeId().trim().equals("")) {
				btnEmployee.setEnabled(true);
			} else {
				// An id of only spaces, such as "  ", trims to empty and also disables the button.
				btnEmployee.setEnabled(false);
			}
			txtReviewLimit.setText(ClientUtil.getNumberString(vo.getApproveLimit()));
			txtUserName.setText(vo.getUserName());
			// The flag is stored as text. Only "y" or "Y" shows as true; null or any other value
			// shows as false.
			String can = vo.getCanApproveOwnPurchaseOrder();
			txtCanReviewOwnSO.setValue(can != null
					&& can.equalsIgnoreCase("y"));
			txtComments.setText(vo.getComments());
		}
	}

	// show this employee's card in browser UI
	void btnEmployee_actionPerformed(ActionEvent e) {
		// The id is read back from the field and trimmed; setVO enables this button only when that
		// id is non-blank.
		String id = txtEmployeeID.getText().trim();
		EmployeeActionManager.showEmployeeCard(this, id);
	}
}
