/*
 * Base list screen for purchase-order survey reports, filling in the three hooks that the generic
 * list UI asks for. It names POSurveyReportVO as the listed value class, hands action handling to
 * a POSurveyReportActionManager bound to this screen, and builds the result table. The class stays
 * abstract, so a subclass must still supply whatever else AbstractListUI requires.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.SRRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class POSurveyReportListUI extends AbstractListUI {
    
    @Override
    protected Class getVOClass() {
        return POSurveyReportVO.class;
    }
    
    @Override
    protected AbstractActionManager createActionManager() {
        return new POSurveyReportActionManager(this);
    }

    /**
     * Builds a HyperElementTable with one column per report property, in the order shown; the
     * survey-report, purchase-order and vendor-ID columns get their own cell renderers.
     */
    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Every column key is "bb2." followed by a report property name, for example
        // "bb2.srNumber"; each key is paired with a localized header from QualityUtil.
        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "srNumber", QualityUtil.getString("POSurveyReportListUI.SrNumber"), false, new SRRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "purchaseOrderNumber", QualityUtil.getString("POSurveyReportListUI.PurchaseOrderNumber"), false, new PoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "contractNumber", QualityUtil.getString("POSurveyReportListUI.ContractNumber"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "projectName", QualityUtil.getString("POSurveyReportListUI.ProjectName"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorSalesOrder", QualityUtil.getString("POSurveyReportListUI.VendorSalesOrder"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId", QualityUtil.getString("POSurveyReportListUI.VendorId"), false, new VendorRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorName", QualityUtil.getString("POSurveyReportListUI.VendorName"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "engAcceptEmployee", QualityUtil.getString("POSurveyReportListUI.EngAcceptEmployee"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "qaAcceptEmployee", QualityUtil.getString("POSurveyReportListUI.QaAcceptEmployee"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "poAcceptEmployee", QualityUtil.getString("POSurveyReportListUI.PoAcceptEmployee"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "wareAcceptEmployee", QualityUtil.getString("POSurveyReportListUI.WareAcceptEmployee"), false));
        // The comments column is the only one created with the extra fourth true argument.
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", QualityUtil.getString("POSurveyReportListUI.Comments"), false, true));
        table.registerElementClassAttributes(attributes);
        // Called only after all column attributes have been registered on the table.
        table.initExtendColumn();
        return table;
    }
    
}
