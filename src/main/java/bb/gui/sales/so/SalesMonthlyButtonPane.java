/*
 * Wraps a browser-style button that, when clicked, opens a sales-by-month screen for a fixed
 * number of past months. The count is set once in the constructor, shown in the tooltip, and used
 * for the query that DetailThread runs.
 */
package bb.gui.sales.so;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.manage.MonthandInfoByMonthChartResult;
import bb.gui.manage.SalesInfoByMonthUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DetailThread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SalesMonthlyButtonPane extends BrowserPane {

	private int monthCount = 0;

	public SalesMonthlyButtonPane(int monthCount) {
		this.monthCount = monthCount;
		this.getButton().setToolTipText("Click to show last " + monthCount + " months sales");

		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showMonthlyUI();
			}
		});
	}

	private void showMonthlyUI() {
		// A count of zero or below makes the click do nothing, since no thread is started.
		if (monthCount > 0) {
			final int input = monthCount;
			final DetailThread dt = new DetailThread(this, new SalesInfoByMonthUI()) {
				@Override
				public Object queryFromServer() throws ServerActionException {
					// Returning null when the server gives nothing or an empty month map tells
					// DetailThread there is no data to show.
					InfoByMonthChartResult result = ManageServerActionManager.getInstance().getSalesInfoByMonth(monthCount, true);
					if (result != null && !result.getInfoByMonthMap().isEmpty()) {
						// The month count is passed as text, for example 6 becomes "6".
						return new MonthandInfoByMonthChartResult(input + "", result);
					} else {
						return null;
					}
				}

			};

			dt.execute();
		}
	}

}
