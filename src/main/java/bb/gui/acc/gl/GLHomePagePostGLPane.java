/*
 * Finds the general ledger entries waiting to be posted between two GL months. The search can be
 * filtered by approver and by originating user. Both month boxes start at
 * ClientUtil.getFirstOpenMonth. The query runs through a DetailThread bound to a new
 * PostGeneralLedgerUI, and getSearchResultUI returns null.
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

public class GLHomePagePostGLPane extends HomePageMultiRowSearchPane {

	public GLHomePagePostGLPane() {

		super(new String[] { AccountingUtil.getString("GLHomePagePostGLPane.From"),
				AccountingUtil.getString("GLHomePagePostGLPane.To"),
				AccountingUtil.getString("GLHomePagePostGLPane.approvedBy"),
				AccountingUtil.getString("GLHomePagePostGLPane.original") }, new JComponent[] {
				new GLMonthComboBox(ClientUtil.getFirstOpenMonth(),true), 
			    new GLMonthComboBox(ClientUtil.getFirstOpenMonth(),true),
				new GLApprovedByPickPane(), 
				new UserPickPane(false, true) }, AccountingUtil
						.getString("GLHomePagePostGLPane.postGL"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		GLMonthComboBox from = (GLMonthComboBox) getInputComponent(0);
		GLMonthComboBox to = (GLMonthComboBox) getInputComponent(1);
		GLApprovedByPickPane txtApprovedBy = (GLApprovedByPickPane) getInputComponent(2);
		UserPickPane txtOriginal = (UserPickPane) getInputComponent(3);

		final String fromPeriod = (String) from.getSelectedItem();
		final String toPeriod = (String) to.getSelectedItem();
		// Trimming makes text of spaces only behave like an empty filter when sent to the server.
		final String approvedBy = txtApprovedBy.getText().trim();
		final String original = txtOriginal.getText().trim();
		
		new DetailThread(this, new PostGeneralLedgerUI()) {
			public Object queryFromServer() throws ServerActionException {
				// The server argument order is from, to, original, approvedBy. This differs from
				// the order of the array built below.
				Collection list = AccountingServerActionManager.getInstance().getNeedtoPostGL(fromPeriod, toPeriod, original, approvedBy);
				if(list != null && list.size() >0){
					// A non-empty result is packed with its query values as list, from, to,
					// approvedBy, original. Null or empty gives null.
					Object[] obj = {list, fromPeriod, toPeriod, approvedBy, original};
					return obj;
				}else
					return null;
			}

		}.execute();
		return null;
	}
}
