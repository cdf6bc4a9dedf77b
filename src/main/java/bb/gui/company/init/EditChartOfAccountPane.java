/*
 * Modal dialog that changes an account number in the chart of accounts. The current number from
 * the given value object is shown read-only, and the OK button runs editAccountNumber. That method
 * rejects a blank entry, asks for confirmation, refuses a number that already exists on the
 * server, then asks the server to replace the old number with the new one. On success the dialog
 * is disposed and the owning InitChartOfAccountPane is refreshed.
 */
package bb.gui.company.init;

import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditChartOfAccountPane extends JDialog {
	JTextField txtOldAccountNumber = new DisplayTextField();
	JTextField txtNewAccountNumber = new JTextField();
	JPanel mainPane = new JPanel(new TableLayout(5, 5));
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,addCancel");
	/**
	 * Receives refresh after a successful change, so it must be non-null by the time an update
	 * completes.
	 */
	InitChartOfAccountPane parent = null;
	AccountsChartVO vo = null;
	
	public EditChartOfAccountPane(InitChartOfAccountPane parent,AccountsChartVO vo){
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);
		this.parent = parent;
		
		setTitle(CompanySettingsUtil.getString("EditChartOfAccountPane.EditAccountNumber"));
		setSize(400, 200);

		setLayout(new BorderLayout());
		add(mainPane);
		add(buttonPane,BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		mainPane.add(new JLabel(CompanySettingsUtil.getString("EditChartOfAccountPane.OldAccountNumber")));
		mainPane.add(txtOldAccountNumber);
		
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("EditChartOfAccountPane.NewAccountNumber"))));
		mainPane.add(txtNewAccountNumber);
		
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				editAccountNumber();
			}	
		});
		this.vo = vo;
		// With a null value object the old-number field stays empty, and that empty text is what
		// gets sent as the old number.
		if(this.vo != null){
			txtOldAccountNumber.setText(this.vo.getAccountNumber());
		}
		
		ClientUtil.setupWindow(this);
	}
	private void editAccountNumber(){
		String newAccountNumber = txtNewAccountNumber.getText();
		// Blankness is tested on the trimmed text, but the untrimmed text is what gets checked and
		// sent, so " 1001 " reaches the server with its spaces.
		if(newAccountNumber!=null&&!"".equals(newAccountNumber.trim())){
			try{
				int confirm = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("EditChartOfAccountPane.SureToChange"), JOptionPane.YES_NO_OPTION);
				// Declining leaves the dialog open with the typed number intact.
				if(confirm!=JOptionPane.YES_OPTION){
					return;
				}
				String oldAccountNumber = txtOldAccountNumber.getText();
				boolean exist = AccountingServerActionManager.getInstance().isAccountsExist(newAccountNumber);
				// An existing number only produces a message; the dialog stays open for another
				// entry.
				if(exist)
				{
					CommonUI.showMessage(this, CompanySettingsUtil.getString("EditChartOfAccountPane.AccountNumberAlreadyExist", newAccountNumber));
				}
				else{
					CompanySettingServerActionManager.getInstance().updateAccountNumber(oldAccountNumber, newAccountNumber);
			
					// On the OK path this is the only place the dialog closes, and the parent is
					// refreshed only after that.
					dispose();
					parent.refresh();
				}
			}catch(ServerActionException ex){
				ClientUtil.showException(ex);
			}
		}else{
			CommonUI.showMessage(this, CompanySettingsUtil.getString("EditChartOfAccountPane.NewAccountNumberiisnull"));
		}
	}
}
