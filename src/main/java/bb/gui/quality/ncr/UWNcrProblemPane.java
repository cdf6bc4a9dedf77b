/*
 * A wizard step that edits one non-conformance report: its inspected quantity, part serial,
 * problem description and its table of non-conformance code rows. The constructor copies the
 * report's values into the fields and the table, and beforeLeave checks the quantity and writes
 * everything back into that same report object. New code rows come from a chooser dialog and are
 * checked against NcCodeActionManager descriptions. A data box listener stores the description of
 * each added row. A property listener re-checks typed code edits, then either stores them in upper
 * case or puts the old value back.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceQuantityPK;
import bb.common.NonConformanceQuantityVO;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NCCoderChooseDialog;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

/**
 * Implements the wizard step callbacks: cancel asks the user, finish is never blocked, and only
 * beforeLeave moves data.
 */
public class UWNcrProblemPane extends JPanel implements UpdateStep {
    JPanel topPane = new JPanel();
    JPanel mainPane = new JPanel(new BorderLayout(5, 5));
    JPanel tablePane = new JPanel(new BorderLayout(5, 5));
    JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    AddButton btnAdd = new AddButton();
    DeleteButton btnDelete = new DeleteButton();

    JLabel jLabel3 = new JLabel();
    JTextField txtInspectedQty = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtPartSerial = new JTextField();
    JLabel jLabel5 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtProblemDescription = new JTextArea();

    /**
     * Columns come from the XML resource; each row's user object is a NonConformanceQuantityVO,
     * and btnAdd_Action numbers new rows from their pk.ii values.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/NonConformanceQuantityVO.xml");

    /**
     * May be null, in which case the fields start empty and beforeLeave writes nothing back;
     * getDescription and btnAdd_Action read its NCR number.
     */
    NonConformanceReportVO vo = null;


