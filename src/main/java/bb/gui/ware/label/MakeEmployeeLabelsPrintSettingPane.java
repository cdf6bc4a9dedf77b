/*
 * Settings panel for printing employee labels. It holds the employee collection, a
 * copies-per-employee field and a language choice. MakeEmployeeLabelsPrintGenerator reads the
 * package-private data and txtLabelQty fields directly. checkInputAndGetData rejects a non-integer
 * count or an empty collection before printing.
 */
package bb.gui.ware.label;

import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @see MakeEmployeeLabelsPrintGenerator
 *
 */
public class MakeEmployeeLabelsPrintSettingPane extends PrintSettingPane {
	JLabel lbLanguage = new JLabel(WareHouseUtil
			.getString("MakePartLabelsPrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();
	
	/**
	 * Defaults to one copy; the generator parses this text for its per-employee page count.
	 */
	JTextField txtLabelQty = new JTextField("1");		
	JLabel lbEachTime = new JLabel(WareHouseUtil
			.getString("MakePartLabelsPrintSettingPane.PrintEachLabel"));
	JLabel lbTime = new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.Times"));
	JLabel lbId = new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeIDNumber"));
	/**
	 * Read-only summary of the selection, filled once in the constructor.
	 */
	DisplayTextField txtId = new DisplayTextField();
	
	Collection<EmployeeCardVO> data = null;
	
	public MakeEmployeeLabelsPrintSettingPane(Collection<EmployeeCardVO> data) {
		super(false, false, false, true);
		setLayout(new TableLayout());
		add(lbId);
		add(txtId);
		add(lbEachTime);
		JPanel qtyPane = new JPanel(new BorderLayout());
		qtyPane.add(txtLabelQty);
		qtyPane.add(lbTime, BorderLayout.EAST);
		add(qtyPane);
		add(lbLanguage);
		add(txtLanguage);
		this.data = data;
		if (data != null && data.size() > 0) {
			ArrayList<EmployeeCardVO> list = new ArrayList<EmployeeCardVO>();
			list.addAll(data);
			// The collection is copied to a list only to reach its first and last items in
			// iteration order; for ids E1, E2, E3 this shows "E1 ... E3, " then the localized
			// total label and 3.
			txtId.setText(list.get(0).getId() + " ... " 
					+ list.get(list.size() - 1).getId() 
					+ ", " + WareHouseUtil.getString("MakePartLabelsPrintSettingPane.total") + list.size());
		}
		// Registers the quantity field as a print option under the key TIMES.
		addPrintOption("TIMES", txtLabelQty); //$NON-NLS-1$
	}

	public boolean checkInputAndGetData() throws Exception {
		// The integer check runs first, so a bad count is reported even when there is no data.
		if (!ClientUtil.isInteger(
				WareHouseUtil.getString("MakePartLabelsPrintSettingPane.PrintEachLabel"),
				txtLabelQty, this, false)) {
			return false;
		}
		// A null or empty collection shows the no-data message and stops the print, returning
		// false.
		if (data == null || data.isEmpty()) {
			CommonUI.showNoData(this);
			return false;
		}
		return true;
	}

	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("MakeEmployeeLabelsPrintSettingPane.PrintEmployeeLabel");
	}

	public String getPrintFileName() {
		return "employee_label";
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}
}
