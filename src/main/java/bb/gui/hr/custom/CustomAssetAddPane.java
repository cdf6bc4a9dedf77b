package bb.gui.hr.custom;

public class CustomAssetAddPane extends javax.swing.JPanel {
}
