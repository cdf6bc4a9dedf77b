/*
 * Backs an employee picker that searches employee cards by ID or by name. A combo box restricts
 * the search to employees or to temporary workers. The constructor orders the combo and builds the
 * radio buttons; setupComponent adds them to the picker's input pane and reloads from the first
 * page when the combo changes. getEmployeeType turns the combo index into the boolean passed to
 * every HR query. getResult returns a bean property, the name or the ID of the chosen card.
 */
package bb.gui.swing.picker;

import bb.app.lite2.Lite2MainUI;
import bb.common.BB2Util;
import bb.common.EmployeeCardVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.HRServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class EmployeeTarget implements PickerTarget {

    JPanel searchBy = new JPanel(new BorderLayout());
    private JComboBox txtEmployeeType;
    JRadioButton rbByID = new JRadioButton(BB2Translator.getString("EmployeeTarget.ID"));
    JRadioButton rbByName = new JRadioButton(BB2Translator.getString("EmployeeTarget.Name"));
    /**
     * Decides which of the two combo entries comes first; getEmployeeType inverts its mapping to
     * match.
     */
    private boolean isEmployee;
    private boolean needEmployeeName;
    ButtonGroup group = new ButtonGroup();
    private String key = "";

    public EmployeeTarget() {
        this(true, false, "");
    }

    public EmployeeTarget(boolean isEmployee) {
        this(isEmployee, false, "");
    }

    /**
     * @param isEmployee       whether employees (rather than temporary workers) are listed first
     * @param needEmployeeName whether the result is the employee name instead of the ID
     * @param key              bean property of the selected card to return, if not empty
     */
    public EmployeeTarget(boolean isEmployee, boolean needEmployeeName, String key) {
        this.isEmployee = isEmployee;
        this.needEmployeeName = needEmployeeName;
        this.key = key;
        // Both branches hold the same two entries; only their order differs.
        if (isEmployee) {
            txtEmployeeType = new JComboBox(new String[]{BB2Translator.getString("EmployeeTarget.Employee"),
            BB2Translator.getString("EmployeeTarget.temporaryworker")});
        } else {
            txtEmployeeType = new JComboBox(new String[]{BB2Translator.getString("EmployeeTarget.temporaryworker"),
            BB2Translator.getString("EmployeeTarget.Employee")});
        }
        txtEmployeeType.setToolTipText(BB2Translator.getString("EmployeeTarget.SelectEmployeeType"));
        group.add(rbByID);
        group.add(rbByName);
        // ID search is the default. The radio choice has no listener and is read at query time, so
        // a switch takes effect on the next search.
        rbByID.setSelected(true);
        searchBy.add(rbByID, BorderLayout.WEST);
        searchBy.add(rbByName, BorderLayout.EAST);


    }

    public Collection getObjects(String input, final int pageCount, final int pageSize) throws Exception {
        if (rbByID.isSelected()) {
            // Rows start at pageCount * pageSize; for example, page 2 with 15 rows per page starts
            // at row 30.
            return HRServerActionManager.getInstance().findEmployeeCardsByEmployeeId(input, getEmployeeType(), pageCount * pageSize, pageSize);
        } else {
            return HRServerActionManager.getInstance().findEmployeeCardsByName(input, getEmployeeType(), pageCount * pageSize, pageSize);
        }
    }

    public int getObjectsCount(String input) throws Exception {
        if (rbByID.isSelected()) {
            return HRServerActionManager.getInstance().getEmployeeCardsCountByEmployeeId(input, getEmployeeType());
        } else {
            return HRServerActionManager.getInstance().getEmployeeCardsByNameCount(input, getEmployeeType());
        }
    }

    public String getWindowTitle() {
        return BB2Translator.getString("EmployeeTarget.PickEmployees");
    }

    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
        columns.add(PickerUI.createColumn("bb2.id", BB2Translator.getString("EmployeeTarget.EmployeeID"), false));
        columns.add(PickerUI.createColumn("bb2.userName", BB2Translator.getString("EmployeeTarget.UserName"), true));
        return columns;
    }

    public Object getResult(Object selectedObject) {
        if (selectedObject instanceof EmployeeCardVO) {
            // A non-empty key wins over needEmployeeName. If reflection throws, the error is shown
            // and the method falls back to the name or the ID instead of returning.
            if (BB2Util.isNotEmptyString(key)) {
                try {
                    return ReflectUtil.getObjectBeanValue(selectedObject, key);
                } catch (Exception e) {
                    ClientUtil.showException(e);
                }
            }
            if (needEmployeeName) {
                return ((EmployeeCardVO) selectedObject).getUserName();
            } else {
                return ((EmployeeCardVO) selectedObject).getId();
            }

        } else {
            return null;
        }
    }

    public void setupComponent(final PickerUI ui) {
        // Under the Lite2 main UI the combo is not added, so it stays on its first entry and
        // getEmployeeType returns !isEmployee.
        if (!(AbstractMainUI.getInstance() instanceof Lite2MainUI)) {
            ui.getMap().get(this).getInputPane().add(txtEmployeeType, BorderLayout.EAST);
        }
        ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
        // A type change restarts at the first page, then reloads.
        txtEmployeeType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ui.getMap().get(EmployeeTarget.this).resetPageCount();
                ui.getMap().get(EmployeeTarget.this).updateData();

            }

        });

    }

    /**
     * With isEmployee true the entries are [Employee, temporary worker]: index 0 gives false and
     * index 1 gives true. With isEmployee false they are [temporary worker, Employee]: index 0
     * gives true and index 1 gives false. In both orders the Employee entry yields false and the
     * temporary-worker entry yields true.
     */
    private boolean getEmployeeType() {
        if (txtEmployeeType.getSelectedIndex() == 0) {
            return !isEmployee;
        } else {
            return isEmployee;
        }
    }
}
