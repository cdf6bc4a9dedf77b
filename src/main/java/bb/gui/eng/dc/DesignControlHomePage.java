/*
 * Builds the design-control home page from two tabs. The first tab holds an add button and the
 * search panes; the second is a report tab listing open and past-due design controls. Each pane is
 * added to group 0 of its tab in the order shown, after a caption label.
 */
package bb.gui.eng.dc;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class DesignControlHomePage extends BaseHomePage {

	/**
	 * 构造函数
	 */
	public DesignControlHomePage() {
		super(1);

		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new DesignControlHomePageAddEDCPane());

		// Add Label
		group.addSearchPane(null, EngineeringUtil.getString("DesignControlHomePage.DesignControl"));

		// The exact lookup and the partial design-control-number search share one MulHomePage and
		// are added to the group as a single entry.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		JPanel pane = new DesignControlHomePageLookupSearchPane();
		lookUpAndSearchPane.add(pane);
		pane = new DesignControlHomePageByEDCSearchPane();
		lookUpAndSearchPane.add(pane);
		group.addSearchPane(lookUpAndSearchPane);

		pane = new DesignControlHomePageByPNSearchPane();
		group.addSearchPane(pane);
		pane = new DesignControlHomePageByProjectEngineerSearchPane();
		group.addSearchPane(pane);

		// Report类型的TabPane
		HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
		group = reportTabPane.getGroupPane(0);

		// Add Label
		group.addSearchPane(null, EngineeringUtil.getString("DesignControlHomePage.ReportGroup"));

		pane = new DesignControlHomePageOpenSearchPane();
		group.addSearchPane(pane);

		pane = new DesignControlHomePageDueSearchPane();
		group.addSearchPane(pane);

		// The report tab is attached only after its group is filled, under the Reports caption.
		addTabPane(reportTabPane, EngineeringUtil.getString("DesignControlHomePage.Reports"));
		setTitle(EngineeringUtil.getString("DesignControlHomePage.Title"));
	}

}
