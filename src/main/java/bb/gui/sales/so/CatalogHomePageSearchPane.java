/*
 * Searches catalogs by ID and description from two text fields. It returns a paged CatalogListUI
 * whose count and page queries pass both values to the sales server.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class CatalogHomePageSearchPane extends HomePageDoubleRowSearchPane {

	public CatalogHomePageSearchPane() {
		super(SalesUtil.getString("CatalogHomePageSearchPane.CatalogID")+":", SalesUtil.getString("CatalogHomePageSearchPane.Description")+":", 
				new JTextField(),new JTextField(), SalesUtil.getString("CatalogHomePageSearchPane.2SearchCatalog"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Both texts are read once into final locals, so the anonymous list keeps querying with
		// the values present at search time.
		final String catalogID = ((JTextField)this.getComponentOne()).getText();
		final String description = ((JTextField)this.getComponentTwo()).getText();
		// Replaces the base class's zero count and null query with real server calls.
		CatalogListUI ui = new CatalogListUI(){

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getCatalogsCount(catalogID,description);
			}

			public Collection queryFromServer(int firstIndex, int maxLength)throws ServerActionException {
				return SalesServerActionManager.getInstance().findCatalogs(catalogID, description, firstIndex, maxLength);
			}};
		ui.setTitle(SalesUtil.getString("CatalogHomePageLookupPane.Catalog"));
		ui.setHeaderTitle(SalesUtil.getString("CatalogHomePageLookupPane.Catalog"));
		return ui;
	}
	

}
