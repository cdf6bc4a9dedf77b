/*
 * Home-page lookup box that opens one RRMA by its identifier. A background detail thread fetches
 * the record, then either shows a not-found message or opens an RRMADetailUI filled with the
 * result.
 */
package bb.gui.sales.rrma;

import bb.common.RequestForRMAVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Date;

public class RrmaHomePageLookupRRMAPane extends
		HomePageSingleTextFieldSearchPane {

	public RrmaHomePageLookupRRMAPane() {
		super(SalesUtil
				.getString("CrtvHomePageLookupCustomerReturnToVendorPane.2LookupCustomerReturnToVendor"),
				false);
		// The field is prefilled with "RRMA" plus characters 2 and 3 of the current year string,
		// which are its last two digits when the string has four.
		getTextField().setText(
				"RRMA"
						+ ClientUtil.getYearLocalString(new Date()).substring(
								2, 4));
	}

	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		new AbstractDetailThread(this) {
			public Object queryFromServer() throws ServerActionException {
				return SalesServerActionManager.getInstance().getRRMAById(input);
			}

			public void actionPerformed(Object o) throws Exception {
				RequestForRMAVO vo = (RequestForRMAVO) o;
				if (vo == null) {
					ClientUtil
							.showMessage(
									RrmaHomePageLookupRRMAPane.this,
									SalesUtil
											.getString("CrtvHomePageLookupCRTVPane.CrtvIDDoesNotExist"));
					return;
				}

				// 跳到RRMA详细信息界面
				RRMADetailUI ui = new RRMADetailUI();
				ui.setVO(vo);
				ui.setVisible();

			}
		}.execute();
		
		// The method returns null because the thread above opens the detail window itself once the
		// fetch finishes.
		return null;
	}
}
