/*
 * Turns a drawing type chosen in a combo box into a settings screen. If the server has no settings
 * for that type, it returns an add-mode edit form prefilled with the type. Otherwise it returns
 * the read-only view of the stored settings.
 */
package bb.gui.company;

import bb.common.DwgUploadSettingsVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

public class DwgSettingSearchPane extends HomePageSingleRowSearchPane {

    public DwgSettingSearchPane() {
        super(new DrawingTypeComboBox(), CompanySettingsUtil.getString("CompanySettingHomePage.DwgSettings"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // String concatenation turns a null selection into the text "null" rather than throwing an
        // exception.
        String drawingType = "" + ((DrawingTypeComboBox) this.getComponent()).getSelectedItem();
        DwgUploadSettingsVO vo = CompanySettingServerActionManager.getInstance().getDwgUploadSettingsVO(drawingType);

        if (vo == null) {
            vo = new DwgUploadSettingsVO();
            vo.setDrawingType(drawingType);
            DwgServerSettingsEditUI ui = new DwgServerSettingsEditUI(true);
            ui.setVO(vo);
            return ui;
        } else {
            DwgServerSettingUI ui = new DwgServerSettingUI();
            ui.setVO(vo);
            return ui;
        }

    }
}
