/*
 * Builds a one-tab home page from the CustomSearch.xml resource. It parses the resource into
 * models and adds one search pane per model to the first group of the first tab. A read error is
 * shown, and the page is left without those panes.
 */
package bb.gui.company.customsearch;

import bb.gui.ClientUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class CustomSearchHomePage extends BaseHomePage {

	public CustomSearchHomePage() {
		super(1);
		try {
			// The resource is resolved relative to HomePageCustomSearchPane's package, not this
			// class's.
			InputStream is = HomePageCustomSearchPane.class.getResource(
					"CustomSearch.xml").openStream();
			ArrayList<CustomSearchModel> models = CustomSearchUtil
					.createCustomSearchModelsFromXml(is);
			Iterator<CustomSearchModel> it = models.iterator();
            // Every model's pane is added to this single group, in the order the XML yields them.
            HomePageGroupPane group = getTabPane(0).getGroupPane(0);
			while (it.hasNext()) {
				CustomSearchModel model = it.next();
				HomePageCustomSearchPane pane = new HomePageCustomSearchPane(
						model);
				group.addSearchPane(pane);
			}
		} catch (IOException e) {
			ClientUtil.showException(e);
		}
	}
}
