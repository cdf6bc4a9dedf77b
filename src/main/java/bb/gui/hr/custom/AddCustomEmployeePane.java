package bb.gui.hr.custom;

public class AddCustomEmployeePane extends javax.swing.JPanel {
}
