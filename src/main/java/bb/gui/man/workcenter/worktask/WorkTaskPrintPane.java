/*
 * Print-settings pane for a work task that offers a language choice for the PDF; the dialog title
 * and file name are both the work-center ID of the VO held by the list UI.
 */
package bb.gui.man.workcenter.worktask;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class WorkTaskPrintPane extends PrintSettingPane {

	WorkTaskListUI listUI = null;
	TableLayout layout = new TableLayout();

	JLabel lbFeedBackNumber = new JLabel();
	JLabel lbLanguage = new JLabel();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	public WorkTaskPrintPane(WorkTaskListUI listUI) {
		this.listUI = listUI;
	}

	/**
	 * Must be called before the pane is shown. It sets the layout, adds the labels and the
	 * language combo, and preselects the client's current locale.
	 */
	public void init() {
		this.setLayout(layout);

		lbLanguage.setText(CustomerServiceUtil
				.getString("WorkTaskPrintPane.Language"));
		lbFeedBackNumber.setText(CustomerServiceUtil
				.getString("WorkTaskPrintPane.Feedback"));

		add(lbFeedBackNumber);
		add(lbLanguage);
		add(txtLanguage);

		// 初始UI界面中Language的选项
		txtLanguage.setSelectedLocal(ClientContext.getLocale());

	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Only trims the text fields in the pane; there is no validation, so the input is always
		// accepted.
		ClientUtil.trimWindowTextFields(this);
		return true;
	}

	@Override
	public String getPrintDialogTitle() {
		return listUI.getVO().getWcID();
	}

	@Override
	public String getPrintFileName() {
		return listUI.getVO().getWcID();
	}

	/**
	 * 返回PDF打印所选择的本地语言。
	 * 
	 * @return 本地语言的Locale类对象。
	 */
	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

}
