/*
 * Defines the search form for the work-order on-demand report: six labelled inputs covering work
 * order number, project, part number, part type, part source and a check box for including
 * reference documents. The order of these inputs matters, because WOOnDemandReportListUI reads the
 * values back by position, 0 through 5. getSearchResultUI supplies that list UI to show the
 * results.
 */
package bb.gui.pur.mrp;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class WOOnDemandReportHomePagePane extends HomePageMultiRowSearchPane{
  
    public WOOnDemandReportHomePagePane() {
        // The labels and components are paired by index; inserting or reordering an entry shifts
        // the getValue indices used by WOOnDemandReportListUI.
        super( new String[]{
         PurchasingUtil.getString("WOOnDemandReportHomePagePane.WONumber"),
         PurchasingUtil.getString("POStatisticsHomePageSearchByConditionsPane.Project"),
         PurchasingUtil.getString("WOOnDemandReportHomePagePane.PartNumber"),
         PurchasingUtil.getString("WOOnDemandReportHomePagePane.PartType"),
         PurchasingUtil.getString("WOOnDemandReportHomePagePane.PartFrom"),
         PurchasingUtil.getString("WOOnDemandReportHomePagePane.IncludeRefDoc")},
        new JComponent[]{
        new JTextField(ClientUtil.getSearchPrefixWithYear("W")),
        new JTextField(),
        new PartNumberBrowsePane(),
        new PartTypeWithAllComboBox(),
        new PartFromComboBox(),
        new JCheckBox("", false)},
        PurchasingUtil.getString("MrpHomePage.WOOnDemandReport"));
        
    }

    /**
     * Returns a new, separate list UI on each call.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new WOOnDemandReportListUI();
    }
}
