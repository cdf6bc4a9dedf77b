/*
 * Looks up one swap order approval by the employee id typed into a single text field and opens it
 * in a SwapOrderApprovalDetailUI window, or shows a no-data message.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderApprovalVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SwapOrderHomepageLookupSWOApprovalPane extends HomePageSingleTextFieldSearchPane {

	public SwapOrderHomepageLookupSWOApprovalPane() {
		super ( PurchasingUtil.getString ( "SwapOrderHomepageLookupSWOApprovalPane.2LookupSwapOrderApprovalbyEmployeeId" ), false );
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {

		// queryFromServer fetches the approval for the input, and its result is passed to
		// actionPerformed. Any result that is not a SwapOrderApprovalVO, including null, shows the
		// no-data message instead of a detail window.
		new AbstractDetailThread ( this ) {
			public void actionPerformed ( Object obj ) throws Exception {
				if ( obj instanceof SwapOrderApprovalVO ) {
					SwapOrderApprovalVO vo = (SwapOrderApprovalVO) obj;
					SwapOrderApprovalDetailUI ui = new SwapOrderApprovalDetailUI ();
					ui.setVO ( vo );
					ui.setVisible();

				} else {
					CommonUI.showNoData ( SwapOrderHomepageLookupSWOApprovalPane.this );
				}
			}

			public Object queryFromServer () throws ServerActionException {
				return PurchasingServerActionManager.getInstance ().getSwapOrderApprovalByEmployeeId(
						input );
			}
		}.execute ();
		// Returns null because the detail thread opens its own window.
		return null;
	}

}
