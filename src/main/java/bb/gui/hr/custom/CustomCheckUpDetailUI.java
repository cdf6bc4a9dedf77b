/*
 * Shows one employee checkup record read-only in a grid of two label/value column pairs, with
 * help, edit, add and close buttons below it. setVO copies each field of a CustomCheckUpEmployeeVO
 * into a display field, formatting the date and the numeric values through ClientUtil. It also
 * keeps the record so the edit button and printing can use it. The edit button asks
 * CustomCheckUpActionManager for an update window keyed by the record's getIi value. The add
 * button opens a blank add dialog that does not depend on the shown record, while the lookup and
 * print-generator hooks return null.
 */
package bb.gui.hr.custom;

import bb.common.CustomCheckUpEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Implements DetailUI and PrintableDetailUI so it can be handled as a detail page and a printable
 * page, but only getTemplatePrintData returns real data.
 */
public class CustomCheckUpDetailUI extends ClientUI implements DetailUI, PrintableDetailUI{
    private JTextField txtId = new DisplayTextField();
    private JTextField txtName = new DisplayTextField();
    private JTextField txtCheckTime = new DisplayTextField();
    private JTextField txtAge = new DisplayTextField();
    private JTextField txtStature = new DisplayTextField();
    private JTextField txtBloodPressure = new DisplayTextField();
    private JTextField txtNudeSightLeft = new DisplayTextField();//裸眼视左
    private JTextField txtRectifySightLeft = new DisplayTextField();//校正视左
    private JTextField txtNudeSighRight = new DisplayTextField();//裸眼视右
    private JTextField txtRectifySightRight = new DisplayTextField();//校正视右
    private JTextField txtEarNoseTear = new DisplayTextField();//耳鼻喉
    private JTextField txtEcg = new DisplayTextField();//心电图
    private JTextField txtBUltrasonic = new DisplayTextField(); //B超
    private JTextField txtRis = new DisplayTextField();//影像检查
    private JTextField txtClinicaLab = new DisplayTextField();//检验检查
    /**
     * The comment is a multi-line area rather than a display field, so the constructor makes it
     * read-only itself and places it in the tall last row of the grid.
     */
    private JTextArea txtComment = new JTextArea(5,5);
    private JTextField txtRecorder = new DisplayTextField();

    /**
     * The names in this string decide which buttons exist; the edit and add buttons are taken from
     * it and wired in the constructor.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,edit,add|close");

    // -2.0 = preferred size, -1.0 = fill remaining space
    TableLayoutEx layout = new TableLayoutEx(
            new double[]{-2.0, -1.0,
                    -2.0, -1.0},
            new double[]{-2.0, -2.0,
                    -2.0, -2.0,
                    -2.0, -2.0,
                    -2.0, -2.0,
                    -1.0},
            5, 5 );
    /**
     * Stays null until setVO receives a non-null record; the edit button and getTemplatePrintData
     * both read it.
     */
    CustomCheckUpEmployeeVO vo = null;

