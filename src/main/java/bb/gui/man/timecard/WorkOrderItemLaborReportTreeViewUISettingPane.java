/*
 * A print settings pane for the labor report. It lets the user pick a tree depth from 1 to 3 and
 * an output language, and it gives the generator its titles, the parent UI and the report data.
 * checkInputAndGetData copies the parent UI's data into the inherited data field, so it has to run
 * before that data is read.
 */
package bb.gui.man.timecard;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class WorkOrderItemLaborReportTreeViewUISettingPane extends PrintSettingPane {
	private LanguageComboBox cbLanguage = new LanguageComboBox();
	private WorkOrderItemLaborReportTreeViewUI parent = null;
	private TableLayout layout = new TableLayout();
	/**
	 * The depth choices are held as strings, and getLevel turns the selection back into an int.
	 */
	private JComboBox cbLevel = new JComboBox(new String[] { "1", "2", "3" });

	public WorkOrderItemLaborReportTreeViewUISettingPane(WorkOrderItemLaborReportTreeViewUI parent) {
		super(true);
		this.parent = parent;
		init();
		cbLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	private void init() {
		setLayout(layout);
		add(new JLabel(AccountingUtil.getString("ChartOfAccountsItemEditUI.Level")));
		add(cbLevel);
		add(new JLabel(EngineeringUtil.getString("BomActionManager.Language")));
		add(cbLanguage);
	}

	public int getLevel() {

		String select = cbLevel.getSelectedItem().toString();
		// A blank selection or one that is not all digits falls back to 1. With the three fixed
		// items, the result is always 1, 2 or 3.
		select = (select == null || select.trim().equals("")) ? "1" : select;
		if (!select.matches("[0-9]{1,}"))
			select = "1";
		return Integer.parseInt(select);
	}

	/**
	 * Trims the pane's text fields and takes the data from the parent UI. It always returns true,
	 * so this check never stops the print.
	 */
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		data = parent.getData();
		return true;
	}

	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.title");
	}

	public String getPrintFileName() {
		return ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.title");
	}

	public Locale getSelectedLocale() {
		return cbLanguage.getSelectedLocale();
	}

	public WorkOrderItemLaborReportTreeViewUI getParentUI() {
		return parent;
	}

}
