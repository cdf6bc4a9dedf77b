/*
 * Dialog for adding or editing one RFQ item: the general pane on top, a manufacturer table in a
 * tab below and a button bar at the bottom. The constructor builds the general pane, lays out the
 * window and, for a non-null VO, fills both the pane and the manufacturer table. Pressing OK runs
 * the general pane's canClosed checks. If they pass, confirmAction copies every field back into
 * the VO and then either appends it to the owning item table (add mode) or refreshes the selected
 * node (edit mode).
 */
package bb.gui.pur.rfq;

import bb.common.BB2Part;
import bb.common.RequestForQuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UpdateRfqItemUI extends DefaultItemUPdatePane
{
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help|okWithoutClose,addCancel");
    BorderLayout mainPaneLayout = new BorderLayout();
    UpdateRfqItemGeneralPane generalInfoPane = null;
    JTabbedPane tab = new JTabbedPane();
    JPanel pane = new JPanel();
    BorderLayout paneLayout = new BorderLayout();
    JScrollPane scroll = new JScrollPane();
    RFQItemMfgTable table = new RFQItemMfgTable();
    RequestForQuoteItemVO vo = null;
    UWRfqItemPane itemPane = null;
    /**
     * Chooses between appending the VO to the item table and refreshing the existing node once it
     * is confirmed.
     */
    private boolean isAdd;
    /**
     * Set only in edit mode, from the item table's selection; stays null when adding.
     */
    BB2Node node = null;

    public UpdateRfqItemUI(RequestForQuoteItemVO vo, UWRfqItemPane itemPane,
                           boolean isAdd)
    {
    	super(itemPane);
        this.isAdd = isAdd;
        this.setTitle(PurchasingUtil.getString("UpdateRfqItemUI.Title"));
        this.itemPane = itemPane;
        // itemPane must already be assigned, because the general pane's init reads its VO. The vo
        // field is assigned afterwards and reaches the pane through setVO below.
        generalInfoPane = new UpdateRfqItemGeneralPane(this);
        init();
        this.vo = vo;
        if (!isAdd)
        {
        	// Uses the last element of the item table's selection model as the row being edited.
        	node = (BB2Node)itemPane.table.getDataBox().getSelectionModel().lastElement();
        }
        // In add mode node is still null when it is passed here.
        ClientUtil.getRelativeHeightForNode(itemPane.table, node);
        if (vo != null)
        {
            generalInfoPane.setVO(vo);
            table.initData(new BB2Part(vo.getPartNumber(), vo.getPartType(),
                                       vo.getPartFrom()), vo);
        }
        ClientUtil.setupWindow(this);
    }

    /**
     * Initialize the whole panel.
     */
    private void init()
    {
        // Connects the part browser to the manufacturer table. Because the general pane already
        // exists, its fields can be wired here.
        generalInfoPane.txtPart.bindMfgTable(table);
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        pane.setLayout(paneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalInfoPane, BorderLayout.NORTH);
        this.add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(pane, PurchasingUtil.getString("UpdateRfqItemUI.Manufacturer"));
        pane.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(table, null);
        this.setPreferredSize(new Dimension(800, 200));

        buttonPane.getOkButton().addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // If validation fails the dialog stays open with the offending field reported.
                if (!generalInfoPane.canClosed())
                {
                    return;
                }
                confirmAction(e);
                // For a null VO confirmAction does nothing, so this dispose is what closes the
                // dialog.
                dispose();
            }
        });
    }
    
    private void confirmAction(ActionEvent e)
    {
        //general ui
        ClientUtil.trimWindowTextFields(generalInfoPane);
        // Without a VO nothing is copied and nothing is added to or refreshed in the owning table.
        if (vo != null)
        {
            vo.getPk().setRequestForQuoteItemNumber(generalInfoPane.
                    txtItemNumber.getText());
            vo.setRevision(generalInfoPane.txtRevision.getText());
            vo.setDescription(generalInfoPane.txtDescription.getText());
            vo.setDateRequired(generalInfoPane.txtShipDate.getSelectedDate());
            // Commas are stripped before parsing, so "1,250" becomes 1250. canClosed has already
            // checked that the text is an integer.
            vo.setDelay(Integer.parseInt(generalInfoPane.txtDays.getText().
                                         replaceAll(",", "")));
            if (generalInfoPane.txtStatus.getSelectedItem() != null)
            {
                vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().
                             toString());
            }
            vo.setRfqItemComments(generalInfoPane.txtComments.getText());
            // Same comma stripping for amounts: "1,250.5" becomes BigDecimal 1250.5.
            vo.setQuantity(new BigDecimal(generalInfoPane.txtQtyOrdered.getText().replaceAll(",", "")));
            vo.setUnit(generalInfoPane.txtUnit.getText());
            // Reverses the controlled-decimal formatting that setVO applied to the unit cost.
            vo.setCostPerUnit(ClientUtil.getDecimalControlledString(generalInfoPane.txtPricePerUnit.getText()));
            vo.setDiscount(generalInfoPane.txtDiscount.getDiscount());
            // Taken from the read-only extended price field, which canClosed does not check.
            vo.setExtentPrice(new BigDecimal(generalInfoPane.txtExtPrice.getText().replaceAll(",", "")));
            vo.setTaxRate(new BigDecimal(generalInfoPane.txtTaxRate.getText().replaceAll(",", "")));
            vo.setReferenceDoc1(generalInfoPane.txtRefDoc1.getText());
            vo.setReferenceDoc2(generalInfoPane.txtRefDoc2.getText());
            vo.setRfqItemPrivateNotes(generalInfoPane.txtPrivateNotes.
                                      getText());

            vo.setPartFrom(generalInfoPane.txtPart.getPartFrom());
            vo.setPartNumber(generalInfoPane.txtPart.getPartNumber());
            vo.setPartType(generalInfoPane.txtPart.getPartType());
            // Only the rows checked in the manufacturer table are stored on the VO.
            vo.
                    setRequestForQuoteItemManufacturer(table.getCheckedData());

            // The dialog is closed before the owning table is changed. The listener's later
            // dispose call does no further work here.
            dispose();
            // In edit mode the VO was changed in place, so only the node selected at construction
            // is asked to refresh.
            if(isAdd){
                itemPane.table.addElement(vo);
            } else{
            	node.updateUI();
            }
            // Brings the added or edited row into view in the owning item table.
            ClientUtil.scrollToLastEditRow(itemPane.table);


        }
    }

}
