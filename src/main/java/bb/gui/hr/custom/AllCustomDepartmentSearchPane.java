package bb.gui.hr.custom;

public class AllCustomDepartmentSearchPane extends javax.swing.JPanel {
}
