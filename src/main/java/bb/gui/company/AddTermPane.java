/*
 * Form that creates a term record from a term value, a whole number of days and optional comments.
 * The constructor builds the fields through init(). add() validates them, sends a TermAgent to the
 * server and clears the term cache. getFollowingUI() then opens the update view for the returned
 * TermVO held in vo.
 */
package bb.gui.company;

import bb.common.TermAgent;
import bb.common.TermVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddTermPane extends AddActionPane {

	JLabel lbTerm = new JLabel();
	JTextField txtTermValue = new JTextField();
	JLabel lbDays = new JLabel();
	JTextField txtDays = new JTextField(4);
	JLabel lbComments = new JLabel();
	JTextArea txtComments = new JTextArea();

	TermVO vo = null;

	public AddTermPane() {
		init();
	}

	private void init() {
		lbTerm.setText(CompanySettingsUtil.getString("AddTermPane.Term"));
		lbDays.setText(CompanySettingsUtil.getString("AddTermPane.Days"));
		lbComments.setText(CompanySettingsUtil.getString("AddTermPane.Comments"));
		txtComments.setRows(3);

		setLayout(new TableLayout());
		add(lbTerm);
		add(txtTermValue);
		// The days field fills the center of this panel and lbDays sits to its east, so both share
		// one cell of the table row.
		JPanel daysPane = new JPanel(new BorderLayout());
		daysPane.add(txtDays);
		daysPane.add(lbDays, BorderLayout.EAST);
		// A separate label heads the days row, built from the Days text plus the colon and marked
		// as required, while lbDays follows the field.
		add(new JLabel(ClientUtil
				.getRequisiteLabelString(CompanySettingsUtil
						.getString("AddTermPane.Days")
						+ GeneralUtil.getString("General.Colon"))));
		add(daysPane);
		add(lbComments);
		add(new JScrollPane(txtComments));
		ClientUtil.setRequisiteLabel(lbTerm);
	}

	@Override
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String termValue = txtTermValue.getText();
		// This check runs after trimWindowTextFields has processed the pane's text fields.
		if (termValue == null || termValue.isEmpty()) {
			CommonUI.showInputRequied(txtTermValue,
					CompanySettingsUtil.getString("AddTermPane.Term"));
			return false;
		}
		if (!ClientUtil.isInteger(
				CompanySettingsUtil.getString("AddTermPane.Days"), txtDays,
				this)) {
			return false;
		}
		TermAgent agent = new TermAgent();
		// new Integer throws NumberFormatException if getStringNumber's result is not an integer
		// string.
		agent.setDays(new Integer(ClientUtil.getStringNumber(txtDays.getText())));
		agent.setComments(txtComments.getText());
		// Term values are sent upper-cased, so "net 30" is stored as "NET 30".
		agent.setTermValue(termValue.toUpperCase());
		vo = CompanySettingServerActionManager.getInstance().addTerm(agent);
		// The cache is cleared only after addTerm returns. If addTerm throws, the cache is left as
		// it was.
		TermActionmanager.clearCache();
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		if (vo != null) {
			return TermActionmanager.createUpdateUI(this, vo);
		}
		return null;
	}
}
