/*
 * Header panel of the CAR detail view, holding label and field pairs for CAR number, status, part,
 * entered by and date, vendor id and name, due date, description and responsibility. It keeps no
 * data of its own; CarUI writes each field directly through package access. If building the layout
 * throws, the exception is shown through ClientUtil.showException instead of escaping the
 * constructor, leaving a partly built panel.
 */
package bb.gui.quality.car;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * General infoPane in CarUI.
 */
public class CarUIGeneralInfoPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    JPanel desciptionPane = new JPanel();
    JPanel infoPane = new JPanel();
    BorderLayout descriptionPaneLayout = new BorderLayout(5, 5);
    GridLayout infoPaneLayout = new GridLayout();
    JLabel lbCarNumber = new JLabel();
    JTextField txtName = new DisplayTextField();
    JLabel lbName = new JLabel();
    /**
     * Address browser of vendor type; CarUI fills it with the record's department id.
     */
    AddressBrowserPane txtVendorID = new AddressBrowserPane(Constant.CVAddressType.
            VENDOR);
    JLabel lbID = new JLabel();
    /**
     * Part field that CarUI gives a composite part key and a tool flag, not plain text.
     */
    PartPKPane txtPartNumber = new PartPKPane();
    JLabel lbPart = new JLabel();
    JTextField txtCarNumber = new DisplayTextField();
    JLabel lbStatus = new JLabel();
    JTextField txtDueDate = new DisplayTextField();
    JLabel lbDueDate = new JLabel();
    JTextField txtEnteredDate = new DisplayTextField();
    JLabel lbEnteredDate = new JLabel();
    JTextField txtEnteredBy = new DisplayTextField();
    JTextField txtResponsibility = new DisplayTextField();
    JLabel lbEnteredby = new JLabel();
    /**
     * Status field; CarUI writes the raw status string, and the same value decides whether the
     * update button is enabled.
     */
    JTextField txtStatus = new StatusTextField();
    Border border;
    TitledBorder titledBorder;
    Border secondBorder;
    DisplayTextField txtDescription = new DisplayTextField();
    JLabel lbDescription = new JLabel(QualityUtil.getString(
            "CarUIGeneralInfoPane.PartDescription"));

    /**
     * Create a new CarUIGeneralInfoPane panel.
     */
    public CarUIGeneralInfoPane() {
        try {
            init();
        }
        catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    /**
     * Initialization method.
     */
    private void init() {
        layout.setHgap(0);
        layout.setVgap(5);
        // TableLayoutEx sizes are the negative constants shown. Four columns hold label, value,
        // label, value, and six rows hold the fields.
        infoPane.setLayout(
                new TableLayoutEx(new double[] { -2.0,
                                  -1.0, -2.0, -1.0 },
                                  new double[] { -2.0,
                                  -2.0, -2.0, -2.0, -2.0,
                                  -2.0 },
                                  5, 0));
        this.setLayout(layout);
        desciptionPane.setLayout(descriptionPaneLayout);
        infoPaneLayout.setColumns(2);
        infoPaneLayout.setHgap(10);
        infoPaneLayout.setVgap(10);
        lbCarNumber.setText(QualityUtil.getString("CarUIGeneralInfoPane.CAR"));

        lbName.setText(QualityUtil.getString("CarUIGeneralInfoPane.Name"));

        lbID.setText(QualityUtil.getString("CarUIGeneralInfoPane.ID"));
        lbPart.setText(QualityUtil.getString("CarUIGeneralInfoPane.Part"));
        lbStatus.setText(QualityUtil.getString("CarUIGeneralInfoPane.Status"));
        lbDueDate.setText(QualityUtil.getString("CarUIGeneralInfoPane.DueDate"));
        lbEnteredDate.setText(QualityUtil.getString("CarUIGeneralInfoPane.EnteredDate"));
        lbEnteredby.setText(QualityUtil.
                            getString("CarUIGeneralInfoPane.Enteredby"));
        // Localized titled border around the whole header, with the given insets.
        setBorder(ClientUtil.createTitleBorder(QualityUtil.getString(
                "CarUIGeneralInfoPane.GeneralInformation"),
                                               new Insets(3, 10, 10, 10)));

        // Cells are addressed as column,row, with left pairs in columns 0 and 1 and right pairs in
        // columns 2 and 3; for example, the status label sits at 2,0 and its field at 3,0.
        infoPane.add(lbCarNumber, "0,0");
        infoPane.add(txtCarNumber, "1,0");
        infoPane.add(lbStatus, "2,0");
        infoPane.add(txtStatus, "3,0");

        infoPane.add(lbPart, "0,1");
        infoPane.add(txtPartNumber, "1,1");
        infoPane.add(lbEnteredby, "2,1");
        infoPane.add(txtEnteredBy, "3,1");

        infoPane.add(lbID, "0,2");
        infoPane.add(txtVendorID, "1,2");
        infoPane.add(lbEnteredDate, "2,2");
        infoPane.add(txtEnteredDate, "3,2");

        infoPane.add(lbName, "0,3");
        infoPane.add(txtName, "1,3");
        infoPane.add(lbDueDate, "2,3");
        infoPane.add(txtDueDate, "3,3");

        infoPane.add(lbDescription, "0,4");
        // The four-number constraint spans description from column 1 to column 3 in row 4, and
        // responsibility does the same in row 5.
        infoPane.add(txtDescription, "1,4,3,4");
        infoPane.add(new JLabel(QualityUtil.getString(
                "CarUIGeneralInfoPane.Responsibility")), "0,5");
        infoPane.add(
                txtResponsibility,
                "1,5,3,5");

        // Only infoPane is added, at the top of the border layout, so the header takes its
        // preferred height.
        this.add(infoPane, BorderLayout.NORTH);
    }

}
