/*
 * Supplies a home-page add entry that opens a new GLApprovalAddPane. The window title and the
 * button text both come from the same localized key, so they always read alike.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class GLHomePageAddGLApprovalPane extends HomePageAddPane {
    @Override
    public AddActionPane getAddActionPane() {
        return new GLApprovalAddPane();
    }

    @Override
    public String getAddUiTitle() {
        return AccountingUtil.getString("GLHomePageAddGLApprovalPane.AddGLApproval");
    }

    @Override
    public String getButtonText() {
        return AccountingUtil.getString("GLHomePageAddGLApprovalPane.AddGLApproval");
    }
}
