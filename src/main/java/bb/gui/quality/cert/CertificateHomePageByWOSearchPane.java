/*
 * Provides a single-field home-page pane that searches part certificates by work order number and
 * opens the matches as a paged certificate list. The base pane passes the entered text to
 * getSearchResultUI, which captures it in an anonymous CertificateListUI. That list fetches pages
 * and the total count from the quality server for the text. Its quick search repeats both calls
 * with whatever text is typed into the list, titled from the same HeaderTitle key.
 */
package bb.gui.quality.cert;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CertificateHomePageByWOSearchPane extends HomePageSingleTextFieldSearchPane{
	public CertificateHomePageByWOSearchPane() {
		 super(QualityUtil.getString("CertificateHomePageByWOSearchPane.Super"), true);
	 }
	
	/**
	 * input is final so the anonymous list can capture it. Later page and count requests keep
	 * using it unchanged.
	 */
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		CertificateListUI ui = new CertificateListUI() {
			 public Collection queryFromServer(int startIndex, int maxCount) throws ServerActionException {
				// Fetches up to maxCount results from startIndex for this work order text, while
				// getTotalCount reports the total for the same text.
				return QualityServerActionManager.getInstance().findPartCertificatesByWo(input, startIndex, maxCount);
			}
			  
			public int getTotalCount() throws ServerActionException {
				return QualityServerActionManager.getInstance().getPartCertificatesCountByWo(input);
			}
			
			public Collection getDataOnQuickSearch(String searchText, int startRow, int maxCount) throws ServerActionException {
			    return QualityServerActionManager.getInstance().findPartCertificatesByWo(searchText, startRow, maxCount);
			} 
			     
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
			    return QualityServerActionManager.getInstance().getPartCertificatesCountByWo(searchText);
			}
			
			// Reuses the HeaderTitle key so quick-search results carry the same title form as the
			// original search.
			public  String getQuickSearchTitle(String searchText){
			    return QualityUtil.getString("CertificateHomePageByWOSearchPane.HeaderTitle", searchText);
			}
		};
		ui.setTitle(QualityUtil.getString("CertificateHomePageByWOSearchPane.Title"));
		ui.setHeaderTitle(QualityUtil.getString("CertificateHomePageByWOSearchPane.HeaderTitle", input));
		return ui;
	}
	
}
