/*
 * Builds the pro forma home page. The first tab's first group holds the add link, a captioned
 * entry and four pro forma searches. Its second group holds a packing-box caption and three box
 * searches. A separate reports tab holds the not-closed search and the batch close entry.
 */
package bb.gui.ware.invoice;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JPanel;

/**
 * This class is the home page of pro forma management.
 * 
 */
public class InvoiceHomePage extends BaseHomePage {

    public InvoiceHomePage() {
        super(2);
        
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        
        group.addSearchPane(new InvoiceHomePageAddPFPane());
        
        // Called with a null pane and only a caption; the packing-box group below uses the same
        // call before its searches.
        group.addSearchPane(null,WareHouseUtil.getString("InvoiceActionManager.ProformaShipper"));
        
        JPanel pane = new InvoicePFHomePageLookupSearchPane();
        
        group.addSearchPane(pane);
        
        pane = new InvoicePFHomePageByPFSearchPane();
        
        group.addSearchPane(pane);
        
        pane = new InvoiceHomeByIDSearchPane();
        
        group.addSearchPane(pane);
        
        
        group.addSearchPane(new InvoiceHomePageSearchPane());
        
        
        // Moves to the second group of the same first tab.
        group =getTabPane(0).getGroupPane(1);
        
        group.addSearchPane(null,WareHouseUtil.getString("InvoiceHomePage.PackingBox"));
        
        pane = new InvoicePBHomePageLookupSearchPane();
        
        group.addSearchPane(pane);
        
        pane = new InvoicePBHomePageByPBSearchPane();
        
        group.addSearchPane(pane);
        
        pane = new InvoicePBHomePageAllPackingBoxesPane();
        
        group.addSearchPane(pane);
     
     /*-------------------------------------------------------
      * REPORTS
      * ------------------------------------------------------*/
        HomePageTabPane reportTab = new HomePageTabPane(1, 1);
        
        // The reports tab is filled first and attached afterwards by addTabPane, under its own
        // caption.
        group = reportTab.getGroupPane(0);
        
        group.addSearchPane(new InvoiceHomeSearchNotClosedPane());
        
        group.addSearchPane(new InvoiceHomeBatchClosePFPane());
        
        
        this.addTabPane(reportTab, WareHouseUtil.getString("InvoiceHomePage.Reports"));
       
        setTitle(WareHouseUtil.getString("InvoiceHomePage.Title"));

    }
}
