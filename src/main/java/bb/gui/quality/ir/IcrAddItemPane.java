package bb.gui.quality.ir;

public class IcrAddItemPane extends javax.swing.JPanel {
}
