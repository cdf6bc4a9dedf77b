package bb.gui.hr.custom;

public class AddCustomDepartmentPane extends javax.swing.JPanel {
}
