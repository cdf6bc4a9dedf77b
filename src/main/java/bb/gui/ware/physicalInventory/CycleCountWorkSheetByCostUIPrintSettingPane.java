/*
 * Provides the print settings form for a cycle count work sheet with average cost, prefilled from
 * the open work sheet screen passed to the constructor. The user chooses between one page and a
 * page range; ticking the range box swaps which number fields are editable. checkInputAndGetData
 * parses the fields and validates them against the parent's page count, or against the server for
 * another work sheet. It then stores the print input in the inherited data field: a {sheet, from,
 * to} array for a range, or the page's rows for a single page. On a failed check it shows a
 * message, clears and focuses the offending field, and returns false.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CycleCountWorkSheetByCostUIPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();

	JLabel lbWorkSheetNumber = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheet"));
	JLabel lbCurrentPageNumber = new JLabel();
	JCheckBox cbPagesRange = new JCheckBox(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PagesRange"));
	JLabel lbTo = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.To"));
	JLabel lbShowOnhand = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowOnhand"));
	JLabel lbShowPhysicalCount = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowPhysicalInventoryCount"));
	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Language"));
	JPanel rangePane = new JPanel(new GridLayout());
	JPanel toPane = new JPanel(new BorderLayout());
	JTextField txtWorkSheetNumber = new JTextField();
	JTextField txtCurrentPageNumber = new JTextField();
	JTextField txtFrom = new JTextField(5);
	JTextField txtTo = new JTextField(5);
	YesNoComboBox txtShowOnhand = new YesNoComboBox(false);
	YesNoComboBox txtShowPhysicalCount = new YesNoComboBox(false);
	LanguageComboBox txtLanguage = new LanguageComboBox();

	/**
	 * Supplies the work sheet number, current page, page count and already loaded rows. The
	 * constructor dereferences it at once, so it must not be null.
	 */
	CycleCountWorkSheetByCostUI parent = null;

	public CycleCountWorkSheetByCostUIPrintSettingPane(CycleCountWorkSheetByCostUI parent) {
		super(true);
		this.parent = parent;
		init();
		// The label shows the parent's position, so page 3 of 8 ends the label text with "3/8):".
		lbCurrentPageNumber.setText(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PageCurrentPage")+parent.pageNumber+"/"+parent.pageCounts+"):");
		txtWorkSheetNumber.setText(""+parent.workSheetNumber);
		txtCurrentPageNumber.setText(""+parent.pageNumber);
		// The range defaults to the current page through the last page, for example 3 to 8, so
		// ticking the range box without typing prints the rest of the sheet.
		txtFrom.setText(""+parent.pageNumber);
		txtTo.setText(""+parent.pageCounts);
	}

	/**
	 * Unlike parseNumber, this parses the raw text and throws NumberFormatException on blank or
	 * non-numeric input.
	 */
	public int getWorkSheetNumber() {
		return new Integer(txtWorkSheetNumber.getText()).intValue();
	}

	public int getCurrentPageNumber() {
		return new Integer(txtCurrentPageNumber.getText()).intValue();
	}

	/**
	 * Parses a number field; empty or non-numeric text gives 0 so the range checks report it.
	 */
	private static int parseNumber(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void init() {
		// The range fields start read-only because the pane opens in single-page mode with the
		// range box unticked.
		txtFrom.setEditable(false);
		txtFrom.setHorizontalAlignment(JTextField.CENTER);
		txtTo.setEditable(false);
		txtTo.setHorizontalAlignment(JTextField.CENTER);

		setLayout(layout);
		// Components are added in label and field pairs, with the range check box paired with the
		// from/to panel.
		add(lbWorkSheetNumber);
		add(txtWorkSheetNumber);
		add(lbCurrentPageNumber);
		add(txtCurrentPageNumber);
		add(cbPagesRange);
		add(rangePane);
		// The from field and the "to" panel share rangePane's grid, and txtTo fills the centre of
		// toPane beside its label.
		rangePane.add(txtFrom);
		rangePane.add(toPane);
		toPane.add(lbTo, BorderLayout.WEST);
		toPane.add(txtTo);
		add(lbShowOnhand);
		add(txtShowOnhand);
		add(lbShowPhysicalCount);
		add(txtShowPhysicalCount);
		add(lbLanguage);
		add(txtLanguage);

		// Keeps the two modes exclusive: range mode unlocks from/to and locks the current page
		// field, and unticking reverses both.
		cbPagesRange.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (cbPagesRange.isSelected()) {
					txtFrom.setEditable(true);
					txtTo.setEditable(true);
					txtCurrentPageNumber.setEditable(false);
				} else {
					txtFrom.setEditable(false);
					txtTo.setEditable(false);
					txtCurrentPageNumber.setEditable(true);
				}
				ClientUtil.setTextFieldBorder(CycleCountWorkSheetByCostUIPrintSettingPane.this);
			}
		});
	}

	/**
	 * Joins the raw field texts without validating them, so sheet 12, page 3 gives "12.3".
	 */
	public String getPrintFileName() {
		return txtWorkSheetNumber.getText() + "." + txtCurrentPageNumber.getText();
	}

	/**
	 * Checks the work sheet number first, then only the fields of the active mode, and returns
	 * false at the first failure. It may call the server, which is why it declares Exception.
	 */
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		int workSheetNumber = parseNumber(txtWorkSheetNumber.getText());
		int pageNumber = parseNumber(txtCurrentPageNumber.getText());
		int from = parseNumber(txtFrom.getText());
		int to = parseNumber(txtTo.getText());

		// Blank or non-numeric text reaches here as 0 from parseNumber, so "", "abc" and "-2" all
		// fail this check alike.
		if (workSheetNumber < 1) {
			CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidWorkSheetNumber")+" " + txtWorkSheetNumber.getText());
			txtWorkSheetNumber.setText("");
			txtWorkSheetNumber.requestFocus();
			return false;
		}

		if (cbPagesRange.isSelected()) {
			if (from < 1) {
				// A blank field gets the "required" message; any other text below 1 gets the
				// "invalid" message quoting that text.
				if (txtFrom.getText().trim().length() == 0) {
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPageNumberRequired"));
				} else {
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidFromPageNumber",txtFrom.getText()));
				}
				txtFrom.setText("");
				txtFrom.requestFocus();
				return false;
			}
			if (to < 1) {
				if (txtTo.getText().trim().length() == 0) {
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPageNumberRequired"));
				} else {
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidToPageNumber",txtTo.getText()));
				}
				txtTo.setText("");
				txtTo.requestFocus();
				return false;
			}
			// A range of 5 to 3 is refused and the from field is cleared for re-entry.
			if (from > to) {
				CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPage")+from+WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanToPage")+to+"\".");
				txtFrom.setText("");
				txtFrom.requestFocus();
				return false;
			}

			// The upper bound is the parent's page count, e.g. with 8 pages a range of 2 to 9 is
			// refused; for another work sheet the last page must exist.
			if (workSheetNumber == parent.workSheetNumber && to > parent.pageCounts) {
				CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPage")+to+WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")+parent.pageCounts+"\".");
				txtTo.setText("");
				txtTo.requestFocus();
				return false;
			}
			// For a different work sheet the server is asked only whether the "to" page exists;
			// the from page is not checked separately.
			if (workSheetNumber != parent.workSheetNumber && !WarehouseServerActionManager.getInstance().isCycleWorkSheetPageExist(workSheetNumber, to)) {
				CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist", new String[]{""+workSheetNumber, ""+to}));
				txtTo.setText("");
				txtTo.requestFocus();
				return false;
			}

			// Range mode stores only the sheet and page bounds; no rows are fetched here.
			data = new int[]{workSheetNumber, from, to};
		} else {
			if (pageNumber < 1) {
				if (txtCurrentPageNumber.getText().trim().length() == 0) {
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.CurrentPageNumberRequired"));
				} else {
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidCurrentPageNumber",txtCurrentPageNumber.getText()));
				}
				txtCurrentPageNumber.setText("");
				txtCurrentPageNumber.requestFocus();
				return false;
			}
			// This bound applies only to the open work sheet, whose page count is known locally.
			if (workSheetNumber == parent.workSheetNumber && pageNumber > parent.pageCounts) {
				CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Page")+pageNumber+WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")+parent.pageCounts+"\".");
				txtCurrentPageNumber.setText("");
				txtCurrentPageNumber.requestFocus();
				return false;
			}

			// The comparison is on text, so when the fields still show the parent's sheet and
			// page, its loaded rows are reused without a server call. Typing "05" for page 5 does
			// not match and falls through to a server fetch.
			if(("" + parent.pageNumber).equalsIgnoreCase(txtCurrentPageNumber.getText()) &&
				("" + parent.workSheetNumber).equalsIgnoreCase(txtWorkSheetNumber.getText())){
				data = parent.vo;
			}
			else{
				// The existence check comes first so that a missing page gives a message instead
				// of an empty fetch. The fetch then asks for rows from 0 to Integer.MAX_VALUE,
				// which returns the whole page.
				boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetPageExist(workSheetNumber, pageNumber);
				if(!isExist){
					CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist", new String[]{""+workSheetNumber, ""+pageNumber}));
					// Unlike the other failures, this one leaves the field text and focus
					// unchanged.
					return false;
				}
				data = WarehouseServerActionManager.getInstance().findCycleCountListResultsWithAvgCost(workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);
			}
		}

		return true;
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PhysicalInventoryCountWithAvgCostPrint");
	}
}