    JPanel mainPane = new JPanel(layout);
    /**
     * Columns 0 and 1 hold rows 0 to 7, from id through corrected left sight. Columns 2 and 3 hold
     * the other eight fields, from uncorrected right sight through recorder. Row 8 holds the
     * comment.
     */
    public CustomCheckUpDetailUI() {
        setLayout(new BorderLayout());
        this.add(mainPane);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.setBorder(null);
        this.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Id")),"0,0");
        mainPane.add(txtId, "1,0");
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Name")), "0,1");
        mainPane.add(txtName, "1,1");
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.CheckTime")), "0,2");
        mainPane.add(txtCheckTime, "1,2");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Age")),"0,3");
        mainPane.add(txtAge, "1,3");
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Stature")), "0,4");
        mainPane.add(txtStature, "1,4");
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.BloodPressure")), "0,5");
        mainPane.add(txtBloodPressure, "1,5");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.NudeSightLeft")),"0,6");
        mainPane.add(txtNudeSightLeft, "1,6");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.RectifySightLeft")), "0,7");
        mainPane.add(txtRectifySightLeft, "1,7");

        // The label is pinned left and top so it sits at the start of the tall fill row, and the
        // scroll pane spans columns 1 through 3 so the comment uses the full width beside it.
        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Comment")), "0,8,l,t");
        mainPane.add(new JScrollPane(txtComment),"1,8,3,8");
        txtComment.setEditable(false);

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.NudeSighRight")),"2,0");
        mainPane.add(txtNudeSighRight, "3,0");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.RectifySightRight")),"2,1");
        mainPane.add(txtRectifySightRight, "3,1");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.EarNoseTear")),"2,2");
        mainPane.add(txtEarNoseTear, "3,2");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Ecg")),"2,3");
        mainPane.add(txtEcg, "3,3");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.BUltrasonic")),"2,4");
        mainPane.add(txtBUltrasonic, "3,4");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Ris")),"2,5");
        mainPane.add(txtRis, "3,5");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.ClinicaLab")),"2,6");
        mainPane.add(txtClinicaLab, "3,6");

        mainPane.add(new JLabel(HumanResourceUtil.getString("CustomCheckUpDetailUI.Recorder")),"2,7");
        mainPane.add(txtRecorder, "3,7");

        // Needs setVO to have stored a record first, because the listener reads vo.getIi(); when
        // createUpdateUI returns null, no window is shown.
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI updateUI = CustomCheckUpActionManager.createUpdateUI(CustomCheckUpDetailUI.this, CustomCheckUpDetailUI.this.vo
                        .getIi());
                if(updateUI != null) {
                    updateUI.setVisible();
                }
            }});

        // Opens an empty add form; nothing from the displayed record is passed to it.
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AddUI.createAddDialog(new AddCustomCheckUpPane(), AddCustomCheckUpPane.getTitle()).setVisible();
            }
        });
    }

    /**
     * A null argument is ignored, so the fields and title keep whatever the previous call set. The
     * title is the employee id, a space, then a localized checkup caption, e.g. id E001 gives
     * "E001 " followed by that caption.
     */
    public void setVO(CustomCheckUpEmployeeVO vo){
        if(vo != null){
            this.vo = vo;
            setTitle(vo.getEmpId()+ " "+ HumanResourceUtil.getString("SynthesisManageHomepage.EmployeeCheckup"));
            txtId.setText(vo.getEmpId());
            txtName.setText(vo.getName());
            // The date and numeric fields go through ClientUtil formatting, while text fields such
            // as blood pressure are shown as stored.
            txtCheckTime.setText(ClientUtil.getDateLocalString(vo.getCheckTime()));
            txtAge.setText(ClientUtil.getNumberString(vo.getAge()));
            txtStature.setText(ClientUtil.getNumberString(vo.getStature()));
            txtBloodPressure.setText(vo.getBloodPressure());
            txtNudeSightLeft.setText(ClientUtil.getNumberString(vo.getNudeSightLeft()));//裸眼视左
            txtRectifySightLeft.setText(ClientUtil.getNumberString(vo.getRectifySightLeft()));//校正视左
            txtNudeSighRight.setText(ClientUtil.getNumberString(vo.getNudeSighRight()));//裸眼视右
            txtRectifySightRight.setText(ClientUtil.getNumberString(vo.getRectifySightRight()));//校正视右
            txtEarNoseTear.setText(vo.getEarNoseTear());//耳鼻喉
            txtEcg.setText(vo.getEcg());//心电图
            txtBUltrasonic.setText(vo.getBUltrasonic()); //B超
            txtRis.setText(vo.getRis());//影像检查
            txtClinicaLab.setText(vo.getClinicaLab());//检验检查
            txtComment.setText(vo.getComment());
            txtRecorder.setText(vo.getRecorder());
        }
    }
    public Object getLookUpPK(String s) {
        return null;
    }

    public Object retrieveVO(Object o) throws ServerActionException {
        return null;
    }

    public TemplateGenerator getConcretGenerator() {
        return null;
    }

    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    /**
     * Returns a one-element array holding the current record, which is null if setVO never
     * received one.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }
}
