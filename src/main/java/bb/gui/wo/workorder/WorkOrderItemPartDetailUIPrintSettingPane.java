/*
 * Collects print settings for a work-order part detail: work order and item numbers, which parts
 * to list, MFG/MPN printing, language and item comments. checkInputAndGetData resolves the data to
 * print, reusing the parent's result when the numbers match and otherwise asking the server, and
 * shows a message when nothing is found. Choices are also registered as print options under fixed
 * keys.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.wo.WorkOrderUtil;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WorkOrderItemPartDetailUIPrintSettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	JLabel lbWONumber = new JLabel();
	JLabel lbWOItem = new JLabel();
	JLabel lbPart = new JLabel();
	JLabel lbLanguage = new JLabel();

	JTextField txtWONumber = new JTextField();
	JTextField txtWOItem = new JTextField();
	/**
	 * The generator reads these by index, 0 all, 1 short, 2 unfilled, so their order must stay.
	 */
	JComboBox txtPart = new JComboBox(new String[] {
			WorkOrderUtil
					.getString("WorkOrderItemPartDetailUIPrintSettingPane.AllPart"),
			WorkOrderUtil
					.getString("WorkOrderItemPartDetailUIPrintSettingPane.ShortPart"),
			WorkOrderUtil
					.getString("WorkOrderItemPartDetailUIPrintSettingPane.UnFilledPart") });

	LanguageComboBox txtLanguage = new LanguageComboBox();
//	 打印Item的comment
	YesNoComboBox cbPrintItemComments = new YesNoComboBox(false);

	WorkOrderItemPartDetailUI parent;
	private JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0)); // 打印MFG
	                                                                            // 以及MPN的选择栏
	private JLabel lbPrintMFG = new JLabel(WorkOrderUtil
			.getString("WorkOrderPrintSettingPane.PrintMFG"));
	JCheckBox txtPrintMPN = new JCheckBox(WorkOrderUtil
			.getString("WorkOrderPrintSettingPane.AndMPN"), true);
	/**
	 * Field initializers run in textual order, so txtPrintMPN must stay declared above this line
	 * or null is passed in.
	 */
	PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);

	public WorkOrderItemPartDetailUIPrintSettingPane(
			WorkOrderItemPartDetailUI parent) {
		super(true);
		this.parent = parent;

		// Controls are laid out first, then both numbers are copied from the parent's result.
		init();

		txtWONumber.setText(parent.result.getWoItemPk().getWorkOrderNumber());
		txtWOItem.setText(parent.result.getWoItemPk().getWorkOrderItemNumber());
	}

	private void init() {
		this.lbWONumber.setText(WorkOrderUtil
				.getString("SetupWorkOrderItemUI.WO"));
		this.lbWOItem.setText(WorkOrderUtil
				.getString("SetupWorkOrderItemUI.Item"));
		this.lbPart.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Part"));
		this.lbLanguage.setText(WorkOrderUtil
				.getString("WorkOrderPrintSettingPane.Language"));

		this.setLayout(layout);
		add(lbWONumber);
		add(txtWONumber);

		add(lbWOItem);
		add(txtWOItem);

		add(lbPart);
		add(txtPart);

		// 打印MFG以及MPN打印选择控件
		add(mfgPane);
		mfgPane.add(lbPrintMFG);
		mfgPane.add(txtPrintMPN);
		add(txtPrintMFG);

		// Add the language area
		add(lbLanguage);
		add(txtLanguage);
		add(new JLabel(WorkOrderUtil
				.getString("WorkOrderPrintSettingPane.PrintItemComments")));
		add(this.cbPrintItemComments);

		// Each control is registered under a key; ITEM_COMMENTS, PRINT_MFG and PRINT_MPN name its
		// value in the print options.
		this.addPrintOption("ITEM_COMMENTS", this.cbPrintItemComments);

		this.addPrintOption("PRINT_MFG", this.txtPrintMFG);
		this.addPrintOption("PRINT_MPN", this.txtPrintMPN);
	}

	@Override
	public String getPrintFileName() {
		// For example work order W100 and item 2 give W100.2.
		return this.txtWONumber.getText() + "." + this.txtWOItem.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Trimming first keeps stray spaces from breaking the case-insensitive match below.
		ClientUtil.trimWindowTextFields(this);
		if (parent.result.getWoItemPk().getWorkOrderNumber()
				.equalsIgnoreCase(txtWONumber.getText())
				&& parent.result.getWoItemPk().getWorkOrderItemNumber()
						.equalsIgnoreCase(txtWOItem.getText())) {
			this.data = parent.result;
			return true;
		}

		// Any other numbers mean a server lookup; a null answer falls through to the message and
		// false.
		this.data = WorkOrderServerActionManager
				.getInstance()
				.getPartDetailResult(
						new WorkOrderItemPK(txtWONumber.getText(), txtWOItem
								.getText()));
		if (this.data != null) {
			return true;
		}

		CommonUI
				.showMessage(
						this,
						WorkOrderUtil
								.getString(
										"WorkOrderItemPartDetailUIPrintSettingPane.a",
										new String[] { txtWONumber.getText(),
												txtWOItem.getText() }));
		return false;
	}

	@Override
	public Locale getSelectedLocale() {
		return this.txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WorkOrderUtil
				.getString("WorkOrderItemPartDetailUIPrintSettingPane.WorkOrdersMaterial");
	}

}
