/*
 * Assembles the material home page from its search panes. The first group of the first tab gets
 * the add-material pane and a "Material" titled section. That section holds the lookup,
 * search-by-part, search-by-BOM and where-used panes. The second group gets a "Material Report"
 * section with the report search pane.
 */
package bb.gui.eng.material;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class MaterialHomePage extends BaseHomePage {

    public MaterialHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new MaterialHomePageAddMaterialPane());
        group.addSearchPane(null, EngineeringUtil.getString("MaterialHomePage.Material"));
        JPanel pane = new MaterialHomePageLookupPane();
        group.addSearchPane(pane);
        pane = new MaterialHomeByPartSearchPane();
        group.addSearchPane(pane);
        pane = new MaterialHomeByBomSearchPane();
        group.addSearchPane(pane);

        group.addSearchPane(new MaterialHomePageWhereUsedPane());

        // The reused group variable now points at the second group of the same tab.
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, EngineeringUtil.getString("MaterialHomePage.MaterialReport"));
        pane = new MaterialHomeSearchReportPane();
        group.addSearchPane(pane);

        this.setTitle(EngineeringUtil.getString("MaterialHomePage.Title"));
    }
}
