/*
 * Lays out a titled grid of asset detail labels and display fields inside a plain panel. It holds
 * eighteen label and field pairs, arranged as two side-by-side column pairs of nine rows each,
 * with a comments area across the bottom row. Every component is built as a field initializer, so
 * all of them exist before the constructor calls init, which only arranges them and makes the
 * comment area non-editable. No method here puts values into the fields, but they are
 * package-private, so code in the same package can read or fill them.
 */
package bb.gui.hr.custom;

import bb.gui.ClientUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CustomAssetGeneralPane extends JPanel {

    /**
     * Inner grid panel that holds every label and field; the outer panel only places it in its
     * BorderLayout center.
     */
    JPanel infoPane = new JPanel();

    /**
     * Each label's text is looked up once through HumanResourceUtil.getString, using its key, when
     * the pane is constructed.
     */
    JLabel lbAssetNumber = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetNumber"));
    DisplayTextField txtAssetNumber = new DisplayTextField(true);

    JLabel lbAssetName = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetName"));
    /**
     * Declared as JTextField although it holds a DisplayTextField, so code using this field sees
     * only the JTextField methods.
     */
    JTextField txtAssetName = new DisplayTextField();

    JLabel lbMfg = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.Manufacture"));
    DisplayTextField txtMfg = new DisplayTextField();

    JLabel lbModelNo = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.ModelNo"));
    DisplayTextField txtModelNo = new DisplayTextField();

    JLabel lbUsingUnit = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.UsingUnit"));
    DisplayTextField txtUsingUnit = new DisplayTextField();

    JLabel lbOriginalCost = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.OriginalCost"));
    DisplayTextField txtOriginalCost = new DisplayTextField();

    JLabel lbAssetOrder = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetOrder"));
    DisplayTextField txtAssetOrder = new DisplayTextField();

    JLabel lbAssetDate = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetDate"));
    DisplayTextField txtAssetDate = new DisplayTextField();

    JLabel lbTnDate = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.TnDate"));
    DisplayTextField txtTnDate = new DisplayTextField();

    JLabel lbSerialNumber = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.SerialNumber"));
    DisplayTextField txtSerialNumber = new DisplayTextField();

    JLabel lbProject = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.Project"));
    DisplayTextField txtProject = new DisplayTextField();

    JLabel lbManufactureId = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.ManufactureId"));
    DisplayTextField txtManufactureId = new DisplayTextField();

    JLabel lbMfgDate = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.MfgDate"));
    DisplayTextField txtMfgDate = new DisplayTextField();

    JLabel lbBuyDate = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.BuyDate"));
    DisplayTextField txtBuyDate = new DisplayTextField();

    JLabel lbUsingDate = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.UsingDate"));
    DisplayTextField txtUsingDate = new DisplayTextField();

    JLabel lbPrincipal = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.Principal"));
    DisplayTextField txtPrincipal = new DisplayTextField();

    JLabel lbAssetStatus = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetStatus"));
    DisplayTextField txtAssetStatus = new DisplayTextField();

    JLabel lbCertificateStatus = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.CertificateStatus"));
    DisplayTextField txtCertificateStatus = new DisplayTextField();

    JLabel lbComments = new JLabel(HumanResourceUtil.getString("CustomAssetUpdateUI.comments"));
    /**
     * Asks for 3 rows and 5 columns as its preferred size; init wraps it in a JScrollPane, so
     * longer text scrolls instead of growing the grid.
     */
    JTextArea txtComments = new JTextArea(3, 5);

    public CustomAssetGeneralPane() {
        // Passing false to the JPanel constructor turns off double buffering for this panel.
        super(false);
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        // Four columns in label, field, label, field order, with the -2 and -1 sizes alternating
        // so both label columns share one sizing and both field columns the other; all ten rows
        // use -2, and both gap values are 5.
        infoPane.setLayout(new TableLayoutEx(new double[]{-2, -1, -2, -1}, new double[]{-2, -2, -2, -2, -2, -2, -2, -2, -2, -2}, 5, 5));
        // The Insets give 0 at top and bottom and 10 at left and right around the titled border.
        infoPane.setBorder(ClientUtil.createTitleBorder(HumanResourceUtil.getString("CustomAssetGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
        add(infoPane, BorderLayout.CENTER);

        // Constraints are written "column,row"; the left pair uses columns 0 and 1 across rows 0
        // to 8.
        infoPane.add(lbAssetNumber, "0,0");
        infoPane.add(txtAssetNumber, "1,0");
        infoPane.add(lbAssetName, "0,1");
        infoPane.add(txtAssetName, "1,1");
        infoPane.add(lbMfg, "0,2");
        infoPane.add(txtMfg, "1,2");
        infoPane.add(lbModelNo, "0,3");
        infoPane.add(txtModelNo, "1,3");
        infoPane.add(lbUsingUnit, "0,4");
        infoPane.add(txtUsingUnit, "1,4");
        infoPane.add(lbOriginalCost, "0,5");
        infoPane.add(txtOriginalCost, "1,5");
        infoPane.add(lbAssetOrder, "0,6");
        infoPane.add(txtAssetOrder, "1,6");
        infoPane.add(lbAssetDate, "0,7");
        infoPane.add(txtAssetDate, "1,7");
        infoPane.add(lbTnDate, "0,8");
        infoPane.add(txtTnDate, "1,8");

        // The right pair uses columns 2 and 3 across rows 0 to 8.
        infoPane.add(lbSerialNumber, "2,0");
        infoPane.add(txtSerialNumber, "3,0");
        infoPane.add(lbManufactureId, "2,1");
        infoPane.add(txtManufactureId, "3,1");
        infoPane.add(lbMfgDate, "2,2");
        infoPane.add(txtMfgDate, "3,2");
        infoPane.add(lbBuyDate, "2,3");
        infoPane.add(txtBuyDate, "3,3");
        infoPane.add(lbUsingDate, "2,4");
        infoPane.add(txtUsingDate, "3,4");
        infoPane.add(lbPrincipal, "2,5");
        infoPane.add(txtPrincipal, "3,5");
        infoPane.add(lbAssetStatus, "2,6");
        infoPane.add(txtAssetStatus, "3,6");
        infoPane.add(lbCertificateStatus, "2,7");
        infoPane.add(txtCertificateStatus, "3,7");
        infoPane.add(lbProject, "2,8");
        infoPane.add(txtProject, "3,8");

        // The extra "l,t" values after "0,9" keep the label at the left and top of its cell,
        // beside the taller comment area.
        infoPane.add(lbComments, "0,9,l,t");
        // "1,9,3,9" spans the cell from column 1 to column 3 on row 9, so the scroll pane covers
        // both field columns and the right label column between them.
        infoPane.add(new JScrollPane(txtComments), "1,9,3,9");

        // The text area can still show text set by code, but the user cannot type into it.
        txtComments.setEditable(false);
    }
}
