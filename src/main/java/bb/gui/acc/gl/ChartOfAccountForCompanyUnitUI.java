/*
 * Read-only window that shows a company unit's chart of accounts in a tree table, with help,
 * print, refresh, edit and close buttons. setVO fills the table and keeps the same list in data,
 * and the edit action, the print generator and the template print data all read that field. The
 * edit action hands the list to a ChartOfAccountForCompanyUnitEditUI, closes this window and opens
 * the editor as a tab in the main window.
 */
package bb.gui.acc.gl;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class ChartOfAccountForCompanyUnitUI extends ClientUI implements
		DetailUI, PrintableDetailUI {

	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,edit|close");
	public AccountForCompanyUnitTreeTable table = new AccountForCompanyUnitTreeTable(
			false);
	/**
	 * Stays null until setVO runs; printing and editing pass it on exactly as it is.
	 */
	public ArrayList data = null;
	ChartOfAccountForCompanyUnitPrintSettingPane settingPane = null;

	public ChartOfAccountForCompanyUnitUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout(0, 5));
		add(buttonPane, BorderLayout.SOUTH);
		JPanel centerPane = new JPanel();
		centerPane.setLayout(new BorderLayout());
		centerPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		add(centerPane);
		centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
		setTitle(AccountingUtil
				.getString("ChartOfAccountForCompanyUnitUI.ChartofAccounts"));
		// The list is handed to the editor before this window is disposed. If that call throws,
		// this window stays open and the error is shown over the button pane.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				ChartOfAccountForCompanyUnitEditUI updateUI = new ChartOfAccountForCompanyUnitEditUI();
				try {
					updateUI.setVO(data);
					// Disposing before showing the tab leaves only the editor on screen.
					ChartOfAccountForCompanyUnitUI.this.dispose();
					AbstractMainUI.getInstance().showTab(updateUI);
				} catch (ServerActionException ex) {
					ClientUtil.showException(buttonPane, ex);
				}
			}

		});
	}

	/**
	 * The table is filled first, so if it throws, data keeps its previous list.
	 */
	public void setVO(ArrayList vo) throws ServerActionException {
		table.setVO(vo);
		data = vo;
	}

	@Override
	public Object getLookUpPK(String text) {

		return null;
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {

		// Ignores the key and returns every chart of accounts entry from AccountPickPane. Unlike
		// ChartOfAccountUI.retrieveVO, it does not clear that cache first.
		return (ArrayList) AccountPickPane.getAllChartofAccounts();
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new ChartOfAccountForCompanyUnitPrintGenerator(data);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Builds a new pane on each call and keeps it in settingPane, replacing any earlier one.
		settingPane = new ChartOfAccountForCompanyUnitPrintSettingPane(this);
		return settingPane;
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The list becomes the only element of the template data array.
		return new Object[] { data };
	}

}
