/*
 * Wraps a PartSecurityGeneralPane, built with argument 1, as an update step that is filled from
 * the given VO and checked in beforeLeave.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWPartSecurityLevelPane extends UpdateStepPane {
    private PartSecurityGeneralPane pane = new PartSecurityGeneralPane(1);

    public UWPartSecurityLevelPane(PartSecurityLevelVO vo) {
        super();
        setLayout(new BorderLayout());
        add(pane, BorderLayout.CENTER);
        pane.setVO(vo);
    }

    /**
     * Trims the window's text fields first. Returns false when ClientUtil.isNullString flags the
     * level id field, which it receives with its localized label and this pane as parent; returns
     * true otherwise.
     */
    @Override
    public boolean beforeLeave() {
        pane.getVO();
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(CompanySettingsUtil.getString("AddSecurityLevelUI.LevelId"),
                pane.txtLevelId, this)) {
            return false;
        }
        return true;
    }

}
