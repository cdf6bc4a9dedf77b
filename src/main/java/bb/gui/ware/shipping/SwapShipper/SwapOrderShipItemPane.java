/*
 * Shows one swap-order shipping item in a tab and turns the user's entries back into a shipper
 * item agent. setUIData fills the read-only fields, the warehouse locations pane and the QA table
 * from a ShippingItemResult and keeps that item; getItemFromUI then builds the agent either from
 * the locations pane or from the QA rows that have a positive quantity. The warehouse radio button
 * or an "NA" part number decides which of the two is used. The two radio buttons sit in different
 * panes but share one ButtonGroup, and a listener switches which table is editable. Listeners on
 * the QA table keep each row's "newQtyShipped" client property within the row's available quantity
 * and the item's remaining quantity, and they read the item stored by setUIData.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.BB2Part;
import bb.common.IssuedFromOrderItem;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.QaTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

@SuppressWarnings("serial")
public class SwapOrderShipItemPane extends JTabbedPane
{
    JPanel mainPane = new JPanel(new BorderLayout(5,5));

    // -2.0 = preferred size, -1.0 = fill
    JPanel generalInfoPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0,
            -2.0, -1.0, -2.0, -1.0, -2.0,
            -1.0, -2.0, -1.0},
            new double[]{-2.0, -2.0, -2.0}, 5, 5));

    JPanel notesPane = new JPanel();

    ShippingLocationsPane locationsPane = new ShippingLocationsPane(false, true);

    JPanel commentPane = new JPanel(new BorderLayout());

    JScrollPane commentScroll = new JScrollPane();

    JTextArea txtComments = new JTextArea();

    GridLayout gridLayout1 = new GridLayout();

    JScrollPane onloanCommentsScroll = new JScrollPane();

    JScrollPane noteScroll = new JScrollPane();

    JTextArea txtOnLoanComments = new JTextArea();

    JTextArea txtOnLoanNotes = new JTextArea();

    PartPKPane txtPart = new PartPKPane();

    JTextField txtSwapQty = new DisplayTextField();

    JLabel lbQtyShip = new JLabel();

    JTextField txtQtyShip = new DisplayTextField();

    JTextField txtMfr = new DisplayTextField();

    JTextField txtMpn = new DisplayTextField();

    JTextField txtRefDoc1 = new DisplayTextField();

    JTextField txtRefDoc2 = new DisplayTextField();

    StatusTextField txtStatus = new StatusTextField();

    JTextField txtUnit = new DisplayTextField();

    JTextField txtDescription = new DisplayTextField();

    /**
     * Set only by setUIData; getItemFromUI and the QA property listener both read the item's
     * number and quantities from here.
     */
    private ShippingItemResult item = null;
    
    JPanel shipFromQAPane = new JPanel(new BorderLayout());
    
    private QaTable qaTable = new QaTable();
    
    JRadioButton jrbShipFromWare = new JRadioButton(WareHouseUtil.getString("RTVShipItemPane.ShipFromWarehouse"), false);
    
    /**
     * QA starts selected, so a new pane opens in QA mode, matching the editability set in init.
     */
    JRadioButton jrbShipFromQA = new JRadioButton(WareHouseUtil.getString("RTVShipItemPane.ShipFromQA"), true);
    
    JPanel qAPane = new JPanel(new BorderLayout());
    
    JPanel radioButtonPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
    
    JPanel centerPane = new JPanel(new BorderLayout());
    
    /**
     * True when the part number is "NA" in any case; it forces getItemFromUI onto the locations
     * path even though the QA button is selected.
     */
    boolean isNA;

    public SwapOrderShipItemPane()
    {
        // Runs before init so the QA table's columns and data-box listeners exist before init
        // places the table and its header into qAPane.
        initQATable();
        init();
        ClientUtil.setupWindow(this);
    }

    public void setUIData(ShippingItemResult item)
    {
        // A null item is ignored, so the previously shown item and fields stay as they were.
        if (item == null)
            return;

        this.item = item;
        // Tab 0 is mainPane, the only tab added in init; the HTML wrapper renders the item number
        // in bold.
        this.setTitleAt(0, "<html>" + "<b>" + item.getItemNumber() + "</b>" + "</html>");
        txtDescription.setText(item.getDescription());
        txtMfr.setText(item.getMfg());
        txtMpn.setText(item.getMpn());
        txtPart.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()));
        // A missing shipped quantity is shown as 0.000 rather than passed to the formatter as
        // null.
        txtQtyShip.setText(ClientUtil.getStringNumber(item.getQuantityShip() == null ? "0.000"
                : item.getQuantityShip().toString()));
        txtRefDoc1.setText(item.getRefDoc1());
        txtRefDoc2.setText(item.getRefDoc2());
        txtOnLoanComments.setText(item.getComments());
        txtOnLoanNotes.setText(item.getPrivateNotes());
        txtSwapQty.setText(ClientUtil.getStringNumber(item.getQuantity() == null ? "0.000" : item.getQuantity()
                .toString()));
        txtStatus.setText(item.getStatus());
        txtUnit.setText(item.getUnit());
        
        locationsPane.setShippingData(item);
        // Each row added here gets "newQtyShipped" set to zero by the elementAdded listener from
        // initQATable.
        qaTable.installTableData(item.getOthersLocations());
        
        // Expects the item to carry a part key with a part number.
        isNA = "NA".equalsIgnoreCase(item.getPartPk().getPartNumber().toUpperCase());
        
        // For NA parts there is no QA choice, so the QA pane and the warehouse radio button are
        // removed and the locations quantity is made editable.
        if(isNA){
            centerPane.remove(shipFromQAPane);
            locationsPane.getQtyTextField().setEditable(true);
            locationsPane.getBtnPane().remove(jrbShipFromWare);
        }
    }

    public ShipperItemAgent getItemFromUI()
    {

        // Trims the text fields first so the comment read next carries no surrounding blanks.
        ClientUtil.trimWindowTextFields(this);
        ShipperItemAgent itemAgent = new ShipperItemAgent();
        itemAgent.setComment(txtComments.getText());
        itemAgent.setItemNumber(item.getItemNumber());
        
        final HashSet<ShipperItemDetailAgent> set = new HashSet<ShipperItemDetailAgent>();
        
        // Warehouse path: the locations pane supplies the details directly.
        if(jrbShipFromWare.isSelected() || isNA) {
            final Collection collect = locationsPane.getShipperItemDetails();
            set.addAll(collect);
        }else {
            // QA path: one detail per table row whose entered quantity is positive.
            List dataList = qaTable.getDataBox().getAllElements();
            for(Object obj : dataList) {
                BB2Node node = (BB2Node) obj;
                IssuedFromOrderItem detail = (IssuedFromOrderItem) node.getUserObject();
                // Both values are client properties stored on the row node; "newQtyShipped" is the
                // quantity the user entered in the QA table.
                BigDecimal qty = (BigDecimal) node.getClientProperty("newQtyShipped");
                String ncrNumber =(String) node.getClientProperty("bb2.orderNumber");
                // Rows left at zero are skipped; for example, rows entered as 0, 2 and 0 yield a
                // single detail with quantity 2.
                if (qty != null && qty.compareTo(BigDecimal.ZERO) > 0) {
                    ShipperItemDetailAgent agent = new ShipperItemDetailAgent();
                    agent.setShippedQty(qty);
                    agent.setIssuedFrom(detail.getIssuedFrom());
                    agent.setShippedQty(qty);
                    agent.setCost(detail.getCost());
                    agent.setLocate(detail.getIssuedLocate());
                    agent.setNcrNumber(ncrNumber);
                    agent.setPartInQAII(detail.getPartInQAII());
                    set.add(agent);
                }
            }
        }
        
        itemAgent.setShipperItemDetails(set);
        itemAgent.refresh();

        return itemAgent;
    }

    private void init()
    {
        // One column with four preferred-height rows: comments label, comments, notes label,
        // notes.
        notesPane.setLayout(new TableLayoutEx(new double[] { -2.0 }, new double[] {
                -2.0, -2.0, -2.0, -2.0 }, 5, 5));

        commentPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(
                103, 101, 98), new Color(148, 145, 140)));

        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);

        commentScroll.setPreferredSize(new Dimension(120, 21));

        txtOnLoanComments.setLineWrap(true);
        txtOnLoanComments.setWrapStyleWord(true);
        // The swap comments and notes are read-only; only txtComments is editable, and
        // getItemFromUI sends its text back.
        txtOnLoanComments.setEditable(false);

        txtOnLoanNotes.setLineWrap(true);
        txtOnLoanNotes.setWrapStyleWord(true);
        txtOnLoanNotes.setEditable(false);

        lbQtyShip.setForeground(Color.red);
        lbQtyShip.setText(WareHouseUtil.getString("OnLoanShipItemPane.QtyShip"));
        txtSwapQty.setHorizontalAlignment(JTextField.RIGHT);

        txtQtyShip.setForeground(Color.red);
        txtQtyShip.setHorizontalAlignment(JTextField.RIGHT);

        onloanCommentsScroll.setPreferredSize(new Dimension(150, 21));

        txtDescription.setPreferredSize(new Dimension(100, 22));

        onloanCommentsScroll.getViewport().add(txtOnLoanComments, null);
        notesPane.add(new JLabel(WareHouseUtil.getString("SwapOrderShipItemPane.SwapComments")), "0,0");
        notesPane.add(onloanCommentsScroll, "0,1");
        notesPane.add(new JLabel(WareHouseUtil.getString("SwapOrderShipItemPane.SwapNotes")), "0,2");
        notesPane.add(new JScrollPane(txtOnLoanNotes), "0,3");

        commentPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Comments")), java.awt.BorderLayout.NORTH);
        commentPane.add(commentScroll, java.awt.BorderLayout.CENTER);
        commentScroll.getViewport().add(txtComments, null);

        // 1st row
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Part")), "0,0");
        // Labels go in even columns, which take their preferred width, and fields in odd columns,
        // which share the remaining width.
        generalInfoPane.add(txtPart, "1,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("UpdateSwapShipperItemGeneralPane.SwapQty")), "2,0");
        generalInfoPane.add(txtSwapQty, "3,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Unit")), "4,0");
        generalInfoPane.add(txtUnit, "5,0");
        generalInfoPane.add(lbQtyShip, "6,0");
        generalInfoPane.add(txtQtyShip, "7,0");
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Status")), "8,0");
        generalInfoPane.add(txtStatus, "9,0");

        // 2nd row
        generalInfoPane.add(new JLabel(WareHouseUtil.getString("OnLoanShipItemPane.Description")), "0,1");
        // The description spans columns 1 through 9 of row 1.
        generalInfoPane.add(txtDescription, "1,1,9,1");

        shipFromQAPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RTVShipItemPane.ShipFromQA")));
        qAPane.add(qaTable);
        qAPane.add(qaTable.getTableHeader(), BorderLayout.NORTH);
        
        // The QA radio button heads the QA pane, while the warehouse button is put at index 0 of
        // the locations pane's button bar.
        radioButtonPane.add(jrbShipFromQA);
        shipFromQAPane.add(qAPane);
        shipFromQAPane.add(radioButtonPane, BorderLayout.NORTH);

        // The group makes the two buttons exclusive even though they live in different panes.
        ButtonGroup group = new ButtonGroup();
        group.add(jrbShipFromQA);
        group.add(jrbShipFromWare);
        
        locationsPane.getBtnPane().add(jrbShipFromWare, 0);
      
        // Matches the default QA selection: only the QA table is editable at first.
        locationsPane.getTable().setEditable(false);
        qaTable.setEditable(true);
        
        centerPane.add(locationsPane, BorderLayout.CENTER);
        centerPane.add(shipFromQAPane, BorderLayout.SOUTH);
        
        mainPane.add(generalInfoPane, java.awt.BorderLayout.NORTH);
        mainPane.add(notesPane, java.awt.BorderLayout.WEST);
        mainPane.add(centerPane, java.awt.BorderLayout.CENTER);
        mainPane.add(commentPane, java.awt.BorderLayout.EAST);

        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        this.add(mainPane, WareHouseUtil.getString("OnLoanShipItemPane.Title"));
        
        // Only the warehouse button is watched; the group makes the QA state its opposite, and the
        // event fires on both selection and deselection, so both branches run.
        jrbShipFromWare.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e)
            {
                if(jrbShipFromWare.isSelected()) {
                    locationsPane.getTable().setEditable(true);
                    qaTable.setEditable(false);
                    locationsPane.getQtyTextField().setEditable(true);
                }else{
                    qaTable.setEditable(true);
                    locationsPane.getQtyTextField().setEditable(false);
                    locationsPane.getTable().setEditable(false);
                }
            }
        });

    }
    /**
     * Raised around the QA listener's own writes of "newQtyShipped" so the change event they cause
     * returns early instead of re-running the checks.
     */
    private boolean isUpdate = false;

    private void initQATable()
    {
        qaTable.initExtendColumn();
        qaTable.setEditable(true);
        
        qaTable.getDataBox().addDataBoxListener(new DataBoxListener(){

            public void elementAdded(DataBoxEvent event)
            {
                // Every new row starts at zero, so the summing loop below and getItemFromUI find a
                // BigDecimal on each added row.
                event.getElement().putClientProperty("newQtyShipped", BigDecimal.ZERO);
            }

            
            public void elementRemoved(DataBoxEvent event){}


            public void elementsCleared(DataBoxEvent event){}
        });
        
        qaTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){

            public void propertyChange(PropertyChangeEvent evt){
                
                // missing quantities count as zero, as in the display
                BigDecimal qty = item.getQuantity() == null ? BigDecimal.ZERO : item.getQuantity();
                BigDecimal qtyShip = item.getQuantityShip() == null ? BigDecimal.ZERO : item.getQuantityShip();
                // Quantity still to ship; for example, ordered 10 minus shipped 4 leaves 6.
                BigDecimal tempQty = qty.subtract(qtyShip);
                
                // Reacts only to nonzero new values of the row's "newQtyShipped" client property,
                // so resets to zero do not trigger the checks.
                if(evt.getPropertyName().equalsIgnoreCase("CP:newQtyShipped") 
                        && ((BigDecimal)evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0) {
                    
                    // Skips events caused by this listener's own correction in progress.
                    if(isUpdate) return;
                    
                    BB2Node node = (BB2Node)evt.getSource();
                    BigDecimal qtyNew = ((BigDecimal)evt.getNewValue());
                    
                    if (qtyNew.compareTo(BigDecimal.ZERO) > 0){
                        BigDecimal onHand = (BigDecimal)node.getClientProperty("bb2.availQty");
                        
                        // An entry above the row's available quantity is rejected with a message
                        // naming that quantity and the row's location, and the row goes back to
                        // zero.
                        if (qtyNew.compareTo(onHand) > 0) {
                            CommonUI.showMessage(qaTable, WareHouseUtil.getString("ShippingLocationsPane.NewQtyShippedcannotbemorethanOnHand", 
                                            new String[]{ClientUtil.getNumberString(onHand), "" + node.getClientProperty("bb2.issuedLocate")}));
                            isUpdate = true;
                            node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
                            isUpdate = false;
                            return;
                        }
                        
                        // Subtracts what the other rows already hold; with 6 remaining and 2
                        // entered elsewhere, 4 is left for this row.
                        for(Iterator it = qaTable.getDataBox().iterator();it.hasNext();){
                            BB2Node element = (BB2Node)it.next();
                            if(!element.equals(node))
                                tempQty = tempQty.subtract((BigDecimal)element.getClientProperty("newQtyShipped"));
                        }
                        
                        // Nothing remains for this row, so its entry is cleared to zero.
                        if(tempQty.compareTo(BigDecimal.ZERO) == 0){
                            CommonUI.showMessage(qaTable,WareHouseUtil.getString("ReceivingLocationsPane.Cannotissuedanymore"));
                            isUpdate = true;
                            node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
                            isUpdate = false;
                        }else if(tempQty.compareTo(BigDecimal.ZERO) > 0 && tempQty.compareTo(qtyNew) < 0){
                            CommonUI.showMessage(qaTable,WareHouseUtil.getString("ReceivingLocationsPane.NewQtyShippedcannotbemorethan") + " " + ClientUtil.getNumberString(tempQty));
                            
                            isUpdate = true;
                            node.putClientProperty("newQtyShipped", tempQty);
                            isUpdate = false;
                        }
                    } else {
                        // Negative entries are reset to zero.
                        isUpdate = true;
                        node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
                        isUpdate = false;
                    }
                }
            }
            
        });

    }

}
