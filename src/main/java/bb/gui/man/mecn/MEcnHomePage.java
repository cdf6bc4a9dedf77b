/*
 * Builds the MECN home page: one group pane on the first tab receives, in order, the add pane, a
 * labeled entry, a combined lookup and number search, then the part, open and due search panes.
 */
package bb.gui.man.mecn;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class MEcnHomePage extends BaseHomePage
{
	public MEcnHomePage()
	{
		super(1);
		
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);			
		group.addSearchPane(new MEcnHomePageAddMecnPane());
		// Passes no pane here, only localized label text for the MECN group.
		group.addSearchPane(null, EngineeringUtil.getString("MEcnHomePage.MECNGroup"));		
		
		// The lookup and by-number panes are added to one MulHomePage in that order, so the group
		// receives them through a single addSearchPane call.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		JPanel pane = new MEcnHomePageLookupPane();
		lookUpAndSearchPane.add(pane);
		pane = new MEcnHomePageByEcnSearchPane();
		lookUpAndSearchPane.add(pane);
		group.addSearchPane(lookUpAndSearchPane);
			
		pane = new MEcnHomePageByPartSearchPane();		
		group.addSearchPane(pane);
		pane = new MEcnHomePageOpenSearchPane();	
		group.addSearchPane(pane);
		pane = new MEcnHomePageDueSearchPane();	
		group.addSearchPane(pane);

		setTitle(EngineeringUtil.getString("MEcnHomePage.Title"));
	}

}
