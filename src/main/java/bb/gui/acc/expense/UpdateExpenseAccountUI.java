/*
 * A window that edits one expense account: its account number, which must exist on the server, its
 * type and its description. setVO fetches the account from the server and fills the fields. The
 * Finish button runs ok_Action, which checks the number, copies the fields onto the fetched object
 * and sends the update. When the update succeeds, the returned account opens in a detail tab and
 * this window closes.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseAccountVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UpdateExpenseAccountUI extends ClientUI {
    private JScrollPane scrollPane;
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|edit,addCancel");
	JPanel mainPane = new JPanel(new TableLayout(5, 5, true));
	AccountPickPane txtAccountNumber = new bb.gui.swing.AccountPickPane(true,null,"E");
	JTextField txtType = new DisplayTextField();
	JTextArea txtDescription = new JTextArea();

	/**
	 * Set by setVO to the account the server returned; ok_Action writes the edited fields onto it
	 * before sending.
	 */
	ExpenseAccountVO vo = null;
    
	public UpdateExpenseAccountUI() {
		try {
			init();
			// Window setup and the update border are applied after init, once the components are
			// in place.
			ClientUtil.setupWindow(this);
			ClientUtil.setUpdateHighlightBorder(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(mainPane);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ExpenseAccountDetailUI.AccountNumber"))));
		mainPane.add(txtAccountNumber);

		mainPane.add(new JLabel(AccountingUtil.getString("ExpenseAccountDetailUI.Type")));
		mainPane.add(txtType);

		mainPane.add(new JLabel(AccountingUtil.getString("ExpenseAccountDetailUI.Description")));
		mainPane.add(getScrollPane());

		// The update button is relabeled Finish and given the OK icon; clicking it runs ok_Action.
		windowButtonPane.getUpdateButton().setIcon(IconStore.OK_ICON);
		windowButtonPane.getUpdateButton().setText(BB2Translator.getString("WizardPane.Finish"));
		windowButtonPane.getUpdateButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok_Action();
			}
		});
	}
	
	void ok_Action() {
		// Trimming first means the number that is checked and sent below has no surrounding
		// spaces.
		ClientUtil.trimWindowTextFields(this);
		
		String accountNumber = txtAccountNumber.getText();
		
		// The label text, stripped of its final colon, names the field in the check; when the
		// field is reported empty the method returns and nothing is sent.
		if (ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("ExpenseAccountDetailUI.AccountNumber")), txtAccountNumber.getTextField(), this)) {return;}
		
		try {
		    // The existence check aborts on a server error, and for a missing account it shows a
		    // message and stops.
		    boolean exist = AccountingServerActionManager.getInstance().isAccountsExist(accountNumber);
		    if (!exist){
		        JOptionPane.showMessageDialog(this, CompanySettingsUtil.getString("AbstractTaxPagePane.AccountnotExist",accountNumber));
		        return;
		    }
			}
		catch (ServerActionException e){
		    ClientUtil.showException(e);
		    return;
		}

		// Edited values go onto the object fetched in setVO, so its other fields keep the server's
		// values.
		vo.setAccountNumber(txtAccountNumber.getText());
		vo.setType(txtType.getText());
		vo.setDescription(txtDescription.getText());

		// On success the detail tab opens with what the server returned and this window closes; on
		// failure the error is shown and the window stays open.
		try {
            ExpenseAccountVO result = AccountingServerActionManager.getInstance().updateExpenseAccount(vo);
            ExpenseAccountDetailUI ui = new ExpenseAccountDetailUI();
            ui.setVO(result);
            AbstractMainUI.getInstance().showTab(ui);
            this.dispose();
		}
		catch(ServerActionException e){
			ClientUtil.showException(e);
		}
	}

	/**
	 * The account is fetched again by its type, which serves as the key, but the fields are filled
	 * from the passed object. If the fetch fails, vo stays as before, which can be null, the error
	 * is shown and Finish is disabled.
	 */
	public void setVO(ExpenseAccountVO vo) {
		if (vo==null){
			return;
		}
		// The account number is appended straight after the localized title text.
		this.setTitle(AccountingUtil.getString("UpdateExpenseAccountUI.UpdateExpenseAccount")+vo.getAccountNumber());
		try {
			this.vo=AccountingServerActionManager.getInstance().getExpenseAccountByPk(vo.getType());
			this.txtAccountNumber.setText(vo.getAccountNumber());
			this.txtDescription.setText(vo.getDescription());
			this.txtType.setText(vo.getType());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			windowButtonPane.getUpdateButton().setEnabled(false);
		}			
	}
    
    protected JScrollPane getScrollPane() {
        // The scroll pane is built on the first call and reused afterwards, so the description
        // area sits in a single scroll pane.
        if (scrollPane == null) {
            scrollPane = new JScrollPane();
            txtDescription.setWrapStyleWord(true);
            scrollPane.setViewportView(txtDescription);
        }
        return scrollPane;
    }
}
