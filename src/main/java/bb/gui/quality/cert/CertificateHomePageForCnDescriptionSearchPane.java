/*
 * Offers a home-page pane that opens, without any user input, a paged list of all certificate
 * descriptions. getSearchResultUI builds an anonymous CertificateDescriptionListUI whose page
 * query and count ask the quality server for every description, with no filter. It then sets both
 * titles from one message key.
 */
package bb.gui.quality.cert;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class CertificateHomePageForCnDescriptionSearchPane extends HomePageBaseSearchPane{
	public CertificateHomePageForCnDescriptionSearchPane() {
		super(QualityUtil.getString("CertificateHomePageForCnDescriptionSearchPane.Super"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CertificateDescriptionListUI ui = new CertificateDescriptionListUI() {
			{
				// The instance initializer runs while the anonymous list is constructed, after its
				// superclass constructor. It removes the quick search pane because this list
				// overrides none of the quick-search methods.
				getOperationPane().deleteQuickSearchPane();
			}
			public Collection queryFromServer(int startIndex, int maxCount) throws ServerActionException {
				// Only paging arguments go to the server; getTotalCount must count the same
				// unfiltered set for the paging to agree.
				return  QualityServerActionManager.getInstance().findCertificateDescs( startIndex, maxCount);
			}
			  
			public int getTotalCount() throws ServerActionException {
				return QualityServerActionManager.getInstance().getAllCertificateDescsCount();
			}
		};
		ui.setTitle(QualityUtil.getString("CertificateDescriptionUI.CertificateDescription"));
		ui.setHeaderTitle(QualityUtil.getString("CertificateDescriptionUI.CertificateDescription"));
		return ui;
	}
}
