/*
 * Builds the label module's home page. The first tab holds the label-making search panes, a
 * label-template tab holds the add and search panes, and a print tab holds the part-label print
 * pane.
 */
package bb.gui.ware.label;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.label.print.PrintPartLabelHomepagePane;

/**
 * @about label module's menu pages
 */
public class LabelHomePage extends BaseHomePage{
	
	/**
	 * constructor
	 */
	public LabelHomePage(){
		super(2);
		// Group 0 of the first tab holds part labels, and group 1 holds shipping and OEM labels.
		// Each pane is preceded by an addSearchPane call with a null pane and a localized title.
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		//make part labels//make shipping labels//make oem part labels
		group.addSearchPane(null,
				WareHouseUtil.getString("LabelHomePage.MakePartLabels"));
		group.addSearchPane(new LabelHomePageMakePartLabels());
		
		group = getTabPane(0).getGroupPane(1);
		group.addSearchPane(null,
				WareHouseUtil.getString("LabelHomePage.MakeShippingLabels"));
		group.addSearchPane(new LabelHomePageMakeShippingLabels());
		
		group.addSearchPane(null,
				WareHouseUtil.getString("LabelHomePage.MakeOEMPartLabels"));
		group.addSearchPane(new LabelHomePageMakeOEMPartLabels());
		//label template//print label
		HomePageTabPane settingTab = new HomePageTabPane(1, 1);
		settingTab.getGroupPane(0).addSearchPane(new LabelTemplateHomePageAddPane());
		settingTab.getGroupPane(0).addSearchPane(new LabelTemplateSearchPane());
		this.addTabPane(settingTab, WareHouseUtil.getString("LabelHomePage.LabelTemplate"));
		
		//print label
		HomePageTabPane printTab = new HomePageTabPane(1, 1);
		printTab.getGroupPane(0).addSearchPane(new PrintPartLabelHomepagePane());
		this.addTabPane(printTab, WareHouseUtil.getString("LabelHomePage.PrintLabel"));
		
		this.setTitle(WareHouseUtil.getString("LabelHomePage.Title"));
	}
}
