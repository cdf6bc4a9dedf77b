/*
 * Home page entry that opens an UploadDwfUI for adding one DWF drawing. It has no add-action pane.
 */
package bb.gui.eng.drawing;

import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

//Upload Drawing pane
public class DrawingHomePageUploadDwfPane extends HomePageAddPane
{

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new UploadDwfUI();
    }
    public AddActionPane getAddActionPane() {
        return null;
    }
    public String getAddUiTitle()
    {
        // The translated label is wrapped in HTML so that Swing renders the title in blue.
        return "<html><font color=blue>" + EngineeringUtil.getString("DrawingHomePage.2AddDrawing") + "</font></html>";
    }

}
