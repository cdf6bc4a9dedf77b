/*
 * Assembles the certificate home page. The first tab, supplied by the base class, gets an
 * add-certificate entry and seven search panes split over its two group panes. A second tab built
 * here holds the description add pane and a description search pane. That second tab only appears
 * because it is passed to addTabPane with its localized title.
 */
package bb.gui.quality.cert;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class CertificateHomePage extends BaseHomePage {
    public CertificateHomePage() {
        super(2);

        // Group 0 receives, in this call order, the add pane, a call with a null pane and a
        // localized string, then the CN, PN and description searches.
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // find by ...
        group.addSearchPane(new CertificateHomePageAddCertificatePane());
        group.addSearchPane(null, QualityUtil.getString("AddCertificateUI.Certificates"));
        JPanel pane = new CertificateHomePageByCNSearchPane();//by cn
        group.addSearchPane(pane);
        pane = new CertificateHomePageByPNSearchPane();//by pn
        group.addSearchPane(pane);
        pane = new CertificateHomePageByDescriptionSearchPane();//by description
        group.addSearchPane(pane);

        //add more groupPane
        group = getTabPane(0).getGroupPane(1);
        pane = new CertificateHomePageByWOSearchPane();
        group.addSearchPane(pane);
        pane = new CertificateHomePageByPOSearchPane();
        group.addSearchPane(pane);
        pane = new CertificateHomePageByRNSearchPane();
        group.addSearchPane(pane);
        pane = new CertificateHomePageByRefSearchPane();
        group.addSearchPane(pane);

        //add the second tab pane
        HomePageTabPane secondTabPane = new HomePageTabPane(1, 1);
        group = secondTabPane.getGroupPane(0);
        group.addSearchPane(null, QualityUtil.getString("CertificateHomePage.CertificateDescription"));
        group.addSearchPane(new CertificateHomePageAddDescriptionPane());
        group.addSearchPane(new CertificateHomePageForCnDescriptionSearchPane());
        addTabPane(secondTabPane, QualityUtil.getString("CertificateHomePage.Control"));
        setTitle(QualityUtil.getString("CertificateHomePage.Title"));
    }
}
