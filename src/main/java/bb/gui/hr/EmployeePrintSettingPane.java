/*
 * Builds the print-options panel for one employee record, which is either an EmployeeCardVO or, in
 * every other case, treated as an EmployeeHomeVO. The constructor stores the owning panel and the
 * record, and init fills the ID field from the record. For non-card records, init hides the
 * home-information, training-record, work, education and training rows. Callers then read the
 * checkbox states, the selected locale and the file name. checkInputAndGetData sets the inherited
 * data field to the record to print, reusing the passed record when the ID matches and otherwise
 * fetching it by ID from the HR server.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.common.EmployeeHomeVO;
import bb.common.VO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class EmployeePrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout(30, 20);
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JSeparator jSeparator1 = new JSeparator();
    JSeparator jSeparator2 = new JSeparator();
    JLabel jLabel3 = new JLabel();
    JCheckBox cbHomeInfo = new JCheckBox();
    JCheckBox cbWorkExperience = new JCheckBox();
    JLabel lbWorkExperience = new JLabel(HumanResourceUtil.getString("EmployeeUITrainingRecordPane.WorkExperience"));
    JCheckBox cbEducationExperience = new JCheckBox();
    JLabel lbEducationExperience = new JLabel(HumanResourceUtil.getString("EmployeeUITrainingRecordPane.EducationExperience"));
    JCheckBox cbTraining = new JCheckBox();
    JLabel lbTraining = new JLabel(HumanResourceUtil.getString("EmployeeUITrainingRecordPane.Training"));
    JLabel jLabel4 = new JLabel();
    JCheckBox cbTrainingRecord = new JCheckBox();
    JPanel parent = null;
    JLabel jLabel5 = new JLabel();
    VO vo = null;
    JLabel lbLanguage = new JLabel();
    JLabel lbExpenseStatementNumber = new JLabel();
    JTextField txtemployeeNO = new DisplayTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    /**
     * Exceptions thrown while building the layout are shown to the user rather than propagated, so
     * a pane is still returned; only in that case is the language box set to the client locale
     * here.
     */
    public EmployeePrintSettingPane(JPanel parent, boolean showTrain,VO vo) {
        this.parent = parent;
        this.vo = vo;
        try {
            init(showTrain);
        } catch (Exception e) {
            ClientUtil.showException(e);
            txtLanguage.setSelectedLocal(ClientContext.getLocale());
        }
    }

    private void init(boolean showTrain) {
        jLabel1.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.Items"));
        this.setLayout(layout);
        jLabel5.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.EmployeeID"));
        jLabel2.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.Selection"));
        lbLanguage.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.Language"));
        jLabel3.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.HomeInformation"));
        jLabel4.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.TrainingRecord"));
        cbHomeInfo.setText("");
        cbTrainingRecord.setText("");
        // Any record that is not an EmployeeCardVO is cast to EmployeeHomeVO. Another type would
        // throw ClassCastException, which the constructor catches and shows.
        if(vo instanceof EmployeeCardVO){
            txtemployeeNO.setText(((EmployeeCardVO)vo).getId());
        }else{
            txtemployeeNO.setText(((EmployeeHomeVO)vo).getId());
            jLabel3.setVisible(false);
            cbHomeInfo.setVisible(false);
            jLabel4.setVisible(false);
            cbTrainingRecord.setVisible(false);
            lbWorkExperience.setVisible(false);
            cbWorkExperience.setVisible(false);
            lbEducationExperience.setVisible(false);
            cbEducationExperience.setVisible(false);
            lbTraining.setVisible(false);
            cbTraining.setVisible(false);
        }
        // Hidden components are still added, so both record kinds add the same components in the
        // same order.
        this.add(jLabel1, null);
        this.add(jLabel2, null);
        this.add(jSeparator1, null);
        this.add(jSeparator2, null);
        this.add(jLabel5);
        this.add(txtemployeeNO);
        this.add(lbLanguage);
        this.add(txtLanguage);
        this.add(jLabel3, null);
        this.add(cbHomeInfo, null);
        this.add(jLabel4, null);
        this.add(cbTrainingRecord, null);
        this.add(lbWorkExperience, null);
        this.add(cbWorkExperience, null);
        this.add(lbEducationExperience, null);
        this.add(cbEducationExperience, null);
        this.add(lbTraining, null);
        this.add(cbTraining, null);
    }

    public boolean isHomeInfoPrinted(){
        return cbHomeInfo.isSelected();
    }

    public boolean isTrainingRecordPrinted(){
        return cbTrainingRecord.isSelected();
    }

    /**
     * Returns the employee ID as the field currently shows it.
     */
    public String getPrintFileName(){
        return txtemployeeNO.getText();
    }

    /**
     * Trimming first keeps surrounding spaces in the field from breaking the ID comparison below.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        boolean isEmployeeCard=vo instanceof EmployeeCardVO ;
        String id = isEmployeeCard
                ? ((EmployeeCardVO)vo).getId()
                : ((EmployeeHomeVO)vo).getId();

        // The match ignores case: for a record with ID "E01" and a field showing "e01", the passed
        // record is reused without a server call.
        if(id.equalsIgnoreCase(txtemployeeNO.getText())) {
            data = vo;
            return true;
        } else {
            // The lookup follows the record kind: cards are fetched by ID and home records by
            // primary key, both from the field text.
            if(isEmployeeCard)data =HRServerActionManager.getInstance().getEmployeeCardById(txtemployeeNO.getText());
            else data =HRServerActionManager.getInstance().getEmployeeHomeByPk(txtemployeeNO.getText());
            // A null result means no record exists for that ID. The message is built as the
            // localized prefix, the ID and the localized suffix, and the method then falls through
            // to return false.
            if (data != null) {
                return true;
            } else {
                CommonUI.showMessage(this, HumanResourceUtil.getString("EmployeePrintSettingPane.ID")
                        + txtemployeeNO.getText()
                        + HumanResourceUtil.getString("EmployeePrintSettingPane.doesnotexist"));
            }
        }

        return false;
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle(){
        return HumanResourceUtil.getString("EmployeePrintSettingPane.EmployeePrint");
    }
}
