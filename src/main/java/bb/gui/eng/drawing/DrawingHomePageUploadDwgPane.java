/*
 * Home page entry that opens an UploadDwgUI for adding one DWG drawing. It has no add-action pane.
 */
package bb.gui.eng.drawing;

import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class DrawingHomePageUploadDwgPane extends HomePageAddPane {

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new UploadDwgUI();
    }

    public AddActionPane getAddActionPane() {
        return null;
    }

    public String getAddUiTitle() {
        // The translated label is wrapped in HTML so that Swing renders the title in blue.
        return "<html><font color=blue>"
                + EngineeringUtil.getString("DrawingHomePage.2AddDWGDrawing")
                + "</font></html>";
    }

}
