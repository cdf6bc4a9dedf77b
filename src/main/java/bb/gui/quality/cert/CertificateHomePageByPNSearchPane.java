/*
 * Builds a home-page pane that searches part certificates by part number and part type, and turns
 * each search into a paged certificate list. getSearchResultUI reads the two input components from
 * the double-row base pane once. It passes those values to an anonymous CertificateListUI, whose
 * full query and count call the quality server with them. That list's quick search uses the same
 * two server calls but sends an empty string as the type, and builds its title from the same
 * message key.
 */
package bb.gui.quality.cert;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class CertificateHomePageByPNSearchPane extends HomePageDoubleRowSearchPane{
	public CertificateHomePageByPNSearchPane() {
		// The order matters: two labels, a plain text field for the part number, a part-type combo
		// box, then the button text. getSearchResultUI casts the components back to exactly these
		// types.
		super(QualityUtil.getString("CertificateHomePageByPNSearchPane.Part"), QualityUtil.getString("CertificateHomePageByPNSearchPane.Type"), new JTextField(), new PartTypeWithAllComboBox(), QualityUtil.getString("CertificateHomePageByPNSearchPane.2SearchbyPN"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Trimmed so leading or trailing spaces in the field reach neither the server query nor
		// the header title.
		final String pn = ((JTextField)getComponentOne()).getText().trim();
		// pn and type are final so the anonymous list can capture them, and every page request and
		// count reuse these same values.
		final String type = ((PartTypeWithAllComboBox)getComponentTwo()).getSelectedItem().toString();
		CertificateListUI ui = new CertificateListUI() {
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return QualityServerActionManager.getInstance().getPartCertificatesCountByPn(searchText, "");
			}
		
			public Collection getDataOnQuickSearch(String searchText, int startRow, int maxCount) throws ServerActionException {
				return QualityServerActionManager.getInstance().findPartCertificatesByPn(searchText, "", startRow, maxCount);
			}
			
		    public String getQuickSearchTitle(String searchText){
		    	return QualityUtil.getString("CertificateHomePageByPNSearchPane.HeaderTitle", new String[]{searchText, ""});
		    }
			  
			public Collection queryFromServer(int startIndex, int maxCount) throws ServerActionException {
				return QualityServerActionManager.getInstance().findPartCertificatesByPn(pn, type, startIndex, maxCount);
			}
			public int  getTotalCount() throws ServerActionException {
				return QualityServerActionManager.getInstance().getPartCertificatesCountByPn(pn, type);
			}
		};
		ui.setTitle(QualityUtil.getString("CertificateHomePageByPNSearchPane.Title"));
		// Fills the header key's two placeholders with part number and type. The quick search
		// title uses the same key with an empty second value.
		ui.setHeaderTitle(QualityUtil.getString("CertificateHomePageByPNSearchPane.HeaderTitle", new String[]{pn, type}));
		
		return ui;
	}
}
