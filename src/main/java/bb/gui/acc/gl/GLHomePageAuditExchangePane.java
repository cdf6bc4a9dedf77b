/*
 * Lets the user pick a month on the home page and shows that month's currency exchange records in
 * an audit dialog. An AbstractDetailThread runs the work: queryFromServer fetches the records for
 * the chosen month, and actionPerformed opens an AuditExchangeCurrencyDialog with them.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class GLHomePageAuditExchangePane extends HomePageMultiRowSearchPane {
	public GLHomePageAuditExchangePane() {
		super(new String[] { AccountingUtil.getString("GLHomePageSearchBalence.Month") },
				new JComponent[] { new GLMonthComboBox() },
				AccountingUtil.getString("GLHomePageAuditExchangePane.AuditExchange"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The month is read once and captured as final, so the query and the dialog use the same
		// value.
		final String monthYear = ((GLMonthComboBox) getInputComponent(0)).getSelectedItem().toString();
		AbstractDetailThread detailThread = new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object vo) throws Exception {
				// A result that is not a Collection, such as null, opens no dialog.
				if (vo instanceof Collection) {
					AuditExchangeCurrencyDialog ui = new AuditExchangeCurrencyDialog();
					ui.setVO((Collection) vo);
					ui.setMonthYear(monthYear);
					ui.setVisible(true);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				Collection vo = CompanySettingServerActionManager.getInstance().findCurrencyExchangeByMonth(monthYear);
				return vo;
			}
		};

		detailThread.execute();

		// Null means there is no result view to return, because the dialog is opened from
		// actionPerformed instead.
		return null;
	}

}
