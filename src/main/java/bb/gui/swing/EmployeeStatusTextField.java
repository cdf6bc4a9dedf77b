package bb.gui.swing;

/**
 * Read-only field of an employee status, shown translated as StatusTextField shows statuses;
 * getText gives the status itself.
 */
public class EmployeeStatusTextField extends StatusTextField {
}
