/*
 * Displays one custom employee in a window, with a grid of general fields on top and tabs for the
 * work-experience and training tables. Each tab has its own comment line below its table. setVO
 * fills every part from one value object and keeps that object for the update button, for
 * reloading and for printing, so it must be called before any of those are used. The update button
 * opens the edit wizard for the kept employee's id, and the add button opens a new add dialog.
 * Printing supplies a template generator, a settings pane and the kept value object as its only
 * print item.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class CustomEmployeeDetailUI extends ClientUI implements DetailUI, PrintableDetailUI {

    CustomEmployeeDetailUIGeneralPane generalPane = new CustomEmployeeDetailUIGeneralPane();

    JTabbedPane tablePane = new JTabbedPane();

    CustomEmployeeWorkExperienceTable workExperienceTable = new CustomEmployeeWorkExperienceTable();

    CustomEmployeeTrainTable trainTable = new CustomEmployeeTrainTable();

    /**
     * Stays null until setVO receives a non-null employee; the update action, retrieveVO with a
     * null key and getTemplatePrintData all read it.
     */
    CustomEmployeeVO vo = null;

    ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

    JTextField txtWorkExpericence = new DisplayTextField();

    JTextField txtTrain = new DisplayTextField();

    /**
     * Builds the whole component tree once: the padded borderPane holds the general pane and the
     * tabs in the centre, and the button row sits at the bottom.
     */
    public CustomEmployeeDetailUI() {
        final JPanel mainPane = new JPanel(new BorderLayout());
        setLayout(new BorderLayout());
        JPanel borderPane = new JPanel(new BorderLayout());
        borderPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        borderPane.add(mainPane);

        add(borderPane);
        add(buttonPane, BorderLayout.SOUTH);

        mainPane.add(generalPane, BorderLayout.NORTH);
        mainPane.add(tablePane);

        // Each tab stacks a scrolling table above a south row that holds a label on the left and a
        // comment field filling the rest; the training tab repeats this layout.
        JPanel workExperiencePane = new JPanel(new BorderLayout());
        workExperiencePane.add(new JScrollPane(workExperienceTable));
        JPanel workExperienceSouthPane = new JPanel(new BorderLayout());
        workExperiencePane.add(workExperienceSouthPane, BorderLayout.SOUTH);
        workExperienceSouthPane.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.WorkComments")),
                BorderLayout.WEST);
        workExperienceSouthPane.add(txtWorkExpericence);

        tablePane.addTab(HumanResourceUtil.getString("CustomEmployeeDetailUI.WorkExperience"),
                workExperiencePane);

        JPanel workTrainPane = new JPanel(new BorderLayout());
        workTrainPane.add(new JScrollPane(trainTable));
        JPanel workTrainSouthPane = new JPanel(new BorderLayout());
        workTrainPane.add(workTrainSouthPane, BorderLayout.SOUTH);
        workTrainSouthPane.add(
                new JLabel(HumanResourceUtil
                        .getString("CustomEmployeeDetailUIGeneralPane.TrainComments")),
                BorderLayout.WEST);
        workTrainSouthPane.add(txtTrain);

        tablePane.addTab(HumanResourceUtil.getString("CustomEmployeeDetailUI.TrainRecord"),
                workTrainPane);
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI updateUI = CustomEmployeeActionManager.createUpdateUI(
                        CustomEmployeeDetailUI.this, vo.getId());
                // null when loading the employee failed; the error was already shown
                if (updateUI != null) {
                    updateUI.setVisible();
                }
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI addUI = AddUI.createAddDialog(new AddCustomEmployeePane(),
                        AddCustomEmployeePane.getTitle());
                addUI.setVisible();
            }
        });
        ClientUtil.setupWindow(this);
    }

    /**
     * A null vo is ignored, leaving whatever was shown before; otherwise the title, the grid, both
     * tables and both comment lines are all refreshed from the same object.
     */
    public void setVO(CustomEmployeeVO vo) {
        if (vo != null) {
            this.vo = vo;
            setTitle(vo.getId() + " " + GeneralUtil.getString("General.Properties"));
            generalPane.setVO(vo);
            workExperienceTable.installTableData(vo.getEmployeeWorkExperience());
            trainTable.installTableData(vo.getEmployeeTrain());
            txtTrain.setText(vo.getTrainComments());
            txtWorkExpericence.setText(vo.getWorkComments());
        }
    }

    /**
     * Lookup keys are plain id strings, so the string given is used unchanged as the primary key.
     */
    public Object getLookUpPK(String lookUpPKStr) {
        return lookUpPKStr;
    }

    /**
     * A null key falls back to the id of the employee currently shown, which requires an earlier
     * setVO call.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        if (pk == null) {
            pk = vo.getId();
        }
        return HRServerActionManager.getInstance().getCustomEmployeeByPk(pk.toString());
    }

    public TemplateGenerator getConcretGenerator() {
        return new CustomEmployeePrintGenerator(this);
    }

    public PrintSettingPane getConcretSettingPane() {
        return new DefaultPrintSettingPane(this, true, true);
    }

    /**
     * Printing gets a one-element array holding the kept employee.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] {vo};
    }
}
