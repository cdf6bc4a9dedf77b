// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

public class TDropDownSelector extends javax.swing.JPanel {
}
