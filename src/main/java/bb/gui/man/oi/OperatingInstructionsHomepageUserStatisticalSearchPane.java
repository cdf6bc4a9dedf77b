/*
 * Per-user OI statistics search over three rows: staff, OI type and responsibility.
 * getSearchResultUI builds an anonymous OperatingInstructionsUserStatisticalListUI. Its getters
 * read those rows by index and pass them to the server's statistical count and find calls. Its
 * header title reuses this pane's localized search label.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsTypeVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.type.OperatingInstructionsTypeComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class OperatingInstructionsHomepageUserStatisticalSearchPane extends HomePageMultiRowSearchPane {
    public OperatingInstructionsHomepageUserStatisticalSearchPane() {
        // Labels and components are paired by position, and getValue(0), (1) and (2) below depend
        // on the order staff, type, responsibility. The user picker here is built without the true
        // argument that the advanced search passes.
        super(new String[]{ManufacturingUtil.getString("OperatingInstructionsHomepageUserStatisticalSearchPane.Staff")

                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.OperatingInstructionType")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.Responsibility")

        }, new JComponent[]{new UserPickPane()

                ,new OperatingInstructionsTypeComboBox()
                ,new JTextField()

        }, ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.OperatingInstructionUserStatistical"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        OperatingInstructionsUserStatisticalListUI ui = new OperatingInstructionsUserStatisticalListUI() {
            private String getStaff() {
                return (String) getValue(0);
            }

            private String getType() {
                // The type row yields a VO rather than text; its getIi becomes a String such as
                // "5", or null when nothing is selected or getIi is null.
                OperatingInstructionsTypeVO vo = (OperatingInstructionsTypeVO) getValue(1);
                if(vo!=null && vo.getIi()!=null){
                    return ""+vo.getIi();
                }
                return null;
            }

            private String getResponsibility(){
                return (String)getValue(2);
            }
            public int getTotalCount() throws ServerActionException {

                // The count and the page query pass the same three values in the same order, so
                // the total agrees with the rows fetched.
                return ManServerActionManager.getInstance().getOperatingInstructionsUserStatisticalCount(getStaff(), getType(), getResponsibility());
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {

                return ManServerActionManager.getInstance().findOperatingInstructionsUserStatistical(getStaff(), getType(), getResponsibility(), firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle() {
                return ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.OperatingInstructionUserStatistical");
            }
        };


        return ui;
    }
}
