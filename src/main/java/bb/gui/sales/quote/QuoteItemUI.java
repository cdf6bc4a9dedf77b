/*
 * Builds a window that shows one quote item's properties and fills it from a QuoteItemVO. The
 * constructor lays out the widgets through init and then passes the window to
 * ClientUtil.setupWindow. setVO later copies each VO value into the general pane's fields, the
 * comment pane's text areas and the manufacturer table. The layout puts the general pane on top of
 * a bottom area, which holds the comments above the manufacturer table, and places the help and
 * close buttons at the south edge. A null VO is stored but leaves every field showing what it
 * showed before.
 */
package bb.gui.sales.quote;

import bb.common.PartPK;
import bb.common.QuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.MfrTable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * Display Quote Item Maintenance UI
 */
public class QuoteItemUI extends ClientUI {

    BorderLayout layout = new BorderLayout();
    JPanel tablePane = new JPanel();
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");
    JLabel jLabel17 = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Holds the value last passed to setVO, and is null until setVO is called.
     */
    QuoteItemVO vo = null;
    JScrollPane jScrollPane1 = new JScrollPane();
    MfrTable mfrTable = new MfrTable();
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    QuoteItemUIGeneralPane generalPane = new QuoteItemUIGeneralPane();
    QuoteItemUICommentPane commentPane = new QuoteItemUICommentPane();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel bottomPane = new JPanel();
    BorderLayout bottomPaneLayout = new BorderLayout();
    Border border1;

    public QuoteItemUI() {
        // init runs first so that every component already exists when the window is handed to
        // ClientUtil.setupWindow.
        init();
        ClientUtil.setupWindow(this);
    }

    public void setVO(QuoteItemVO vo) {
        this.vo = vo;
        if (vo != null) {
            // This replaces the generic title set in init: a quote number Q100 with item number 2
            // gives "Q100.2 " followed by the localized properties text.
            this.setTitle(vo.getPk().getQuoteNumber() + "." + vo.getPk().getQuoteItemNumber() + " " + SalesUtil.getString("QuoteItemUI.Properties"));
            generalPane.txtQuote.setText(vo.getPk().getQuoteNumber());
            generalPane.txtItemNumber.setText(vo.getPk().getQuoteItemNumber());
            // The part pane gets a key built from the part number and part type only, so the VO's
            // part-from value plays no part here.
            generalPane.partPane.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
            generalPane.txtPartRevision.setText(vo.getRevision());
            generalPane.txtPartDescription.setText(vo.getDescription());
            generalPane.txtQtyOrdered.setText(ClientUtil.getNumberString(vo.getQuoteQuantity()));
            generalPane.txtUnit.setText(vo.getUnit());
            // Unit price, cost and standard cost use the company's decimal length, extended price
            // always uses 2 decimals, and quantity and discount use the default number format.
            generalPane.txtPriceUnit.setText(ClientUtil.getNumberString(vo.getPricePerUnit(), CompanySettingsUtil.getDecimalLength()));
            generalPane.txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
            generalPane.txtExtPrice.setText(ClientUtil.getNumberString(vo.getExtendPrice(),2));
            generalPane.txtCost.setText(ClientUtil.getNumberString(vo.getCost(), CompanySettingsUtil.getDecimalLength()));
            generalPane.txtStdCost.setText(ClientUtil.getNumberString(vo.getStdCost(), CompanySettingsUtil.getDecimalLength()));
            generalPane.txtDeliveryDate.setText(vo.getDelivery());
            // Manufacturer rows go into the table that init placed inside the scroll pane under
            // the Manufacturers label.
            mfrTable.installTableData(vo.getQuoteItemManufacturer());
            generalPane.txtStatus.setText(vo.getStatus());
            commentPane.txtComment.setText(vo.getQuoteItemComments());
            commentPane.txtPrivateNote.setText(vo.getQuoteItemPrivateNotes());

        }
    }

    private void init() {
        // Empty border of 3 pixels on top, 10 on the left and right and none at the bottom,
        // applied to mainPane.
        border1 = BorderFactory.createEmptyBorder(3, 10 , 0, 10);
        this.setLayout(layout);
        tablePane.setLayout(borderLayout5);
        tablePane.setBorder(BorderFactory.createEmptyBorder());
        this.setTitle(SalesUtil.getString("QuoteItemUI.Title"));
        jLabel17.setText(SalesUtil.getString("QuoteItemUI.Manufacturers"));
        // The 60-pixel preferred height keeps the manufacturer list short under the comment tabs.
        jScrollPane1.setPreferredSize(new Dimension(453, 60));
        mainPane.setLayout(mainPaneLayout);
        mainPane.setBorder(border1);
        bottomPane.setLayout(bottomPaneLayout);
        bottomPaneLayout.setHgap(10);
        bottomPaneLayout.setVgap(10);

        tablePane.add(jLabel17, BorderLayout.NORTH);
        tablePane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(mfrTable, null);
        // bottomPane takes the centre of mainPane, so it gets any extra height, while the general
        // pane keeps its preferred size in the north.
        mainPane.add(bottomPane, BorderLayout.CENTER);
        bottomPane.add(commentPane, BorderLayout.NORTH);
        bottomPane.add(tablePane, BorderLayout.CENTER);

        mainPane.add(generalPane, BorderLayout.NORTH);

        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(mainPane, BorderLayout.CENTER);

    }
}
