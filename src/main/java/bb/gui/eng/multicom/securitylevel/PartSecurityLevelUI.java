/*
 * Builds a detail tab that shows one part security level in a PartSecurityGeneralPane, built with
 * argument 0, above a button bar with help, refresh, edit, add and close. setVO fills the pane.
 * The edit and add buttons open new tabs through PartSecurityLevelActionManger, and the edit tab
 * is keyed by the level id of the VO the pane holds at that moment.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PartSecurityLevelUI extends ClientUI implements DetailUI {
    private PartSecurityGeneralPane pane = new PartSecurityGeneralPane(0);
    private ButtonPane button = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
    public PartSecurityLevelUI() {
        setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.PartSecurity"));
        JPanel mainPane = new JPanel();
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        setLayout(new BorderLayout());
        mainPane.add(pane, BorderLayout.CENTER);
        add(mainPane, BorderLayout.CENTER);
        add(button, BorderLayout.SOUTH);
        button.setBorder(null);
        //加入面板的留边
        setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        initAction();
    }

    /**
     * Only the update and add buttons get listeners here. The edit listener reads pane.getVO() at
     * click time, so it opens whichever level was last set, and it passes this UI as the first
     * argument.
     */
    private void initAction() {
        button.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(
                        PartSecurityLevelActionManger.creatEditUI(PartSecurityLevelUI.this, pane.getVO().getLevelId()));
            }
        });
        button.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(PartSecurityLevelActionManger.creatAddUI());
            }
        });
    }

    public void setVO(PartSecurityLevelVO vo) {
        pane.setVO(vo);
    }

    /**
     * The lookup key is the typed text, returned unchanged.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * The key argument is not used. The level is read again from the server using the level id of
     * the VO now in the pane, so it depends on setVO having been called.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        return EngServerActionManager.getInstance().getPartSecurityLevelByPk(pane.getVO().getLevelId());
    }

}
