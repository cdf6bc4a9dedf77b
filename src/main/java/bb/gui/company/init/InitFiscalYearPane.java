package bb.gui.company.init;

import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.acc.setup.PageFiscalYearPane;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * The fiscal year step of the company initialization: the setup page of the fiscal years, where
 * years are added and the current one is checked.
 */
public class InitFiscalYearPane extends JPanel implements InitializePane {

	private PageFiscalYearPane pane = null;

	public InitFiscalYearPane() {
		setLayout(new BorderLayout());
	}

	@Override
	public void initUIData() throws Exception {
		if (pane != null) {
			remove(pane);
		}
		pane = new PageFiscalYearPane(null, true);
		add(pane, BorderLayout.CENTER);
		revalidate();
	}

	@Override
	public boolean saveUIData() {
		// Each fiscal year is saved on the server when it is added; the step is left only once a
		// current fiscal year exists and the balance step has its month.
		String error = checkError();
		if (error != null) {
			ClientUtil.showMessage(this, error);
			return false;
		}
		return true;
	}

	@Override
	public String checkError() {
		try {
			FiscalYearSettingsVO vo = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
			if (vo == null)
				return "No Current Fiscal Year";
			// The balance step selects the GL month after the current one (SetupBalanceUI.setMonth).
			List<String> months = new ArrayList<String>();
			for (Object month : AccountingServerActionManager.getInstance().findAllGlMonth(0, Integer.MAX_VALUE))
				months.add(((GlMonthVO) month).getMonthYear());
			if (Math.max(months.indexOf(ClientUtil.getCurrentMonthYear()), 0) + 1 >= months.size())
				return CompanySettingsUtil.getString("SetupBalanceUI.NoLastMonth");
			return null;
		} catch (Exception e) {
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}

	@Override
	public String getInitStep() {
		return "SetFiscalYear";
	}
}
