/*
 * Lays out a read-only grid of a custom employee's personal, education, work and position fields,
 * each shown as a label with a display field to its right, and fills them from a value object. The
 * constructor places every component once in a TableLayoutEx grid of four label/field column
 * pairs. setVO only rewrites texts, so it can be called again to show another employee. Dates are
 * turned into text through ClientUtil.getDateLocalString, the department shows only its name, and
 * the gender code is mapped to one of two fixed labels.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomEmployeeDetailUIGeneralPane extends JPanel {

    /**
     * Each display field holds one value-object property: setVO writes its text, and the
     * constructor decides where it sits in the grid.
     */
    private JTextField txtId = new DisplayTextField();

    private JTextField txtUnit = new DisplayTextField();

    private JTextField txtDepartment = new DisplayTextField();

    private JTextField txtName = new DisplayTextField();

    private JTextField txtCardId = new DisplayTextField();

    private JTextField txtBirthDate = new DisplayTextField();

    private JTextField txtNativePlace = new DisplayTextField();

    private JTextField txtPolityVisage = new DisplayTextField();

    private JTextField txtEducation = new DisplayTextField();

    private JTextField txtDegree = new DisplayTextField();

    private JTextField txtSpecialty = new DisplayTextField();

    private JTextField txtGraduateSchool = new DisplayTextField();

    private JTextField txtGraduateDate = new DisplayTextField();

    private JTextField txtEnterSchool = new DisplayTextField();

    private JTextField txtEnglishAbility = new DisplayTextField();

    private JTextField txtSpecialTitle = new DisplayTextField();

    private JTextField txtSpecialWork = new DisplayTextField();

    private JTextField txtWorkType = new DisplayTextField();

    private JTextField txtWorkTypeAfter = new DisplayTextField();

    private JTextField txtWorkTime = new DisplayTextField();

    private JTextField txtToCompanyTime = new DisplayTextField();

    private JTextField txtToPositionTime = new DisplayTextField();

    private JTextField txtOriginalPosition = new DisplayTextField();

    private JTextField txtPosition = new DisplayTextField();

    private JTextField txtCurrentPosition = new DisplayTextField();

    private JTextField txtPositionLevel = new DisplayTextField();

    private JTextField txtCurrentPositionLevel = new DisplayTextField();

    private JTextField txtSource = new DisplayTextField();

    private JTextField txtTransferDate = new DisplayTextField();

    private JTextField txtComments = new DisplayTextField();

    private JTextField txtWorkComments = new DisplayTextField();

    private JTextField txtTrainComments = new DisplayTextField();

    private JTextField txtGender = new DisplayTextField();

    /**
     * The job id uses a CustomJobCategoryBrowserPane instead of a plain display field; setVO gives
     * it the raw job id as its text.
     */
    private CustomJobCategoryBrowserPane txtJobId = new CustomJobCategoryBrowserPane();

    private TableLayoutEx layout;

    public CustomEmployeeDetailUIGeneralPane() {
        // LD1 and LD2 are the two size values fed to the layout, named only so the row and column
        // arrays below stay short.
        final double LD1 = -2;
        final double LD2 = -1;

        // Ten rows, all sized LD1; the code below fills rows 0 to 8.
        double[] row = {LD1, LD1, LD1, LD1, LD1, LD1, LD1, LD1, LD1, LD1};
        // The eight columns alternate LD1 and LD2. Labels go in even columns 0, 2, 4 and 6, and
        // each label's field goes in the odd column to its right, giving four label/field pairs
        // across the panel.
        double[] col = {LD1, LD2, LD1, LD2, LD1, LD2, LD1, LD2};
        // TableLayoutEx takes the column sizes first and the row sizes second, so swapping the two
        // arrays would transpose the grid.
        layout = new TableLayoutEx(col, row, 5, 5);

        setLayout(layout);
        setBorder(ClientUtil.createGeneralTitleBorder());

        // Constraint strings read "column,row": "0,0" is the first label in the top row and "1,0"
        // is its field. The first pair of columns holds Id down to PolityVisage in rows 0 to 7.
        this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Id")),
                "0,0");
        this.add(txtId, "1,0");
        this.add(
                new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Name")),
                "0,1");
        this.add(txtName, "1,1");
        this.add(
                new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Gender")),
                "0,2");
        this.add(txtGender, "1,2");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.Department")), "0,3");
        this.add(txtDepartment, "1,3");
        this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.CardId")),
                "0,4");
        this.add(txtCardId, "1,4");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.BirthDate")), "0,5");
        this.add(txtBirthDate, "1,5");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.NativePlace")), "0,6");
        this.add(txtNativePlace, "1,6");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.PolityVisage")), "0,7");
        this.add(txtPolityVisage, "1,7");
        // The second pair, columns 2 and 3, holds Education down to SpecialTitle in rows 0 to 7.
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.Education")), "2,0");
        this.add(txtEducation, "3,0");
        this.add(
                new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Degree")),
                "2,1");
        this.add(txtDegree, "3,1");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.Specialty")), "2,2");
        this.add(txtSpecialty, "3,2");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.GraduateSchool")), "2,3");
        this.add(txtGraduateSchool, "3,3");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.GraduateDate")), "2,4");
        this.add(txtGraduateDate, "3,4");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.EnterSchool")), "2,5");
        this.add(txtEnterSchool, "3,5");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.EnglishAbility")), "2,6");
        this.add(txtEnglishAbility, "3,6");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.SpecialTitle")), "2,7");
        this.add(txtSpecialTitle, "3,7");
        // The third pair, columns 4 and 5, holds SpecialWork down to Position in rows 0 to 7.
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.SpecialWork")), "4,0");
        this.add(txtSpecialWork, "5,0");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.WorkType")), "4,1");
        this.add(txtWorkType, "5,1");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.WorkTypeAfter")), "4,2");
        this.add(txtWorkTypeAfter, "5,2");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.WorkTime")), "4,3");
        this.add(txtWorkTime, "5,3");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.ToCompanyTime")), "4,4");
        this.add(txtToCompanyTime, "5,4");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.ToPositionTime")), "4,5");
        this.add(txtToPositionTime, "5,5");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.OriginalPosition")), "4,6");
        this.add(txtOriginalPosition, "5,6");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.Position")), "4,7");
        this.add(txtPosition, "5,7");
        // The fourth pair, columns 6 and 7, fills only rows 0 to 6 and ends with the job id in row
        // 6, so row 7 of this pair stays empty.
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.CurrentPosition")), "6,0");
        this.add(txtCurrentPosition, "7,0");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.PositionLevel")), "6,1");
        this.add(txtPositionLevel, "7,1");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.CurrentPositionLevel")), "6,2");
        this.add(txtCurrentPositionLevel, "7,2");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.Source")), "6,3");
        this.add(txtSource, "7,3");
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.TransferDate")), "6,4");
        this.add(txtTransferDate, "7,4");
        this.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.Unit")), "6,5");
        this.add(txtUnit, "7,5");

        this.add(
                new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.JobID")),
                "6,6");
        this.add(txtJobId, "7,6");
        // The comments label sits alone in column 0 of row 8, below the first label column.
        this.add(new JLabel(HumanResourceUtil
                .getString("CustomEmployeeDetailUIGeneralPane.Comments")), "0,8");
        // The four-part constraint names column 1, row 8 and column 7, row 8, so the comments
        // field spans from the first field column to the last one across that row.
        this.add(txtComments, "1,8,7,8");

    }

    /**
     * Copies each property into its field in place and adds or removes no component. A null vo
     * changes nothing, so the previous employee stays displayed.
     */
    public void setVO(CustomEmployeeVO vo) {
        if (vo != null) {
            txtId.setText(vo.getId());
            txtUnit.setText(vo.getUnit());
            // A missing department shows an empty string instead of failing on getName().
            txtDepartment.setText(vo.getCustomDepartment() == null ? "" : vo.getCustomDepartment()
                    .getName());
            txtName.setText(vo.getName());
            txtCardId.setText(vo.getCardId());
            // Each date property goes through ClientUtil.getDateLocalString before display, so
            // that method decides both the date format and the text shown for a missing date.
            txtBirthDate.setText(ClientUtil.getDateLocalString(vo.getBirthDate()));
            txtNativePlace.setText(vo.getNativePlace());
            txtPolityVisage.setText(vo.getPolityVisage());
            txtEducation.setText(vo.getEducation());
            txtDegree.setText(vo.getDegree());
            txtSpecialty.setText(vo.getSpecialty());
            txtGraduateSchool.setText(vo.getGraduateSchool());
            txtGraduateDate.setText(ClientUtil.getDateLocalString(vo.getGraduateDate()));
            txtEnterSchool.setText(ClientUtil.getDateLocalString(vo.getEnterSchool()));
            txtEnglishAbility.setText(vo.getEnglishAbility());
            txtSpecialTitle.setText(vo.getSpecialTitle());
            txtSpecialWork.setText(vo.getSpecialWork());
            txtWorkType.setText(vo.getWorkType());
            txtWorkTypeAfter.setText(vo.getWorkTypeAfter());
            txtWorkTime.setText(ClientUtil.getDateLocalString(vo.getWorkTime()));
            txtToCompanyTime.setText(ClientUtil.getDateLocalString(vo.getToCompanyTime()));
            txtToPositionTime.setText(ClientUtil.getDateLocalString(vo.getToPositionTime()));
            txtOriginalPosition.setText(vo.getOriginalPosition());
            txtPosition.setText(vo.getPosition());
            txtCurrentPosition.setText(vo.getCurrentPosition());
            txtPositionLevel.setText(vo.getPositionLevel());
            txtCurrentPositionLevel.setText(vo.getCurrentPositionLevel());
            txtSource.setText(vo.getSource());
            txtTransferDate.setText(ClientUtil.getDateLocalString(vo.getTransferDate()));
            txtComments.setText(vo.getComments());
            txtWorkComments.setText(vo.getWorkComments());
            txtTrainComments.setText(vo.getTrainComments());
            // Only "F" gets the first label; any other code, including an empty or null one, gets
            // the second.
            txtGender.setText("F".equals(vo.getGender()) ? "\u5973" : "\u7537");
            txtJobId.setText(vo.getJobId());
        }
    }
}
