/*
 * Builds a titled, bordered panel of customer and part fields for an incident. Five customer rows
 * sit on the left, five part and order rows on the right, and a labelled description area fills
 * the rest. The class only arranges components, and nothing in it fills or reads the fields.
 */
package bb.gui.cs.incident;

import bb.gui.cs.CustomerServiceUtil;
import bb.gui.quality.car.LabelAreaPane;
import bb.gui.swing.EmailButton;
import bb.gui.swing.TableLayoutPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncidentCustomerInfoPane extends JPanel {
    /**
     * Sets 5-pixel gaps between the field grid in the north region and the description area in the
     * center.
     */
    BorderLayout layout = new BorderLayout(5,5);

    JLabel lbIdName = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.IDName"));
    JTextField txtIdName = new JTextField();
    JLabel lbLocation = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.Location"));
    JTextField txtLocation = new JTextField();

    JLabel lbEmail = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.EMail"));
    JPanel emailPane = new JPanel(new BorderLayout());
    JTextField txtEmail = new JTextField();
    /**
     * Placed beside the email field inside emailPane.
     */
    EmailButton btnEmail = new EmailButton();

    JLabel lbReportor = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.Reportor"));
    JTextField txtReporter = new JTextField();

    JLabel lbSerial = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.Serial"));
    JTextField txtSerial = new JTextField();
    JLabel lbPartNumber = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.PartNumber"));
    JTextField txtPartNumber = new JTextField();
    JLabel lbPartRevision = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.Revision"));
    JTextField txtPartRevision = new JTextField();
    JLabel lbOriginalInvoice = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.OriginalInvoice"));
    JTextField txtOriginalInvoice = new JTextField();
    JLabel lbOriginalSo = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.OriginalSO"));
    JTextField txtOriginalSo = new JTextField();
    JLabel lbOriginalWo = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.OriginalWO"));
    JTextField txtOriginalWo = new JTextField();

    JLabel lbDescription = new JLabel(CustomerServiceUtil.getString("IncidentCustomerInfoPane.PartDescription"));
    JTextArea areaDescription = new JTextArea();

    public IncidentCustomerInfoPane() {
        // The border is a white 2-pixel titled line, with a 5-pixel empty margin between the
        // border and the content.
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.WHITE, 2), CustomerServiceUtil.getString("IncidentCustomerInfoPane.CustomerInfo")),
                BorderFactory.createEmptyBorder(5,5,5,5)));

        setLayout(layout);

        emailPane.add(txtEmail, BorderLayout.CENTER);
        emailPane.add(btnEmail, BorderLayout.EAST);

        // Labels line up by position with leftFields, so label i describes field i and both arrays
        // must keep the same order and length.
        JLabel[] leftLabels = new JLabel[] {
                lbIdName,
                lbLocation,
                lbEmail,
                lbReportor,
                lbSerial
        };

        // The email slot is the emailPane wrapper, so this array is typed JComponent and not
        // JTextField.
        JComponent[] leftFields = new JComponent[] {
                txtIdName,
                txtLocation,
                emailPane,
                txtReporter,
                txtSerial
        };

        JPanel leftPane = new TableLayoutPane(leftLabels, leftFields);

        JLabel[] rightLabels = new JLabel[] {
                lbPartNumber,
                lbPartRevision,
                lbOriginalInvoice,
                lbOriginalSo,
                lbOriginalWo
        };

        // Same positional pairing as the left side, here with part and order fields only.
        JTextField[] rightFields = new JTextField[] {
                txtPartNumber,
                txtPartRevision,
                txtOriginalInvoice,
                txtOriginalSo,
                txtOriginalWo
        };

        JPanel rightPane = new TableLayoutPane(rightLabels, rightFields);

        // One row of two equal columns with a 5-pixel horizontal gap, so the left and right groups
        // share the width evenly.
        JPanel upperPane = new JPanel(new GridLayout(1,2,5,0));
        upperPane.add(leftPane);
        upperPane.add(rightPane);

        add(upperPane, BorderLayout.NORTH);

        // The center region takes all remaining space, so the description area grows with the
        // panel.
        add(new LabelAreaPane(lbDescription, areaDescription), BorderLayout.CENTER);

    }


}
