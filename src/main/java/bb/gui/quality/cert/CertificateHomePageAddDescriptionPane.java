/*
 * Home-page add entry for certificate descriptions, returning a new CertificateDescriptionAddPane
 * per call and its localized dialog title; the button label is inherited from the base class.
 */
package bb.gui.quality.cert;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class CertificateHomePageAddDescriptionPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new CertificateDescriptionAddPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("CertificateHomePage.2AddCertificateDescription");
    }
}
