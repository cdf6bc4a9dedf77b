package bb.gui.i18n;

public class ToolkitUI extends javax.swing.JFrame {
}
