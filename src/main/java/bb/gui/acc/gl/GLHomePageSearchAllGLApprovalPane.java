/*
 * Lists every general ledger approval. The list UI's paging hook passes the requested window to
 * the server, and a separate server call supplies the total. The window title and the header get
 * the same localized text.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class GLHomePageSearchAllGLApprovalPane extends HomePageBaseSearchPane{
	
	public GLHomePageSearchAllGLApprovalPane(){
		super(AccountingUtil.getString("GLHomePageSearchAllGLApprovalPane.Super"));
	}
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		GLApprovalListUI ui = new GLApprovalListUI(){
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// firstIndex and maxLength are passed through unchanged; no filters apply.
				return AccountingServerActionManager.getInstance().findAllGeneralLedgerApproval(firstIndex, maxLength);
			}
			@Override
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getAllGeneralLedgerApprovalCount();
			}
		};
		// The same key is used twice, so the title and the header always match.
		ui.setTitle(AccountingUtil.getString("GLHomePageSearchAllGLApprovalPane.title"));
		ui.setHeaderTitle(AccountingUtil.getString("GLHomePageSearchAllGLApprovalPane.title"));
		return ui;
	}
}
