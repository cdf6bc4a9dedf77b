/*
 * Builds a gray-bordered, titled panel of general incident fields. Incident, status and priority
 * sit on the left, the open, due and close dates on the right, and a labelled detail description
 * area below. The class only lays out the components; every field starts empty and nothing here
 * fills or reads them.
 */
package bb.gui.cs.incident;

import bb.gui.cs.CustomerServiceUtil;
import bb.gui.quality.car.LabelAreaPane;
import bb.gui.swing.TableLayoutPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncidentGeneralInfoPane extends JPanel {
    /**
     * Sets 5-pixel gaps between the upper field grid and the lower detail area.
     */
    BorderLayout layout = new BorderLayout(5,5);

    JLabel lbIncident = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.Incident"));
    JTextField txtIncident = new JTextField();

    JLabel lbStatus = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.Status"));
    JTextField txtStatus = new JTextField();
    JLabel lbPriority = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.Priority"));
    JTextField txtPriority = new JTextField();

    JLabel lbOpenDate = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.OpenDate"));
    JTextField txtOpenDate = new JTextField();
    JLabel lbDueDate = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.DueDate"));
    JTextField txtDueDate = new JTextField();
    JLabel lbCloseDate = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.CloseDate"));
    JTextField txtCloseDate = new JTextField();

    JLabel lbDetail = new JLabel(CustomerServiceUtil.getString("IncidentGeneralInfoPane.DetailDescription"));
    JTextArea areaDetail = new JTextArea();

    public IncidentGeneralInfoPane() {
        init();
        // The border is a gray 2-pixel titled line with a 5-pixel empty inner margin, applied
        // after init() has built the layout.
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.GRAY, 2), CustomerServiceUtil.getString("IncidentGeneralInfoPane.GeneralInfo")),
                BorderFactory.createEmptyBorder(5,5,5,5)));
    }

    private void init() {
        setLayout(layout);

        // Labels pair with leftFields by position, so both arrays must keep the same order and
        // length.
        JLabel[] leftLabels = new JLabel[] {
                lbIncident,
                lbStatus,
                lbPriority
        };
        JTextField[] leftFields = new JTextField[] {
                txtIncident,
                txtStatus,
                txtPriority
        };
        JPanel leftPane = new TableLayoutPane(leftLabels, leftFields);

        JLabel[] rightLabels = new JLabel[] {
                lbOpenDate,
                lbDueDate,
                lbCloseDate
        };
        // The dates are plain text fields here, not date pickers, so they hold dates only as text.
        JTextField[] rightFields = new JTextField[] {
                txtOpenDate,
                txtDueDate,
                txtCloseDate
        };
        JPanel rightPane = new TableLayoutPane(rightLabels, rightFields);

        // One row of two equal columns 5 pixels apart.
        JPanel upperPane = new JPanel(new GridLayout(1,2,5,0));
        upperPane.add(leftPane);
        upperPane.add(rightPane);

        add(upperPane, BorderLayout.NORTH);

        // Placed in the center region, so the detail area takes the remaining height.
        JPanel lowerPane = new LabelAreaPane(lbDetail, areaDetail);
        add(lowerPane, BorderLayout.CENTER);
    }

}
