/*
 * A Swing dialog pane that collects print options for a physical inventory worksheet: the
 * worksheet number, either a current page or a from/to page range, on-hand and physical-count
 * toggles, and a language. The constructor fills the fields from the parent's navigation pane.
 * checkInputAndGetData validates the input and stores the result in data. In range mode that is
 * {worksheet, from, to}; for a single page it is the page's rows, taken from the parent when it is
 * the page already shown and fetched from the server otherwise.
 * PhysicalInventoryWorkSheetUIPrintGenerator reads this data, the range checkbox and the two
 * toggles to decide what it prints.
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

public class PhysicalInventoryWorkSheetUIPrintSettingPane extends
		PrintSettingPane {

	TableLayout layout = new TableLayout();

	JLabel lbWorkSheetNumber = new JLabel(
			WareHouseUtil
					.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheet"));

	JLabel lbCurrentPageNumber = new JLabel();

	JCheckBox cbPagesRange = new JCheckBox(
			WareHouseUtil
					.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PagesRange"));

	JLabel lbTo = new JLabel(WareHouseUtil
			.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.To"));

	JLabel lbShowOnhand = new JLabel(
			WareHouseUtil
					.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowOnhand"));

	JLabel lbShowPhysicalCount = new JLabel(
			WareHouseUtil
					.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ShowPhysicalInventoryCount"));

	JLabel lbLanguage = new JLabel(
			WareHouseUtil
					.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Language"));

	JPanel rangePane = new JPanel(new GridLayout());

	JPanel toPane = new JPanel(new BorderLayout());

	JTextField txtWorkSheetNumber = new JTextField();

	JTextField txtCurrentPageNumber = new JTextField();

	JTextField txtFrom = new JTextField(5);

	JTextField txtTo = new JTextField(5);

	YesNoComboBox txtShowOnhand = new YesNoComboBox(false);

	YesNoComboBox txtShowPhysicalCount = new YesNoComboBox(false);

	LanguageComboBox txtLanguage = new LanguageComboBox();

	PhysicalInventoryWorkSheetUI parent;

	public PhysicalInventoryWorkSheetUIPrintSettingPane(
			PhysicalInventoryWorkSheetUI parent) {
		super(true);
		this.parent = parent;
		init();
		// The label ends with the current page and page count, for example "3/7):" when page 3 of
		// 7 is shown.
		lbCurrentPageNumber
				.setText(WareHouseUtil
						.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.PageCurrentPage")
						+ parent.navigatePane.getPageNumber()
						+ "/"
						+ parent.navigatePane.getPageCounts() + "):");
		txtWorkSheetNumber.setText("" + parent.navigatePane.getWorkSheetNumber());
		txtCurrentPageNumber.setText("" + parent.navigatePane.getPageNumber());
		// The range is prefilled from the current page to the last page, so page 3 of 7 gives 3 to
		// 7.
		txtFrom.setText("" + parent.navigatePane.getPageNumber());
		txtTo.setText("" + parent.navigatePane.getPageCounts());
	}
	
	/**
	 * Unlike parseNumber, new Integer throws NumberFormatException on non-integer text. The
	 * generator calls these two only for fields that checkInputAndGetData has already accepted in
	 * the mode in use.
	 */
	public int getWorkSheetNumber(){
		return new Integer(txtWorkSheetNumber.getText());
	}
	
	public int getCurrentPageNumber(){
		return new Integer(txtCurrentPageNumber.getText());
	}

	// Empty or non-numeric input yields 0 so the validation messages below are shown
	private static int parseNumber(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void init() {

		// From and to stay read-only until the range box is checked.
		txtFrom.setEditable(false);
		txtFrom.setHorizontalAlignment(JTextField.CENTER);
		txtTo.setEditable(false);
		txtTo.setHorizontalAlignment(JTextField.CENTER);
		this.setLayout(layout);
		this.add(lbWorkSheetNumber);
		this.add(txtWorkSheetNumber);
		this.add(lbCurrentPageNumber);
		this.add(txtCurrentPageNumber);
		this.add(cbPagesRange);
		this.add(rangePane);
		this.rangePane.add(txtFrom);
		this.rangePane.add(toPane);
		this.toPane.add(lbTo, BorderLayout.WEST);
		this.toPane.add(txtTo);
		this.add(lbShowOnhand);
		this.add(txtShowOnhand);
		this.add(lbShowPhysicalCount);
		this.add(txtShowPhysicalCount);
		this.add(lbLanguage);
		this.add(txtLanguage);

		// The current page field and the range fields are editable in turn: checking the box locks
		// the page field and unlocks from/to, and unchecking reverses it.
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

				ClientUtil
						.setTextFieldBorder(PhysicalInventoryWorkSheetUIPrintSettingPane.this);

			}
		});

	}

	/**
	 * The file name is the raw text of the worksheet and current page fields, for example "12.3",
	 * even when a page range is printed.
	 */
	public String getPrintFileName() {
		return txtWorkSheetNumber.getText() + "." + txtCurrentPageNumber.getText();
	}

	/**
	 * Fields are trimmed first, so the string comparison with the shown page further down is not
	 * thrown off by surrounding spaces. Each failure shows a message and returns false, and most
	 * also clear and focus the offending field.
	 */
	public boolean checkInputAndGetData() throws Exception {

		ClientUtil
				.trimWindowTextFields(PhysicalInventoryWorkSheetUIPrintSettingPane.this);
		int workSheetNumber = parseNumber(txtWorkSheetNumber.getText());
		int pageNumber = parseNumber(txtCurrentPageNumber.getText());

		int from = parseNumber(txtFrom.getText());
		int to = parseNumber(txtTo.getText());

		// The worksheet number is checked before either mode, so both paths can rely on it being
		// at least 1.
		if (workSheetNumber < 1) {
			CommonUI
					.showMessage(
							this,
							WareHouseUtil
									.getString("PhysicalInventoryWorkSheetUpdateUI.InvalidWorkSheetNumber")
									+ " " + txtWorkSheetNumber.getText());
			txtWorkSheetNumber.setText("");
			txtWorkSheetNumber.requestFocus();

			return false;
		}

		// The range checks run in order: from at least 1, to at least 1, from not greater than to,
		// and to not greater than the page count of the shown worksheet, or an existing page of
		// any other worksheet. A range that passes is stored as {worksheet,
		// from, to}, the layout the generator expects.
		if (cbPagesRange.isSelected()) {
			// parseNumber turns both empty and non-numeric text into 0. The emptiness test then
			// picks the message: "" gets the required-field message, while "abc" or "-2" gets the
			// invalid-number message that quotes the text.
			if (from < 1) {
				if (txtFrom.getText().trim().length() == 0) {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPageNumberRequired"));
				} else {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString(
													"PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidFromPageNumber",
													txtFrom.getText()));
				}
				txtFrom.setText("");
				txtFrom.requestFocus();
				return false;

			} else if (to < 1) {
				if (txtTo.getText().trim().length() == 0) {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPageNumberRequired"));
				} else {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString(
													"PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidToPageNumber",
													txtTo.getText()));
				}
				txtTo.setText("");
				txtTo.requestFocus();
				return false;

			} else if (from > to) {
				CommonUI.showMessage(this, WareHouseUtil
						.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.FromPage")
						+ from
						+ WareHouseUtil
								.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanToPage")
						+ to + "\".");
				txtFrom.setText("");
				txtFrom.requestFocus();
				return false;

			} else if (parent.navigatePane.getWorkSheetNumber() == workSheetNumber
					&& to > parent.navigatePane.getPageCounts()) {
				CommonUI.showMessage(this, WareHouseUtil
						.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.ToPage")
						+ to
						+ WareHouseUtil
								.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")
						+ parent.navigatePane.getPageCounts() + "\".");
				txtTo.setText("");
				txtTo.requestFocus();
				return false;
			} else if (parent.navigatePane.getWorkSheetNumber() != workSheetNumber
					&& !WarehouseServerActionManager.getInstance()
							.isPhysicalWorkSheetPageExist(workSheetNumber, to)) {
				CommonUI
						.showMessage(
								this,
								WareHouseUtil
										.getString(
												"PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist",
												new String[] {
														"" + workSheetNumber,
														"" + to }));
				txtTo.setText("");
				txtTo.requestFocus();
				return false;
			} else {
				data = new int[] { workSheetNumber, from, to };
				return true;
			}
		} else {
			// Single-page mode only checks the page number against the local page count when the
			// worksheet is the one shown.
			if (pageNumber < 1) {
				if (txtCurrentPageNumber.getText().trim().length() == 0) {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.CurrentPageNumberRequired"));
				} else {
					CommonUI
							.showMessage(
									this,
									WareHouseUtil
											.getString(
													"PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidCurrentPageNumber",
													txtCurrentPageNumber
															.getText()));
				}
				txtCurrentPageNumber.setText("");
				txtCurrentPageNumber.requestFocus();
				return false;
			}

			else if (parent.navigatePane.getWorkSheetNumber() == workSheetNumber
					&& pageNumber > parent.navigatePane.getPageCounts()) {
				CommonUI
						.showMessage(
								this,
								WareHouseUtil
										.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Page")
										+ pageNumber
										+ WareHouseUtil
												.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.shouldnotmorethanTotalPageCounts")
										+ parent.navigatePane.getPageCounts()
										+ "\".");
				txtCurrentPageNumber.setText("");
				txtCurrentPageNumber.requestFocus();
				return false;
			}

			else {
				// When the worksheet and page match what the parent shows, its loaded rows are
				// reused without a server call. The match is by exact text, so "03" does not equal
				// "3" and takes the server path instead.
				if (("" + parent.navigatePane.getPageNumber())
						.equalsIgnoreCase(txtCurrentPageNumber.getText())
						&& ("" + parent.navigatePane.getWorkSheetNumber()).equalsIgnoreCase(txtWorkSheetNumber.getText())) {

					data = parent.vo;
					return true;
				} else {
					boolean isExist = WarehouseServerActionManager
							.getInstance().isPhysicalWorkSheetPageExist(
									workSheetNumber, pageNumber);
					if (!isExist) {
						CommonUI
								.showMessage(
										this,
										WareHouseUtil
												.getString(
														"PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheetandpagedoesnotexist",
														new String[] {
																"" + workSheetNumber,
																"" + pageNumber }));
						// Unlike the other failures, this one keeps the entered values, so the
						// user can correct either the worksheet or the page.
						return false;
					} else {
						// Fetches the requested page with the same call the generator uses for
						// each page of a range.
						data = WarehouseServerActionManager.getInstance()
								.findPhysicalInventoryListResults(workSheetNumber, pageNumber,
										0, Integer.MAX_VALUE);
						return true;
					}
				}
			}
		}

	}

	/**
	 * Returns the locale chosen in the language box.
	 */
	public Locale getSelectedLocale() {

		return this.txtLanguage.getSelectedLocale();

	}

	public String getPrintDialogTitle() {

		return WareHouseUtil
				.getString("PhysicalInventoryWorkSheetUIPrintSettingPane.PhysicalInventoryCountPrint");

	}

}
