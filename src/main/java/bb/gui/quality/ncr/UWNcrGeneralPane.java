package bb.gui.quality.ncr;

public class UWNcrGeneralPane extends javax.swing.JPanel {
}
