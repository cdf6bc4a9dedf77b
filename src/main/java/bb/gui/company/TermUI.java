/*
 * Read-only detail view of one payment term, with a button pane whose update and add buttons are
 * wired here. setVO fills the fields from a TermVO and must be called before update_Action or an
 * empty-key retrieveVO, because both read the stored vo. Lookup text becomes a key through
 * getLookUpPK and is then loaded from the server by retrieveVO. For printing it offers the current
 * vo as template data.
 */
package bb.gui.company;

import bb.common.TermVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TermUI extends ClientUI implements DetailUI,
		PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add,lookup|close");
	JPanel mainPane = new JPanel(new TableLayout());
	JLabel lbTerm = new JLabel();
	JLabel lbDays = new JLabel();
	JTextField txtDays = new DisplayTextField();
	JLabel lbComments = new JLabel();
	JTextArea txtComments = new JTextArea();
	JTextField txtTermValue = new DisplayTextField();
	JTextField txtId = new DisplayTextField();
	TermVO vo = null;

	public TermUI() {
		this.init();
	}

	private void init() {

		lbTerm.setText(CompanySettingsUtil.getString("TermUI.Term"));
		lbDays.setText(CompanySettingsUtil.getString("TermUI.days"));
		lbComments.setText(CompanySettingsUtil.getString("TermUI.Comments"));
		txtComments.setRows(3);
		txtComments.setEditable(false);
		// Rows are added as label and value pairs, so the add order sets the on-screen order: id,
		// term, days, comments.
		mainPane.add(new JLabel(CompanySettingsUtil.getString("TermListUI.ID") + GeneralUtil.getColon()));
		mainPane.add(txtId);
		mainPane.add(lbTerm, null);
		mainPane.add(txtTermValue, null);
		
		// The days value takes the centre with lbDays to its right, while a separate label ending
		// in a colon heads the row.
		JPanel daysPane = new JPanel(new BorderLayout());
		daysPane.add(txtDays);
		daysPane.add(lbDays, BorderLayout.EAST);
		
		mainPane.add(new JLabel(CompanySettingsUtil.getString("AddTermPane.Days") + GeneralUtil.getString("General.Colon")));
		mainPane.add(daysPane);
		mainPane.add(lbComments, null);
		mainPane.add(new JScrollPane(txtComments), null);
		mainPane.setOpaque(true);
		mainPane
				.setBorder(ClientUtil.createEmptyBorder());
		windowButtonPane.setOpaque(true);
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						update_Action();
					}

				});

		windowButtonPane.getAddButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						add_Action();
					}
				});
	}

	public void update_Action() {
		// Opens the update wizard for the term currently shown, with this view as parent; vo must
		// already be set.
		ClientUI ui = TermActionmanager.createUpdateUI(this, vo);
		AbstractMainUI.getInstance().showTab(ui);
	}

	public void add_Action() {
		AbstractMainUI.getInstance().showTab(
				AddUI.createAddDialog(new AddTermPane(), CompanySettingsUtil
						.getString("TaxPurTablePanel.2AddTerm")));
	}

	public void setVO(TermVO vo) {
		this.vo = vo;
		this.setTitle(CompanySettingsUtil.getString("TermListUI.Term") + " "
				+ vo.getTermValue() + " " + CompanySettingsUtil.getString("TermUI.Properties"));
		txtId.setText(ClientUtil.getNumberString(vo.getIi()));
		// getDays must be non-null here, or toString throws a NullPointerException.
		txtDays.setText(vo.getDays().toString());
		txtComments.setText(vo.getComments());
		txtTermValue.setText(vo.getTermValue());
		// The lookup field gets the term's Ii, the same text getLookUpPK turns back into a key.
		windowButtonPane.getLookUpPane().setLookupText(
				ClientUtil.getNumberString(vo.getIi()));
	}

	/**
	 * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
	 */
	public Object getLookUpPK(String text) {
		// Only integer text gives a key; anything else returns null, which retrieveVO treats as a
		// request to reload the current term.
		if (ClientUtil.isInteger(text, false)) {
			return ClientUtil.getStringNumber(text);
		}
		return null;
	}

	/**
	 * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// Null or empty keys fall back to the current vo's Ii: key "42" loads term 42, while null
		// reloads the term shown. Text that is not an integer makes Integer.valueOf throw
		// NumberFormatException.
		if (key == null || key.toString().isEmpty()) {
			key = vo.getIi();
		}
		return CompanySettingServerActionManager.getInstance().getTerm(
				Integer.valueOf(key.toString()).intValue());
	}

	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object[] getTemplatePrintData() {
		// Printing works from the single term now shown, wrapped in a one-element array.
		return new Object[] { vo };
	}

}
