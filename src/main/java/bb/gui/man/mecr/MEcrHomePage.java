/*
 * Builds the manufacturer change request home page with one tab. Its first group holds, in the
 * order added: the add button, a section label, a lookup pane and a number search pane sharing one
 * slot, and a part search. These are followed by a second label with the open and due report
 * panes. Each pane runs its own server query when used.
 */
package bb.gui.man.mecr;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class MEcrHomePage extends BaseHomePage {
	
	
	public MEcrHomePage(){
		super(1);
		
		// Each addSearchPane call appends to this first group, so the order of the calls below is
		// the order the panes are added.
		HomePageGroupPane group = null;
		
		group = getTabPane(0).getGroupPane( 0 );
		
		group.addSearchPane(new MEcrHomePageAddMEcrPane());
		
		group.addSearchPane( null,  EngineeringUtil.getString("MEcrHomePage.MEcrGroup") );
		
		// Wraps the lookup and number search panes so the group receives them as a single entry.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		
		JPanel pane = new MEcrHomepageLookupPane();
		lookUpAndSearchPane.add( pane );
		
		pane = new MEcrHomePageByEcrSearchPane();
		lookUpAndSearchPane.add( pane );
		
		group.addSearchPane( lookUpAndSearchPane );

		pane = new MEcrHomepageByPartSearchPane();
		group.addSearchPane( pane );

		group.addSearchPane( null,  EngineeringUtil.getString("MEcrHomePage.ReportsGroup") );
		
		pane = new MEcrHomepageOpenSearchPane();
		group.addSearchPane( pane );

		pane = new MEcrHomepageDueSearchPane();
		group.addSearchPane( pane );
		
		setTitle(EngineeringUtil.getString("MEcrHomePage.Title"));
	}

}
