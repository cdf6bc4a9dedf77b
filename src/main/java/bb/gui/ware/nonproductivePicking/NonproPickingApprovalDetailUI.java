/*
 * Shows one approval record read-only: the employee id, system user name, own-approval flag and
 * comments, with buttons to edit, add another, look up or close. setVO fills the fields and
 * remembers the record in _vo. The edit button, the print data and retrieveVO all read _vo, so a
 * record must reach setVO before any of them is used. Editing opens the shared update wizard from
 * the action manager, and adding opens the same add dialog the list uses.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NonproPickingApprovalDetailUI extends ClientUI implements DetailUI{

	private NonproductivePickingApprovalVO _vo = null;

	private JPanel mainPane = new JPanel();
	private JTextField txtEmployeeId = new DisplayTextField();
	private JTextField txtUserName = new DisplayTextField();
	private BooleanTextField txtCanApproveOwn = new BooleanTextField();
	private JTextArea txtComments = new JTextArea();
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add,lookup|close");

	public NonproPickingApprovalDetailUI() {
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.setLayout(new TableLayout(5, 5, true));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		int row = 0;
		int column = 0;
		mainPane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")));
		mainPane.add(txtEmployeeId);
		mainPane.add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")));
		mainPane.add(txtUserName);
		mainPane.add(new JLabel(WareHouseUtil.getString("NonproPickingApprovalDetailUI.CanApproveOwnNonproPicking")));
		mainPane.add(txtCanApproveOwn);
		mainPane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));
		// The comments area is made read-only to match the display fields above it, and it is
		// wrapped in a scroll pane so long text can scroll.
		this.txtComments.setEditable(false);
		mainPane.add(new JScrollPane(txtComments));
		
		this.add(this.buttonPane, BorderLayout.SOUTH);
		this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		buttonPane.setBorder(null);
		// _vo is read when the button is clicked, not when the window is built, so the wizard
		// opens for whatever record setVO last stored.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = NonproPickingApprovalActionManager.createUpdateUI(NonproPickingApprovalDetailUI.this, _vo);
				// createUpdateUI returns null when its server fetch fails, and then nothing opens.
				if(ui != null) {
					ui.setVisible();
				}
			}
		});
		// This builds a fresh add dialog on each click, so every add starts from an empty form.
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI addUI = AddUI.createAddDialog(new NonproPickingApprovalAddPane(),
						NonproPickingApprovalAddPane.getTitle());
				addUI.setVisible();
			}
		});
		
		ClientUtil.setupWindow(this);
	}

	public void setVO(NonproductivePickingApprovalVO vo) {
		// A null record is ignored, which leaves both the fields and _vo as they were.
		if(vo != null){
			this._vo = vo;
			// Putting the employee id into the lookup field makes the lookup pane start from the
			// record on screen.
			this.buttonPane.getLookUpPane().setLookupText(vo.getEmployeeId());
			txtEmployeeId.setText(vo.getEmployeeId());
			txtUserName.setText(vo.getUserName());
			txtCanApproveOwn.setValue(vo.isCanReviewOwnNonproPicking());
			txtComments.setText(vo.getComments());
			this.setTitle(WareHouseUtil.getString("NonproPickingApprovalDetailUI.NonproPickingApproval"));
		}
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { _vo };
	}

	@Override
	public Object getLookUpPK(String text) {
		// The text argument is not used; the key is whatever is currently typed in the lookup
		// field.
		return this.buttonPane.getLookUpPane().getTextField().getText();
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// The stored record's employee id is the fallback when the key is null or empty, so a
		// refresh without a key reloads the shown record; a key of E7 would load E7 instead. _vo
		// is read before the key is checked, so setVO must already have stored a record.
		String employeeId = this._vo.getEmployeeId();
		if(key != null && !key.toString().isEmpty())
			employeeId = key.toString();
		return WarehouseServerActionManager.getInstance().getNonproductivePickingApprovalByPk(employeeId);
	}
	
}