    BorderLayout Layout = new BorderLayout();
    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] rows = {-2.0, -2.0};

    /**
     * Two label/field pairs per row: row 0 holds quantity and serial, row 1 holds the description
     * spanning columns 1 to 3.
     */
    double[] columns = {-2.0, -1.0, -2.0, -1.0};
    TableLayoutEx Layout1 = new TableLayoutEx(columns, rows, 5, 5);
    TableLayout Layout2 = new TableLayout();
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();

    public UWNcrProblemPane(NonConformanceReportVO vo) {
        this.vo = vo;
        init();
        if (vo != null) {
            // beforeLeave removes commas before parsing this text back into a BigDecimal.
            txtInspectedQty.setText(ClientUtil.getNumberString(vo.getInspectedQty()));
            txtPartSerial.setText(vo.getPartSerialNumber());
            txtProblemDescription.setText(vo.getProblemDescription());
            table.installTableData(vo.getNonConformanceQuantity());
        }
    }

    private void init() {
        topPane.setLayout(new BorderLayout());
        panel1.setLayout(Layout);
        Layout.setHgap(5);
        panel2.setLayout(Layout1);
        setLayout(new BorderLayout());
        jLabel3.setText(QualityUtil.getString("UWNcrProblemPane.InspectedQty"));
        jLabel4.setText(QualityUtil.getString("UWNcrProblemPane.ProblemDescription"));
        jLabel5.setText(QualityUtil.getString("UWNcrProblemPane.PartSerial"));
        txtProblemDescription.setLineWrap(true);
        txtProblemDescription.setRows(4);
        txtProblemDescription.setWrapStyleWord(true);

        panel2.add(jLabel3, "0,0");
        panel2.add(txtInspectedQty, "1,0");
        panel2.add(jLabel5, "2,0");
        panel2.add(txtPartSerial, "3,0");
        panel2.add(jLabel4, "0,1");
        // The constraint "1,1,3,1" stretches the description area from column 1 to column 3 of row
        // 1.
        panel2.add(jScrollPane1, "1,1,3,1");
        jScrollPane1.getViewport().add(txtProblemDescription, null);
        // The content sits in the NORTH slot, so it keeps its preferred height instead of filling
        // the pane; the table pane goes below the fields.
        this.add(mainPane, BorderLayout.NORTH);
        mainPane.add(tablePane, BorderLayout.SOUTH);
        mainPane.add(topPane);
        topPane.add(panel1, BorderLayout.NORTH);
        panel1.add(panel2, BorderLayout.CENTER);
        tablePane.add(new JScrollPane(table));
        tablePane.add(btnPane, BorderLayout.SOUTH);
        btnPane.add(btnAdd);
        btnPane.add(btnDelete);
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_Action();
            }
        });
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.deleteSelectedRow();
            }
        });
        // Editable so that code cells can be typed; those edits reach the property listener below.
        table.setEditable(true);

        // Each added element gets its code's description stored as the client property
        // ncCodeDescription, the same property the edit listener updates.
        table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            public void elementAdded(DataBoxEvent event) {
                NonConformanceQuantityVO vo = (NonConformanceQuantityVO) event.getElement().getUserObject();
                String des = NcCodeActionManager.getNCCodeDescriptionByNCCode(vo.getNonConformanceCode());
                event.getElement().putClientProperty("ncCodeDescription", des);
            }
        });
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Only changes to the non-conformance code cell are handled here; the property
                // name is matched ignoring case.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.nonConformanceCode")) {
                    String newValue = (String) evt.getNewValue();
                    String oldValue = (String) evt.getOldValue();
                    // A cleared (null) cell has an empty description and is kept as null.
                    String des = newValue == null ? "" : NcCodeActionManager.getNCCodeDescriptionByNCCode(newValue.toUpperCase());
                    // A non-empty code with no description is rejected: for example, typing "ab1"
                    // looks up "AB1", and if that gives "" a message is shown and the cell gets
                    // its previous value back.
                    if (!ClientUtil.isNullObject(newValue) && des.equalsIgnoreCase("")) {
                        CommonUI.showMessage(table, QualityUtil.getString("UWNcrProblemPane.NCCodedoesnotexist", newValue));
                        ((BB2Node) evt.getSource()).putClientProperty("bb2.nonConformanceCode", oldValue);
                    } else {
                        ((BB2Node) evt.getSource()).putClientProperty("ncCodeDescription", des);
                        // A null value is not written back; a valid code is stored in upper case,
                        // so "ab1" becomes "AB1".
                        if (newValue != null) {
                            ((BB2Node) evt.getSource()).putClientProperty("bb2.nonConformanceCode", newValue.toUpperCase());
                        }
                    }
                }
            }
        });


    }

    public void afterActive() {

    }

    public boolean beforeCancel() {
        // Leaving by cancel goes ahead only when the user answers YES.
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }

    /**
     * Validation is done in beforeLeave, so finishing is never blocked here.
     */
    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        return QualityUtil.getString("UWNcrProblemPane.HeaderDescription", vo.getNcrNumber());
    }

    public String getTitle() {
        return QualityUtil.getString("UWNcrProblemPane.ReturnText");
    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * getTotalCode is read right after setVisible returns. An empty result ends the action with no
     * change, and an unknown code shows a message and adds nothing. Otherwise a row is added with
     * reject quantity zero, keyed by this report's NCR number and the next item number.
     */
    private void btnAdd_Action() {
        NCCoderChooseDialog dia = new NCCoderChooseDialog(ClientUtil.getWindowForComponent(this));
        dia.setVisible(true);
        String code = dia.getTotalCode();
        if (ClientUtil.stringIsEmpty(code)) {
            return;
        }
        String des = NcCodeActionManager.getNCCodeDescriptionByNCCode(code.toUpperCase());
        if (!ClientUtil.isNullObject(code) && des.equalsIgnoreCase("")) {
            CommonUI.showMessage(table, QualityUtil.getString("UWNcrProblemPane.NCCodedoesnotexist", code));
            return;
        }
        NonConformanceQuantityVO qVo = new NonConformanceQuantityVO();
        qVo.setRejectQuantity(BigDecimal.ZERO);
        // The item number is computed from the pk.ii values of the rows already in the table.
        qVo.setPk(new NonConformanceQuantityPK(vo.getNcrNumber(), new Integer(table.getNextItemNumber("pk.ii", 3))));
        qVo.setNonConformanceCode(code.toUpperCase());
        table.addElement(qVo);
    }

    public boolean beforeLeave() {
        // Trimming first means the check and the saved text both exclude surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        // The label text, without its trailing colon, names the field in the error; returning
        // false keeps the wizard on this step.
        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(QualityUtil.getString("UWNcrProblemPane.InspectedQty")), txtInspectedQty, this))
            return false;
        if (vo != null) {
            vo.setProblemDescription(txtProblemDescription.getText());
            vo.setPartSerialNumber(txtPartSerial.getText());
            // Commas are removed so formatted text parses: for example, "1,250.5" becomes 1250.5.
            vo.setInspectedQty(new BigDecimal(txtInspectedQty.getText().replaceAll(",", "")));
            // Replaces the report's quantity list with every row now in the table, including added
            // and edited ones.
            vo.setNonConformanceQuantity(table.getAllObject());
        }
        return true;
    }
}
