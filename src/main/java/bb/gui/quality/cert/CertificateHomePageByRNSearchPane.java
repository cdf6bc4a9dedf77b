/*
 * Provides a single-field home-page pane that searches part certificates by the receiver number
 * field and opens the results as a paged certificate list. The base pane calls getSearchResultUI
 * with the entered text. The anonymous CertificateListUI pages through the server results for that
 * text, and its quick search runs the same find and count calls with new text. The window, header
 * and quick-search titles all come from the same Super key used for the pane's label.
 */
package bb.gui.quality.cert;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CertificateHomePageByRNSearchPane extends HomePageSingleTextFieldSearchPane{
	public CertificateHomePageByRNSearchPane() {
		super(QualityUtil.getString("CertificateHomePageByRNSearchPane.Super"), true);
	}
	
	  /**
	   * input is final so the anonymous list can capture it. Paging and counting always use the
	   * text entered when the search ran.
	   */
	  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		CertificateListUI ui = new CertificateListUI() {
			  // startIndex and maxCount select one page of matches; getTotalCount answers with the
			  // count for the same input.
			  public Collection queryFromServer(int startIndex, int maxCount) throws ServerActionException {
				   return QualityServerActionManager.getInstance().findPartCertificatesByRn(input, startIndex, maxCount);
			  }
			  
			  public int getTotalCount() throws ServerActionException {
					return QualityServerActionManager.getInstance().getPartCertificatesCountByRn(input);
				}
			    
			 public Collection getDataOnQuickSearch(String searchText, int startRow, int maxCount) throws ServerActionException {
				    return QualityServerActionManager.getInstance().findPartCertificatesByRn(searchText, startRow, maxCount);
				}
				    
			 public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				     return QualityServerActionManager.getInstance().getPartCertificatesCountByRn(searchText);
				}      

			public String getQuickSearchTitle(String searchText) {
				 // Passes the search text as the argument to the Super message, the same form used
				 // for the header title below.
				 return QualityUtil.getString("CertificateHomePageByRNSearchPane.Super", searchText);	
			}
		};
		
		ui.setTitle(QualityUtil.getString("CertificateHomePageByRNSearchPane.Super"));
		ui.setHeaderTitle(QualityUtil.getString("CertificateHomePageByRNSearchPane.Super", input));
		return ui;
	}
}
