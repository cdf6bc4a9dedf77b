package bb.gui.hr.custom;

public class AddCustomCheckUpPane extends javax.swing.JPanel {
}
