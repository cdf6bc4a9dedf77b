/*
 * Home-page add pane that builds a new POSurveyReportAddPane on each request and takes its title
 * from that pane's static getTitle.
 */
package bb.gui.quality.ir;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class IrHomePageAddPOSurveyReportPane extends HomePageAddPane {

    @Override
    public AddActionPane getAddActionPane() {
        return new POSurveyReportAddPane();
    }

    @Override
    public String getAddUiTitle() {
        return POSurveyReportAddPane.getTitle();
    }

}
