/*
 * Home-page search box with two text fields, catalog ID and part number. getSearchResultUI reads
 * both once and returns a paged part catalog list whose page queries and total count go to the
 * server with those two values.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class SGPartCatalogSearchHomePage extends HomePageDoubleRowSearchPane {

	public SGPartCatalogSearchHomePage() {
		super(
				SalesUtil.getString("CatalogHomePageSearchPane.CatalogID")
						+ ":", SalesUtil
						.getString("CatalogHomePageSearchPane.PartNumber"),
				new JTextField(), new JTextField(), SalesUtil
						.getString("CatalogHomePageSearchPane.2SearchSalesCatalogByPN"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The texts are captured once as finals, so every later page uses the values present when
		// the search ran, even if the fields are edited afterwards.
		final String id = ((JTextField) getComponentOne()).getText();
		final String pn = ((JTextField) getComponentTwo()).getText();
		PartCatalogListUI ui = new PartCatalogListUI() {
			@Override
			public Collection queryFromServer(int firstResult, int maxResult) {
				try {
					return SalesServerActionManager.getInstance()
							.findSGPartCatalogResults(id, pn, firstResult,
									maxResult);
				} catch (ServerActionException e) {
					// A failed page query is reported to the user and yields null instead of
					// throwing, whereas getTotalCount lets its ServerActionException propagate.
					ClientUtil.showException(e);
					return null;
				}
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.getSGPartCatalogResultsCount(id, pn);
			}
		};
		ui.setTitle(SalesUtil
				.getString("SGPartCatalogSearchHomePage.SGPartCatalog"));
		ui.setHeaderTitle(SalesUtil
				.getString("SGPartCatalogSearchHomePage.SGPartCatalog"));
		return ui;
	}
}
