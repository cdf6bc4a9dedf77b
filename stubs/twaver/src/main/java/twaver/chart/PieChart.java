// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

public class PieChart extends javax.swing.JComponent {
}
