/*
 * Lays out a quote item's general data as labelled display fields in two side-by-side panels. The
 * grid makes mainPane1, which is added first, the left column: quote, item, part, revision,
 * description, status and delivery. mainPane, which is added second, is the right column: unit,
 * price, quantity, discount, extended price and the two costs. Within each panel every label is
 * added just before its field, so the order of the add calls decides where each row appears. The
 * fields are package-visible so that QuoteItemUI can write the values into them. The two cost
 * fields are shown only inside PermissionPanels keyed to VIEW_INVENTORY_COST.
 */
package bb.gui.sales.quote;

import bb.common.QuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Quote Item UI General Pane
 */
public class QuoteItemUIGeneralPane extends JPanel {

    JPanel mainPane = new JPanel();
    /**
     * Right-hand panel for quantity, price and cost rows, filled in init.
     */
    TableLayout mainPaneLayout = new TableLayout(5, 5);
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField txtUnit = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtPriceUnit = new DisplayTextField();
    JLabel lbExtPrice = new JLabel();
    JLabel lbDelivery = new JLabel();
    JTextField txtDiscount = new DisplayTextField();
    JTextField txtDeliveryDate = new DisplayTextField();
    JLabel jLabel20 = new JLabel();
    JTextField txtStatus = new DisplayTextField();
    JTextField txtExtPrice = new DisplayTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    QuoteItemVO vo = null;
    JTextField txtItemNumber = new DisplayTextField();

    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Left-hand panel for quote, item and part rows, filled in init.
     */
    TableLayout mainPaneLayout1 = new TableLayout(5, 5);
    JTextField txtQuote = new DisplayTextField();
    JPanel mainPane1 = new JPanel();
    PartPKPane partPane = new PartPKPane();
    RevisionBrowserPane txtPartRevision = new RevisionBrowserPane();
    JLabel lbDescription = new JLabel();
    JLabel lbQuote1 = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel12 = new JLabel();
    JTextField txtQtyOrdered = new DisplayTextField();
    JLabel lbPartType = new JLabel();
    JTextField txtPartType = new DisplayTextField();
    JButton btnPartDesc = new BrowserButton();
    JTextField txtPartDescription = new DisplayTextField();
    BorderLayout borderLayout8 = new BorderLayout();
    /**
     * Holds the part description field with its browse button beside it, and takes the description
     * slot in mainPane1.
     */
    JPanel jPanel4 = new JPanel();
    DisplayTextField txtCost = new DisplayTextField();
	/**
	 * txtCost is never added to a layout directly; this PermissionPanel wraps it and is what gets
	 * placed in mainPane.
	 */
	PermissionPanel avgCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST",txtCost);
	DisplayTextField txtStdCost = new DisplayTextField();
	/**
	 * Same wrapping as the average cost field, for the standard cost field and under the same
	 * permission key.
	 */
	PermissionPanel stdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST",txtStdCost);
    
    public QuoteItemUIGeneralPane() {
        init();
    }

    private void init() {

        this.setLayout(gridLayout1);
        mainPane.setLayout(mainPaneLayout);
        jLabel9.setText(SalesUtil.getString("QuoteItemUIGeneralPane.Unit"));
        jLabel10.setText(SalesUtil.getString("QuoteItemUIGeneralPane.PriceUnit"));
        jLabel11.setText(SalesUtil.getString("QuoteItemUIGeneralPane.Discount"));
        lbExtPrice.setText(SalesUtil.getString("QuoteItemUIGeneralPane.ExtPrice"));
        lbDelivery.setText(SalesUtil.getString("QuoteItemUIGeneralPane.DeliveryDate"));
        jLabel20.setText(SalesUtil.getString("QuoteItemUIGeneralPane.Status"));

        jLabel13.setText(SalesUtil.getString("QuoteItemUIGeneralPane.Item"));
        jLabel14.setText(SalesUtil.getString("QuoteItemUIGeneralPane.PartRevision"));
        jLabel15.setText(SalesUtil.getString("QuoteItemUIGeneralPane.Part"));
        mainPane1.setLayout(mainPaneLayout1);
        lbDescription.setText(SalesUtil.getString("QuoteItemUIGeneralPane.PartDescription"));
        lbQuote1.setText(SalesUtil.getString("QuoteItemUIGeneralPane.Quote"));
        // GridLayout starts with one row, so the two panels added below sit side by side with
        // 10-pixel gaps between them.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        // The titled border's insets leave no gap above the contents and 10 pixels on the left,
        // right and bottom.
        this.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("QuoteItemUIGeneralPane.GeneralInformation"), new Insets(0, 10, 10, 10)));
        jLabel12.setText(SalesUtil.getString("QuoteItemUIGeneralPane.QtyOrdered"));
        lbPartType.setText(SalesUtil.getString("QuoteItemUIGeneralPane.PartType"));
        btnPartDesc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Reads txtPartDescription when clicked, so the text area shows whatever setVO
                // last wrote into the field.
                CommonUI.showTextArea(txtPartDescription);
            }
        });
        jPanel4.setLayout(borderLayout8);
        mainPane.add(jLabel9, null);
        mainPane.add(txtUnit, null);
        mainPane.add(jLabel10, null);
        mainPane.add(txtPriceUnit, null);
        mainPane.add(jLabel12, null);
        mainPane.add(txtQtyOrdered, null);
        mainPane.add(jLabel11, null);
        mainPane.add(txtDiscount, null);
        mainPane.add(lbExtPrice, null);
        mainPane.add(txtExtPrice, null);
        // The cost labels take their text from the UpdateQuoteItemGeneralPane keys in the sales
        // resource strings.
        mainPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.Cost")), null);
        // The permission wrapper takes the cost field's slot next to its label.
        mainPane.add(avgCostPerPane, null);
        mainPane.add(new JLabel(SalesUtil.getString("UpdateQuoteItemGeneralPane.StdCost")), null);
        mainPane.add(stdCostPerPane, null);
        // Added before mainPane, so this panel becomes the left grid cell.
        this.add(mainPane1, null);
        mainPane1.add(lbQuote1, null);
        mainPane1.add(txtQuote, null);
        mainPane1.add(jLabel13, null);
        mainPane1.add(txtItemNumber, null);
        mainPane1.add(jLabel15, null);
        mainPane1.add(partPane, null);
        mainPane1.add(jLabel14, null);
        mainPane1.add(txtPartRevision, null);
        mainPane1.add(lbDescription, null);
        // jPanel4 takes the field slot after the description label; its contents are added at the
        // end of init.
        mainPane1.add(jPanel4, null);
        mainPane1.add(jLabel20, null);
        mainPane1.add(txtStatus, null);
        mainPane1.add(lbDelivery, null);
        mainPane1.add(txtDeliveryDate,null);
        // Added second, so the price and cost panel becomes the right grid cell.
        this.add(mainPane, null);
        // The description field fills the centre so it stretches, and the button keeps its own
        // width on the east side.
        jPanel4.add(txtPartDescription, BorderLayout.CENTER);
        jPanel4.add(btnPartDesc, BorderLayout.EAST);
    }
}
