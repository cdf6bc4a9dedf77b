/*
 * Swing settings pane for printing a disassemble work order item's part detail. It shows the work
 * order and item numbers, prefilled from the owning window's result, along with a three-way part
 * choice, a language and a yes/no option for item comments. checkInputAndGetData fills the
 * inherited data field, which the print generator casts and reads, so it has to run before the
 * generator is built.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.wo.WorkOrderUtil;

import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DisassembleWorkOrderItemPartDetailUIPrintSettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	 
	private JLabel lbWONumber = new JLabel();
	private JLabel lbWOItem = new JLabel();
	private JLabel lbPart = new JLabel();
	private JLabel lbLanguage = new JLabel();
	JTextField txtWONumber = new JTextField();
	JTextField txtWOItem = new JTextField();
	/**
	 * The print generator relies on this order: index 0 is all parts, 1 is short parts, and 2 is
	 * the rest.
	 */
	JComboBox txtPart = new JComboBox(new String[]{
			WorkOrderUtil
					.getString("WorkOrderItemPartDetailUIPrintSettingPane.AllPart"),
			WorkOrderUtil
					.getString("WorkOrderItemPartDetailUIPrintSettingPane.ShortPart"),
			 WorkOrderUtil
					.getString("WorkOrderItemPartDetailUIPrintSettingPane.UnFilledPart")});
	LanguageComboBox txtLanguage = new LanguageComboBox();
	/**
	 * Registered under the ITEM_COMMENTS key and also read directly by the print generator to show
	 * or hide the comments column.
	 */
	YesNoComboBox cbPrintItemComments = new YesNoComboBox(false);
	DisassembleWorkOrderItemPartDetailUI parent;
	public DisassembleWorkOrderItemPartDetailUIPrintSettingPane(DisassembleWorkOrderItemPartDetailUI parent) {
		super(true);
		this.parent = parent;
		// init runs before the fields are filled. parent.result and its key must be non-null.
		init();
		txtWONumber.setText(parent.result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber());
		txtWOItem.setText(parent.result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber());
	}
	
	private void init() {
		lbWONumber.setText(WorkOrderUtil
				.getString("DWODocumentAddPane.DWO"));
		lbWOItem.setText(WorkOrderUtil
				.getString("SetupWorkOrderItemUI.Item"));
		lbPart.setText(WorkOrderUtil
				.getString("SetupWorkOrderItemUI.Part"));
		lbLanguage.setText(WorkOrderUtil
				.getString("WorkOrderPrintSettingPane.Language"));
		
		setLayout(layout);
		
		add(lbWONumber);
		add(txtWONumber);
		add(lbWOItem);
		add(txtWOItem);
		add(lbPart);
		add(txtPart);
		add(lbLanguage);
		add(txtLanguage);
		add(new JLabel(WorkOrderUtil
				.getString("WorkOrderPrintSettingPane.PrintItemComments")));
		add(cbPrintItemComments);
		addPrintOption("ITEM_COMMENTS", cbPrintItemComments);
	}

	public String getPrintFileName() {

		// The entered numbers are joined by a dot; for example, 1001 and 2 give "1001.2".
		return txtWONumber.getText() + "."
				+ txtWOItem.getText();
	}

  
	public boolean checkInputAndGetData() throws Exception {
		// Runs before the fields are read, so the comparison and the lookup both use the adjusted
		// text.
		ClientUtil.trimWindowTextFields(this);
		// When the work order and item match the open window, ignoring case, its result is reused
		// with no server call.
		if (parent.result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber()
				.equalsIgnoreCase(txtWONumber.getText())
				&& parent.result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber()
						.equalsIgnoreCase(txtWOItem.getText())) {
			data = parent.result;
			return true;
		}
		// Otherwise the detail is fetched for the entered key, and a null answer is treated as not
		// found.
		data = WorkOrderServerActionManager.getInstance().getDwoPartDetailResult(
				new DisassembleWorkOrderItemPK(txtWONumber
				.getText(), txtWOItem.getText()));
		if (data != null) {
			return true;
		}
		// The message is filled with the entered work order and item numbers before returning
		// false.
		CommonUI
				.showMessage(
						this,
						WorkOrderUtil
								.getString(
										"WorkOrderItemPartDetailUIPrintSettingPane.a",
										new String[] {
												txtWONumber.getText(),
												txtWOItem.getText() }));
		return false;
	}

  
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return WorkOrderUtil
				.getString("DisassembleWorkOrderItemPartDetailUIPrintSettingPane.DWOsMaterial");
	}
	
	

}
