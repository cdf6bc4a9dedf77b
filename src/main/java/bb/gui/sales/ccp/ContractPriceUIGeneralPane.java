/*
 * Lays out the read-only view of a contract price: a titled top area holds two side-by-side
 * columns of label and field pairs plus a description row, and a tabbed pane sits below it. The
 * owning detail window fills the tabbed pane. The fields and the tab pane have package visibility,
 * so ContractPriceUI writes values straight into them. init builds the tree of panels, and in each
 * two-column TableLayout the labels and fields are added in alternation, so the order of the add
 * calls sets the visible row order.
 */
package bb.gui.sales.ccp;

import bb.gui.ClientUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ContractPriceUIGeneralPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel1 = new JPanel();
    /**
     * Arranges the right-hand column of pairs in jPanel1, despite the field's name.
     */
    TableLayout borderLayout1 = new TableLayout(2, 2);
    JLabel jLabel1 = new JLabel();
    DisplayTextField txtDescription = new DisplayTextField();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel2 = new JLabel();
    JTextField txtCurrency = new DisplayTextField();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JTextField txtNumber = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtName = new DisplayTextField();
    /**
     * Arranges the left-hand column of pairs in jPanel3.
     */
    TableLayout borderLayout2 = new TableLayout(2, 2);
    JLabel jLabel8 = new JLabel();
    JTextField txtStartDate = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JTextField txtStatus = new StatusTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtExpireDate = new DisplayTextField();
    JLabel lbLastChanged = new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.LastChanged"));
    DisplayTextField txtLastChanged = new DisplayTextField();
    JLabel lbCreateDate = new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.CreateDate"));
    JTextField txtCreateDate = new DisplayTextField();
    JLabel lbOrigin = new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.Origin"));
    JTextField txtOrigin = new DisplayTextField();
    JLabel lbLastChangedBy = new JLabel(SalesUtil.getString("ContractPriceUIGeneralPane.LastChangedBy"));
    DisplayTextField txtLastChangedBy = new DisplayTextField();
    /**
     * Empty here; setVO in the owning window clears it and adds the item and customer tabs.
     */
    JTabbedPane tab = new JTabbedPane();
    /**
     * Holds only the description label and field, placed below the two columns inside topPane.
     */
    JPanel desPane = new JPanel(new TableLayout(5, 0));
    JPanel topPane = new JPanel(new BorderLayout());

    public ContractPriceUIGeneralPane() {
        // Any exception from init is printed and swallowed, so construction still succeeds but may
        // leave the pane only partly built.
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        this.setLayout(layout);
        jPanel5.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
        // Fixes the preferred size of the whole content panel, which holds the top area and the
        // tab pane.
        jPanel5.setPreferredSize(new Dimension(600, 603));
        jPanel5.setLayout(borderLayout4);
        jPanel1.setLayout(borderLayout1);
        jLabel1.setText(SalesUtil.getString("ContractPriceUIGeneralPane.Currency"));
        jPanel2.setLayout(gridLayout1);
        // The no-argument GridLayout has one row, so the two panels added later sit side by side
        // with 10-pixel gaps.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        jLabel2.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractDescription"));
        jPanel3.setLayout(borderLayout2);
        jLabel3.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractName"));
        jLabel4.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractNumber"));
        txtName.setEnabled(true);
        jLabel8.setText(SalesUtil.getString("ContractPriceUIGeneralPane.StartDate"));
        jLabel9.setText(SalesUtil.getString("ContractPriceUIGeneralPane.Status"));
        jLabel10.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ExpireDate"));
        // These four fields show the literal text null until setVO overwrites them.
        txtLastChanged.setText("null");
        txtCreateDate.setText("null");
        txtOrigin.setText("null");
        txtLastChangedBy.setText("null");

        // The titled border with 10-pixel side insets frames both the two columns and the
        // description row.
        topPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("ContractPriceUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
        jPanel1.add(jLabel1, null);
        jPanel1.add(txtCurrency, null);
        desPane.add(jLabel2);
        desPane.add(txtDescription);
        jPanel5.add(tab, BorderLayout.CENTER);
        // Left column, top to bottom: contract number, name, then start date, create date and
        // origin, which are added further down.
        jPanel3.add(jLabel4, null);
        jPanel3.add(txtNumber, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(txtName, null);
        jPanel5.add(topPane, BorderLayout.NORTH);
        // The two-column grid goes to the top of topPane, and desPane takes its center.
        topPane.add(jPanel2, BorderLayout.NORTH);
        topPane.add(desPane);
        jPanel2.add(jPanel3, null);
        jPanel2.add(jPanel1, null);
        this.add(jPanel5, BorderLayout.CENTER);
        // These adds continue after jPanel5 is already in the hierarchy; only the order of the
        // adds inside each panel matters.
        jPanel3.add(jLabel8, null);
        jPanel3.add(txtStartDate, null);
        // Right column, top to bottom: currency, status, expire date, last changed and last
        // changed by.
        jPanel1.add(jLabel9, null);
        jPanel1.add(txtStatus, null);
        jPanel1.add(jLabel10, null);
        jPanel1.add(txtExpireDate, null);
        jPanel1.add(lbLastChanged, null);
        jPanel1.add(txtLastChanged, null);
        jPanel3.add(lbCreateDate, null);
        jPanel3.add(txtCreateDate, null);
        jPanel3.add(lbOrigin, null);
        jPanel3.add(txtOrigin, null);
        jPanel1.add(lbLastChangedBy, null);
        jPanel1.add(txtLastChangedBy, null);

    }
}
