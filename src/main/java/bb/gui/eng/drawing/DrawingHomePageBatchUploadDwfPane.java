/*
 * Home page entry that opens a BatchUploadDwfUI. It has no add-action pane and is titled with the
 * batch-upload manufacturing drawing label.
 */
package bb.gui.eng.drawing;

import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class DrawingHomePageBatchUploadDwfPane extends HomePageAddPane {

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new BatchUploadDwfUI();
    }

    public AddActionPane getAddActionPane() {
        return null;
    }

    public String getAddUiTitle() {
        return EngineeringUtil.getString("BatchUploadDwgUI.BatchUploadMFGDrawing");
    }

}
