/*
 * Builds the drawing home page from search panes. The first tab holds one group for DWF drawings
 * and one for DWG drawings. Each group has a header, a single-upload pane, a batch-upload pane,
 * and drawing and log search panes. A reports tab holds the mismatched part-drawing search, and a
 * control tab holds the DWG and DWF setting panes.
 */
package bb.gui.eng.drawing;

import bb.gui.base.BaseHomePage;
import bb.gui.company.DwfSettingSearchPane;
import bb.gui.company.DwgSettingSearchPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class DrawingHomePage extends BaseHomePage {
    public DrawingHomePage() {
        super(2);
        // First tab, first group: the DWF single-upload pane is passed to setAddPane before it is
        // added to the group.
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(null, EngineeringUtil.getString("DrawingHomePage.DwfDrawing"));
        HomePageBaseSearchPane uploadDwfDrawingPane = new DrawingHomePageUploadDwfPane();
        setAddPane(uploadDwfDrawingPane);
        group.addSearchPane(uploadDwfDrawingPane);

        group.addSearchPane(new DrawingHomePageBatchUploadDwfPane());
        group.addSearchPane(null, EngineeringUtil
                .getString("DrawingHomePage.2SearchDWF"));
        group.addSearchPane(new DwfHomePageSearchPane());
        
        group.addSearchPane(null, EngineeringUtil.getString("DrawingHomePage.2SearchDWFLog"));
        group.addSearchPane(new DwfHomePageLogSearchPane());
        

        // Second group of the first tab, laid out the same way for DWG. Its upload pane is also
        // passed to setAddPane.
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, EngineeringUtil
                .getString("DrawingHomePage.DwgDrawing"));
        HomePageBaseSearchPane uploadDrawingPane = new DrawingHomePageUploadDwgPane();
        setAddPane(uploadDrawingPane);
        group.addSearchPane(uploadDrawingPane);

        group.addSearchPane(new DrawingHomePageBatchUploadDwgPane());
        group.addSearchPane(null, EngineeringUtil
                .getString("DrawingHomePage.2SearchDWG"));
        group.addSearchPane(new DwgHomePageSearchPane());

        group.addSearchPane(null, EngineeringUtil.getString("DrawingHomePage.2SearchDWGLog"));
        group.addSearchPane(new DwgHomePageLogSearchPane());
        
        // The reports and control tabs are each built with one group pane before being added with
        // their titles.
        HomePageTabPane secondTabPane = new HomePageTabPane(1, 1);
        group = secondTabPane.getGroupPane(0);
        group.addSearchPane(new SearchMistachPartDrawingPane(), EngineeringUtil.getString("SearchMistachPartDrawingPane.2SearchMismatchPartDrawing"));
        addTabPane(secondTabPane,EngineeringUtil
                .getString("PartHomePage.Reports"));
        
        HomePageTabPane controlTab = new HomePageTabPane(1,1);
        group = controlTab.getGroupPane(0);
        group.addSearchPane(new DwgSettingSearchPane());
        group.addSearchPane(new DwfSettingSearchPane());
        addTabPane(controlTab, EngineeringUtil.getString("DrawingHomePage.Control"));

        setTitle(EngineeringUtil.getString("DrawingHomePage.Title"));
    }
}
