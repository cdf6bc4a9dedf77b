/*
 * Home-page search box that uses the chosen drawing type to open either its read-only settings
 * view or, when none exist yet, the add form.
 */
package bb.gui.company;

import bb.common.DwfUploadSettingsVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

/**
 * Home Page 使用的DWF Setting 查询Panel
 */
public class DwfSettingSearchPane extends HomePageSingleRowSearchPane {

    public DwfSettingSearchPane() {
        super(new DrawingTypeComboBox(), CompanySettingsUtil.getString("CompanySettingHomePage.DwfSettings"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
    	// Concatenating with "" turns a null selection into the text "null", which is then used as
    	// the lookup key.
    	String drawingType = ""+((DrawingTypeComboBox)getComponent()).getSelectedItem();
    	DwfUploadSettingsVO vo	= CompanySettingServerActionManager.getInstance().getDwfUploadSettingsVO(drawingType);
    	// No stored settings: opens the add form with only the drawing type filled in.
    	if(vo==null){
    		vo = new DwfUploadSettingsVO();
    		vo.setDrawingType(drawingType);
            DwfServerSettingsEditUI ui = new DwfServerSettingsEditUI(true);
            ui.setVO(vo);
            return ui;
    	}else{
	        DwfServerSettingUI ui = new DwfServerSettingUI();
	        ui.setVO(vo);
	        return ui;
    	}
    }
}
