/*
 * Builds the quality-side home page for vendor addresses. The first group of the first tab gets an
 * address-book note and five vendor search panes. The second group gets a heading and an
 * expiring-document search, and then the page title is set. getTopNoteString picks the note text
 * from a company setting.
 */
package bb.gui.quality.qa;

import bb.common.Constant;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressHomePageAllSearchExpireDateDoc;
import bb.gui.addr.cv.CVAddressHomePageAllSearchPane;
import bb.gui.addr.cv.CVAddressHomePageByIDSearchPane;
import bb.gui.addr.cv.CVAddressHomePageByNameSearchPane;
import bb.gui.addr.cv.CVAddressHomePageLookupSearchPane;
import bb.gui.addr.cv.VendorHomePageSearchPane;
import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class CVAddressQAHomePage extends BaseHomePage{

    public CVAddressQAHomePage(){
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // This entry carries only text and no pane, so it heads the group with the address-book
        // label.
        group.addSearchPane(null,getTopNoteString());
        group.addSearchPane(new CVAddressHomePageLookupSearchPane(true, Constant.CVAddressType.VENDOR));
        group.addSearchPane(new CVAddressHomePageByIDSearchPane(true, Constant.CVAddressType.VENDOR));
        group.addSearchPane(new CVAddressHomePageByNameSearchPane(true, Constant.CVAddressType.VENDOR));
        group.addSearchPane(new VendorHomePageSearchPane(true));
        group.addSearchPane(new CVAddressHomePageAllSearchPane(true, Constant.CVAddressType.VENDOR));
        
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, AddressUtil.getString("CVAddressHomePage.SearchAllExpireDateDocTitle"));
        group.addSearchPane(new CVAddressHomePageAllSearchExpireDateDoc());
        setTitle(QualityUtil.getString("CVAddressQAHomePage.Title"));
    }
    

    /**
     * Uses the vendor address book label when the company setting keeps vendor addresses separate,
     * and otherwise the shared address book label.
     */
    private String getTopNoteString(){
        if (CompanySettingsUtil.isSeparateCVAddress(this))
            return AddressUtil.getString("CVAddressHomePage.VendorAddressBook");
        else
            return AddressUtil.getString("CVAddressHomePage.CVAddressBook");
    }
    
}
