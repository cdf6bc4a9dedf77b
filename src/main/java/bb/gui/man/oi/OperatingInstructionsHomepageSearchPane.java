/*
 * Advanced OI search with nine labelled input rows whose values feed the server's general OI count
 * and find calls. getSearchResultUI wraps them in an anonymous OperatingInstructionsListUI. Its
 * private getters read each row by index and turn it into a String, and both paged calls pass the
 * same nine values. Rows are read each time the count or page query runs, not when the UI is
 * created.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsTypeVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.type.OperatingInstructionsTypeComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class OperatingInstructionsHomepageSearchPane extends HomePageMultiRowSearchPane {
    public OperatingInstructionsHomepageSearchPane() {
        // Labels and components are paired by position, and the getValue indices 0 to 8 below rely
        // on that order: the type combo is row 2, the user picker row 6 and the status combo row
        // 8. The status combo offers ALL followed by seven status names, and whichever is selected
        // is sent as the status.
        super(new String[]{ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.OperatingInstruction")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.WO")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.OperatingInstructionType")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.Responsibility")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.Project")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.Serial")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.Staff")
                ,ManufacturingUtil.getString("InspectionReportHomepageSearchPane.InspectionReportNumber")
                ,ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.Status")
        }, new JComponent[]{new JTextField()
                ,new JTextField()
                ,new OperatingInstructionsTypeComboBox()
                ,new JTextField()
                ,new JTextField()
                ,new JTextField()
                ,new UserPickPane(true)
                ,new JTextField()
                ,new GeneralStatusComboBox(new String[]{"ALL","OPEN","PAUSE","FINISHED","REQUESTINSPECTION","FINISHINSPECTION","CLOSED","CANCELLED"})

        }, ManufacturingUtil.getString("OperatingInstructionsHomepageSearchPane.SearchOperatingInstruction"));
    }
    public ClientUI getSearchResultUI() throws ServerActionException {
        OperatingInstructionsListUI ui = new OperatingInstructionsListUI(){
            private String getOiNumber(){return (String)getValue(0);}
            private String getWoAndItemNumber(){
                return (String)getValue(1);
            }
            private String getType(){
                // Row 2 holds an OperatingInstructionsTypeVO, not text. Its getIi is turned into a
                // String, so getIi 5 gives "5", and null is returned when nothing is selected or
                // getIi is null.
                OperatingInstructionsTypeVO vo = (OperatingInstructionsTypeVO)getValue(2);
                if(vo!=null && vo.getIi()!=null){
                    return ""+vo.getIi();
                }
                return null;
            }
            private String getResponsibility(){return (String)getValue(3);};
            private String getProject(){return (String)getValue(4);};
            private String getSerial(){return (String)getValue(5);};
            // Row 6 is a UserPickPane, yet its value is cast to String like the text field rows.
            private String getStaff(){return (String)getValue(6);};
            private String getIrNumber(){return (String)getValue(7);};
            private String getStatus(){return (String)getValue(8);};

            public int getTotalCount() throws ServerActionException {
                // The server takes status before the inspection report number, the reverse of
                // their row order (8 then 7). queryFromServer must keep the identical argument
                // order so the total and the pages use the same filters.
                return ManServerActionManager.getInstance().getOperatingInstructionsCount(getOiNumber(), getWoAndItemNumber(), getType(),getResponsibility(),getProject(),getSerial(),getStaff(),getStatus(), getIrNumber());
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {

                return ManServerActionManager.getInstance().findOperatingInstructions(getOiNumber(), getWoAndItemNumber(), getType(),getResponsibility(),getProject(),getSerial(),getStaff(),getStatus(), getIrNumber(), firstIndex, maxLength);
            }
        };

        return ui;
    }
}
