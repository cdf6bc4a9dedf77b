/*
 * Home-page add entry for certificates, supplying a new AddCertificatePane, the localized dialog
 * title and the localized button label.
 */
package bb.gui.quality.cert;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class CertificateHomePageAddCertificatePane extends HomePageAddPane {

    /**
     * A new pane is created on each call, so no input carries over between dialogs.
     */
    public AddActionPane getAddActionPane() {
        return new AddCertificatePane();
    }

    public String getAddUiTitle() {
        return (QualityUtil.getString("AddCertificateUI.Title"));
    }

    public String getButtonText() {
        return QualityUtil.getString("AddCertificateUI.2AddCertificate");
    }
}
