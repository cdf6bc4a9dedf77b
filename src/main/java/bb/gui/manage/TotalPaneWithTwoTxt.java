/*
 * Row with a total caption on the left and two captioned number fields side by side. One setDate
 * reads a TreeMap property of a ClosingStatementResult by name and formats its "1" and "2"
 * entries. The other setDate sets all five texts directly. The two inner panels are created on
 * first request, and each holds a caption at the west and a field in the center.
 */
package bb.gui.manage;

import bb.common.ClosingStatementResult;
import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class TotalPaneWithTwoTxt extends JPanel {
    private JPanel panel_2;
    private JPanel panel_1;
    private JLabel txt1 = new JLabel();
    private JLabel txt2 = new JLabel();
    private JLabel txtTotal = new JLabel();
    private DisplayTextField txtDis1 = new DisplayTextField();
    private DisplayTextField txtDis2 = new DisplayTextField();

    public TotalPaneWithTwoTxt() {
        super();
        setBorder(new EmptyBorder(0, 30, 10, 0));
        setLayout(new BorderLayout());
        add(txtTotal, BorderLayout.WEST);
        JPanel panel = new JPanel();
        // Zero rows with two columns makes the grid add rows as needed, so the two inner panels
        // sit side by side.
        panel.setLayout(new GridLayout(0, 2));
        panel.setBorder(new EmptyBorder(0, 30, 0, 0));
        add(panel);
        panel.add(getPanel_1());
        panel.add(getPanel_2());
        getPanel_1().add(txt1, BorderLayout.WEST);
        getPanel_2().add(txt2, BorderLayout.WEST);
        getPanel_1().add(txtDis1);
        getPanel_2().add(txtDis2);
    }

    public void setDate(ClosingStatementResult result, String txtTotal, String t1, String t2, String field) {
        TreeMap map = null;
        try {
            // field names the bean property to read. If reading it fails, the error is shown and
            // map stays null, so the get calls below throw NullPointerException.
            map = (TreeMap) ReflectUtil.getObjectBeanValue(result, field);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
        // The entries are looked up under the string keys "1" and "2", and each value must be a
        // Number.
        String text1 = ClientUtil.getNumberString((Number) map.get("1"));
        String text2 = ClientUtil.getNumberString((Number) map.get("2"));
        setDate(txtTotal, t1, t2, text1, text2);
    }

    public void setDate(String txtTotal, String t1, String t2, String text1, String text2) {
        this.txtTotal.setText(txtTotal);
        txt1.setText(t1);
        txt2.setText(t2);
        txtDis1.setText(text1);
        txtDis2.setText(text2);
    }

    /**
     * This method initializes panel_1
     *
     * @return JPanel
     */
    protected JPanel getPanel_1() {
        // Created once on first call; the constructor calls this getter several times and always
        // gets the same panel.
        if (panel_1 == null) {
            panel_1 = new JPanel();
            panel_1.setLayout(new BorderLayout());
        }
        return panel_1;
    }

    /**
     * This method initializes panel_2
     *
     * @return JPanel
     */
    protected JPanel getPanel_2() {
        if (panel_2 == null) {
            panel_2 = new JPanel();
            panel_2.setLayout(new BorderLayout());
        }
        return panel_2;
    }

}
