/*
 * A modal dialog that adds or edits one inspection check item in a parent UWIcrItemPane's table.
 * In edit mode it takes the user object of the last selected row as vo, shows its values and, on
 * OK, writes the fields back into that same object and refreshes the row. In add mode it fills a
 * new object and appends it to the table. In both modes OK rebuilds the key from the report and
 * report-item numbers given to the constructor and the item text.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportItemCheckPK;
import bb.common.InspectionConformanceReportItemCheckVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IRInspectionItemEditPane extends JDialog {
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help|okwithoutclose,cancel");

    /**
     * The parent table is read at construction in edit mode and written on OK in both modes.
     */
    private UWIcrItemPane parent;
    private boolean isAdd;
    /**
     * A fresh object used in add mode. Edit mode replaces it with the selected row's own object,
     * so edits change that row's data in place.
     */
    private InspectionConformanceReportItemCheckVO vo = new InspectionConformanceReportItemCheckVO();

    private JLabel lbItem = new JLabel(QualityUtil.getString("PartInspectionUI.Item"));
    private JLabel lbProject = new JLabel(QualityUtil.getString("PartInspectionUI.InspectProject"));
    private JLabel lbUnit = new JLabel(QualityUtil.getString("PartInspectionUI.Unit"));
    private JLabel lbTechnology = new JLabel(QualityUtil.getString("PartInspectionUI.TechnologyStandard"));
    private JLabel lbResult = new JLabel(QualityUtil.getString("IRInspectionItemEditPane.ActualResult"));
    private JLabel lbRegular = new JLabel(QualityUtil.getString("IRInspectionItemEditPane.Regular"));

    private JTextField txtProject = new JTextField();
    private JTextField txtUnit = new JTextField();
    private JTextField txtTechnology = new JTextField();
    private JTextField txtResult = new JTextField();
    private JCheckBox cbRegular = new JCheckBox();
    private JTextField txtItem;

    private JPanel generalPane = new JPanel();
    /**
     * These numbers are copied into the rebuilt key on every OK.
     */
    private String irNumber = "";
    private String irItemNumber = "";

    public IRInspectionItemEditPane(UWIcrItemPane parent,
                                    String title,
                                    boolean isAdd,
                                    String irNumber,
                                    String irItemNumber
            ) {
        // The owner window comes from the parent component. Being modal, the dialog blocks input
        // to its owner while it is shown.
        super(ClientUtil.getWindowForComponent(parent), title);
        setModal(true);
        this.parent = parent;
        this.isAdd = isAdd;
        this.irNumber = irNumber;
        this.irItemNumber = irItemNumber;
        // Edit mode shows the item number in a DisplayTextField and takes the last element of the
        // table selection. Add mode uses a plain text field so the user can enter a number.
        if (!isAdd) {
            txtItem = new DisplayTextField();
            vo = (InspectionConformanceReportItemCheckVO) parent.tablePane.table.getDataBox().getSelectionModel().lastElement().
                    getUserObject();
        } else {
            txtItem = new JTextField();
        }
        // txtItem must exist before init adds it to the layout. initData runs after pack and
        // setupWindow, so the filled values do not affect the packed size.
        init();
        pack();
        ClientUtil.setupWindow(this);
        initData();
        ClientUtil.setRequisiteLabel(lbItem);
    }

    private void initData() {
        // Only edit mode copies the object's values into the fields. Add mode starts with them
        // empty.
        if (vo != null && !isAdd) {
            txtItem.setText(vo.getPk().getItemNumber());
            txtProject.setText(vo.getInspectProject());
            txtResult.setText(vo.getActualResult());
            cbRegular.setSelected(vo.isRegulared());
            txtTechnology.setText(vo.getTechnolgyStandard());
            txtUnit.setText(vo.getUnit());
        }
    }

    private void init() {
        setLayout(new BorderLayout());

        generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        generalPane.setLayout(new TableLayout(5, 5));

        // Labels and their fields are added in pairs, in the order they appear.
        generalPane.add(lbItem);
        generalPane.add(txtItem);
        txtItem.setColumns(30);
        generalPane.add(lbProject);
        generalPane.add(txtProject);
        generalPane.add(lbUnit);
        generalPane.add(txtUnit);
        generalPane.add(lbTechnology);
        generalPane.add(txtTechnology);
        generalPane.add(lbResult);
        generalPane.add(txtResult);
        generalPane.add(lbRegular);
        generalPane.add(cbRegular);

        // buttonPane is added again below. A Swing component has only one parent, so it ends up at
        // the dialog's south edge.
        generalPane.add(buttonPane);
        add(generalPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });
    }

    private void okAction() {
        // When the item field is reported empty, OK stops and the dialog stays open with the
        // user's input.
        if (ClientUtil.isNullString(QualityUtil.getString("PartInspectionUI.Item"), txtItem, this)) {
            return;
        }

        // In edit mode these setters change the selected row's object directly.
        vo.setActualResult(txtResult.getText());
        vo.setInspectProject(txtProject.getText());
        vo.setRegulared(cbRegular.isSelected());
        vo.setTechnolgyStandard(txtTechnology.getText());
        vo.setUnit(txtUnit.getText());

        // A new key is built even in edit mode, so the item number text always replaces the key's
        // item number.
        InspectionConformanceReportItemCheckPK pk = new InspectionConformanceReportItemCheckPK();
        pk.setIcrNumber(irNumber);
        pk.setIcrItemNumber(irItemNumber);
        pk.setItemNumber(txtItem.getText());
        vo.setPk(pk);
        if (!isAdd) {
            // Edit mode only repaints the changed row, while add mode appends vo as a new element.
            parent.tablePane.table.getDataBox().getSelectionModel().lastElement().updateUI();
        } else {
            parent.tablePane.table.addElement(vo);
        }
        // The dialog closes only after the table has been updated.
        this.dispose();
    }
}
