/*
 * Supplies the control tab's entry for adding an NCR approval review, which opens a new
 * NcrReviewAddPane under a localized title.
 */
package bb.gui.quality.ncr;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class NcrHomePageAddReviewPane extends HomePageAddPane {

    public NcrHomePageAddReviewPane() {
    }

    public AddActionPane getAddActionPane() {
        return new NcrReviewAddPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("NcrHomePageAddReviewPane.AddNcrApprovalTitle");
    }

    /**
     * The html prefix makes Swing render the label as HTML, so the text shows in blue.
     */
    public String getButtonText() {
        return "<html><font color=blue>" +QualityUtil.getString("NcrHomePageAddReviewPane.AddNcrApproval")+ "</font></html>";
    }
}
