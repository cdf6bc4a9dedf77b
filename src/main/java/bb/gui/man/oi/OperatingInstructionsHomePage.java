/*
 * Builds the operating instructions home page as two tabs of search panes. The constructor fills
 * the two groups of the first tab. One group gets an add pane, a lookup, an advanced search and a
 * user statistics search. The other gets the fixed status lists. It then builds a control tab
 * whose two groups hold setup sections for types, manuals, output file types, inspect standards
 * and inspect methods, plus a principal pane. Each add pane is an anonymous HomePageBaseSearchPane
 * whose getSearchResultUI delegates to the matching action manager's createAddUI, and each is also
 * handed to setAddPane.
 */
package bb.gui.man.oi;

import bb.gui.ServerActionException;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.file.OperatingOutputFileTypeActionManager;
import bb.gui.man.oi.file.OperatingOutputFileTypeHomepageSearchPane;
import bb.gui.man.oi.manual.OperatingInstructionsManualActionManager;
import bb.gui.man.oi.manual.OperatingInstructionsManualHomepageSearchPane;
import bb.gui.man.oi.method.InspectionReportInspectMethodActionManager;
import bb.gui.man.oi.method.InspectionReportInspectMethodHomepageSearchPane;
import bb.gui.man.oi.std.OperatingInstructionsInspectStandardActionManager;
import bb.gui.man.oi.std.OperatingInstructionsInspectStandardHomepageSearchPane;
import bb.gui.man.oi.type.OperatingInstructionsTypeActionManager;
import bb.gui.man.oi.type.OperatingInstructionsTypeHomepageSearchPane;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

/**
 * Home page for operating instructions (OI): search and list panes on the first tab,
 * setup of OI types, manuals, output file types, inspect standards and inspect methods on the control tab.
 */
public class OperatingInstructionsHomePage extends BaseHomePage {

    public OperatingInstructionsHomePage() {
        super(1,2);
        // Group 0 of tab 0 collects the entry points for creating, looking up and searching OI;
        // group 1 of the same tab is used further down for the status lists.
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        //new
        HomePageBaseSearchPane addOIPane = new HomePageBaseSearchPane("<html><font color=blue>"+ManufacturingUtil.getString("OperatingInstructionsActionManager.AddOperatingInstruction")){
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                // createAddUI runs inside getSearchResultUI, so no add form is built while this
                // constructor runs, only when the pane's result UI is requested.
                return OperatingInstructionsActionManager.createAddUI();
            }
        };
        // The same pane is both registered through setAddPane and added to the group; setAddPane
        // is called again for each of the five add panes on the control tab below.
        setAddPane(addOIPane);
        group.addSearchPane(addOIPane);

        group.addSearchPane(new OperatingInstructionsHomepageLookUpPane());

        //advance
        group.addSearchPane(new OperatingInstructionsHomepageSearchPane());

        group.addSearchPane(new OperatingInstructionsHomepageUserStatisticalSearchPane());

        //list
        group = getTabPane(0).getGroupPane(1);
        // Each status list pane runs its own count and page query against the server, so they need
        // no input fields.
        group.addSearchPane(new OperatingInstructionsHomepageNotApprovedPane());
        group.addSearchPane(new OperatingInstructionsHomepageOpenPane());
        group.addSearchPane(new OperatingInstructionsHomepagePausedPane());
        group.addSearchPane(new OperatingInstructionsHomepageRequestInspectionPane());
        // No other group is fetched after this, so the pane added next also lands in group 1,
        // after the status lists.
        group.addSearchPane(new OperatingInstructionsHomepageCanClosePane());

        //my
        group.addSearchPane(new OperatingInstructionsAllMyOpenOPHomepageSearchPane());



        HomePageTabPane controlTab;
        // The control tab is a separate HomePageTabPane built with its own 1,2 arguments; it only
        // becomes part of the page through addTabPane at the end.
        controlTab = new HomePageTabPane(1, 2);

