/*
 * Home-page search for posted general ledger entries to cancel over a range of months, narrowed by
 * approver and original user. The four inputs are read back in the order the constructor adds
 * them. A DetailThread then queries the server and hands the result to a
 * CancelPostGeneralLedgerUI.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class GLHomePageCancelPostGLPane extends HomePageMultiRowSearchPane {

	public GLHomePageCancelPostGLPane() {
		// Both month boxes are built from the first open month, so the default range covers that
		// single month.
		super(new String[] { AccountingUtil.getString("GLHomePagePostGLPane.From"),
				AccountingUtil.getString("GLHomePagePostGLPane.To"),
				AccountingUtil.getString("GLHomePagePostGLPane.approvedBy"),
				AccountingUtil.getString("GLHomePagePostGLPane.original") },
				new JComponent[] { new GLMonthComboBox(ClientUtil.getFirstOpenMonth(), true),
						new GLMonthComboBox(ClientUtil.getFirstOpenMonth(), true), new GLApprovedByPickPane(),
						new UserPickPane(false, true) }, AccountingUtil
						.getString("GLHomePageCancelPostGLPane.title"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		GLMonthComboBox fromPeriodBox = (GLMonthComboBox) getInputComponent(0);
		GLMonthComboBox toPeriodBox = (GLMonthComboBox) getInputComponent(1);
		GLApprovedByPickPane txtApprovedBy = (GLApprovedByPickPane) getInputComponent(2);
		UserPickPane txtOriginal = (UserPickPane) getInputComponent(3);

		String fromPeriod = (String) fromPeriodBox.getSelectedItem();
		String toPeriod = (String) toPeriodBox.getSelectedItem();
		// Both names are trimmed, so space-padded entries reach the server without the surrounding
		// spaces.
		String approvedBy = txtApprovedBy.getText().trim();
		String original = txtOriginal.getText().trim();

		DetailThread detail = new DetailThread(this, new CancelPostGeneralLedgerUI()) {
			@Override
			public Object queryFromServer() throws ServerActionException {
				// The server call takes the original user before the approver, which is the
				// reverse of their order in the array below.
				Collection list = AccountingServerActionManager.getInstance().getNeedtoCancelPostGL(fromPeriod,
						toPeriod, original, approvedBy);
				// A null or empty list returns null, so the detail thread gets nothing to show.
				// Otherwise the list is bundled with all four filter values.
				if (list != null && list.size() > 0) {
					Object[] obj = { list, fromPeriod, toPeriod, approvedBy, original };
					return obj;
				} else
					return null;
			}
		};
		detail.execute();
		return null;
	}

}
