package pos.report;

import bb.gui.ClientContext;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;

import java.util.Locale;

/**
 * Print settings of the deposit slip; the slip is a fixed PDF form, so there are no options. The
 * generator reads the deposit from the parent window.
 */
public class DepositSummarySettingPane extends PrintSettingPane {

	private MakeDepositUI parent;

	public DepositSummarySettingPane(MakeDepositUI parent) {
		super(false);
		this.parent = parent;
	}

	public MakeDepositUI getSettingPaneParent() {
		return parent;
	}

	public boolean checkInputAndGetData() throws Exception {
		data = parent.getData();
		return true;
	}

	public String getPrintDialogTitle() {
		return GeneralUtil.getString("DetailPrintSettingUI.ReportSetting");
	}

	public String getPrintFileName() {
		return "deposit_summary";
	}

	public Locale getSelectedLocale() {
		return ClientContext.getLocale();
	}
}
