/*
 * Read-only detail tab for one terms record. setVO fills the shared general pane. The edit button
 * hands the order type to TermsActionManager.showUpdateUI, and the add button opens a new add
 * dialog in a tab. The download button reuses the general pane's open-document button. retrieveVO
 * reloads the record from the server by the current order type.
 */
package bb.gui.company;

import bb.common.TermsConditionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TermsUI extends ClientUI implements DetailUI {
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
    JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Neither the order type nor the summary can be edited here.
     */
    TermsGeneralPane generalPane = new TermsGeneralPane(false, false);
    private TermsConditionVO vo = null;
    BB2UIButton btnDownload =new BB2UIButton( CompanySettingsUtil.getString("TermsAddPane.Download"));

    public TermsUI() {
        init();
        setTitle(CompanySettingsUtil.getString("TermsUI.TermDetail"));
        ClientUtil.setupWindow(TermsUI.this);
    }

    private void init() {
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(generalPane);

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Needs setVO to have stored a record first.
                TermsActionManager.showUpdateUI(TermsUI.this, TermsUI.this.vo.getOrderType());
            }
        });

        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = AddUI.createAddDialog(new TermsAddPane(), CompanySettingsUtil.getString("TermsAddPane.2AddTerms"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        btnDownload.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clicking the pane's button runs its open-file action on the record passed to
                // setVO.
                generalPane.btnLogo.doClick();
            }
        });
        btnDownload.setIcon(IconStore.DOWNLOAD_ICON);

        this.windowButtonPane.getLeftButtonPane().add(btnDownload);
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // The key argument is not used; the record is reloaded by the order type of the record
        // already shown.
        return CompanySettingServerActionManager.getInstance().getTermsConditionsByOrderType(vo.getOrderType());
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    public void setVO(TermsConditionVO vo) {
        // A null record is ignored, leaving the previous record and fields in place.
        if (vo != null) {
            this.vo = vo;
            generalPane.setVO(vo);
        }
    }
}
