/*
 * Employee picker preset to single selection with the needEmployeeName flag set.
 */
package bb.gui.hr;

/**
 * 带有“员工名称显示”的员工选择输入框
 * 
 */
public class EmployeeNamePickerPane extends EmployeePickerPane {

    public EmployeeNamePickerPane() {
        super(true, false, true);
    }

}