        group = controlTab.getGroupPane(0);
        HomePageBaseSearchPane addTypePane = new HomePageBaseSearchPane("<html><font color=blue>"+ManufacturingUtil.getString("OperatingInstructionsTypeActionManager.AddOperatingInstructionsType")+"</html>"){
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                return OperatingInstructionsTypeActionManager.createAddUI();
            }
        };
        setAddPane(addTypePane);
        // Each setup section starts with a call that passes a null pane and a localized section
        // label, followed by the section's add pane and its search pane; the same three steps
        // repeat for every section below.
        group.addSearchPane(null, ManufacturingUtil.getString("OperatingInstructionsHomePage.OperatingInstructionsType"));
        group.addSearchPane(addTypePane);
        group.addSearchPane(new OperatingInstructionsTypeHomepageSearchPane());

        HomePageBaseSearchPane addManualPane = new HomePageBaseSearchPane("<html><font color=blue>"+ManufacturingUtil.getString("OperatingInstructionsManualActionManager.AddOperatingInstructionsManual")+"</html>"){
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                return OperatingInstructionsManualActionManager.createAddUI();
            }
        };
        setAddPane(addManualPane);
        group.addSearchPane(null, ManufacturingUtil.getString("OperatingInstructionsHomePage.OperatingInstructionsManual"));
        group.addSearchPane(addManualPane);
        group.addSearchPane(new OperatingInstructionsManualHomepageSearchPane());

        HomePageBaseSearchPane addFileTypePane = new HomePageBaseSearchPane("<html><font color=blue>"+ManufacturingUtil.getString("OperatingOutputFileTypeActionManager.AddOperatingOutputFileType")+"</html>"){
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                return OperatingOutputFileTypeActionManager.createAddUI();
            }
        };
        setAddPane(addFileTypePane);
        group.addSearchPane(null, ManufacturingUtil.getString("OperatingInstructionsHomePage.OperatingOutputFileType"));
        group.addSearchPane(addFileTypePane);
        group.addSearchPane(new OperatingOutputFileTypeHomepageSearchPane());


        // Group 1 of the control tab carries the inspect standard and inspect method sections and
        // the principal pane.
        group = controlTab.getGroupPane(1);
        HomePageBaseSearchPane addStandardPane = new HomePageBaseSearchPane("<html><font color=blue>"+ManufacturingUtil.getString("OperatingInstructionsInspectStandardActionManager.AddOperatingInstructionsInspectStandard")+"</html>"){
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                return OperatingInstructionsInspectStandardActionManager.createAddUI();
            }
        };
        setAddPane(addStandardPane);
        group.addSearchPane(null, ManufacturingUtil.getString("OperatingInstructionsHomePage.OperatingInstructionsInspectStandard"));
        group.addSearchPane(addStandardPane);
        group.addSearchPane(new OperatingInstructionsInspectStandardHomepageSearchPane());

        HomePageBaseSearchPane addMethodPane = new HomePageBaseSearchPane("<html><font color=blue>"+ManufacturingUtil.getString("InspectionReportInspectMethodActionManager.AddInspectionReportInspectMethod")+"</html>"){
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                return InspectionReportInspectMethodActionManager.createAddUI();
            }
        };
        setAddPane(addMethodPane);
        group.addSearchPane(null, ManufacturingUtil.getString("OperatingInstructionsHomePage.InspectionReportInspectMethod"));
        group.addSearchPane(addMethodPane);
        group.addSearchPane(new InspectionReportInspectMethodHomepageSearchPane());


        // The principal pane comes last in group 1, without a label entry or add pane of its own.
        group.addSearchPane(new OperatingInstructionsPrincipalPane());



        // The control tab is attached only after all its groups are filled, under the localized
        // Control label.
        addTabPane(controlTab, ManufacturingUtil.getString("OperatingInstructionsHomePage.Control"));
        setTitle(ManufacturingUtil.getString("OperatingInstructionsHomePage.OperatingInstruction"));
    }
}
