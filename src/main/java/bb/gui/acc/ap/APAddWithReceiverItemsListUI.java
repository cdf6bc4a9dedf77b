/*
 * Builds a window for creating a payable from received items. The upper form holds the invoice
 * date, terms, batch number, vendor invoice number, totals and freight, and the tab below holds
 * the receiver tree table. setVO must run before the window is used, because refresh and addAP
 * read the search criteria kept in data. Each check or uncheck in the table fires a "selected"
 * change, which recomputes the total and freight fields and the matching fields of this object.
 * The OK button runs addAP, which validates the form and fills a MakeAccountPayableAgent from the
 * fields, the checked item keys, the vendor and the prepay purchase orders. It then sends the
 * agent to the server as an estimated payable when isEP is set, or as a regular payable otherwise.
 */
package bb.gui.acc.ap;

import bb.common.BB2Util;
import bb.common.MakeAccountPayableAgent;
import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.RefreshButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Window that lists receivers and their items as a checkable tree and creates one payable (or
 * estimated payable) from the checked items. The totals shown follow the selection, and the
 * payable is built from those
 * totals.
 */
public class APAddWithReceiverItemsListUI extends ClientUI {

    JDatePicker txtDateInvoice = new JDatePicker();
    TermsBrowsePane txtTerms = new TermsBrowsePane();
    /**
     * calculateTotal overwrites this field on every selection change. addAP reads it only when
     * rbVendorInvoice is chosen, and parses it with new BigDecimal.
     */
    NumberTextField txtVendorInvoiceTotal = new NumberTextField();
    JTextField txtAPTotal = new DisplayTextField();
    /**
     * Both radio buttons carry the same label. rbReceiver pays the computed total, and
     * rbVendorInvoice pays the typed vendor invoice total.
     */
    JRadioButton rbVendorInvoice = new JRadioButton(WareHouseUtil.getString("UWMakePayableOverviewPane.Paythis"));
    JRadioButton rbReceiver = new JRadioButton(WareHouseUtil.getString("UWMakePayableOverviewPane.Paythis"));
    DisplayTextField txtFreight = new DisplayTextField();
    
    /**
     * Stays null until setVO is called. refresh and addAP dereference it without a check.
     */
    APAddWithReceiverItemsListUIData data = null;
    ReceiverWithItemsTreeTable table = null;
    JPanel generalPane = new JPanel();
    JPanel mainPane = new JPanel(new BorderLayout());
    JTabbedPane tab = new JTabbedPane();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,addCancel");
    BB2UIButton btnSelectAll = new BB2UIButton(AccountingUtil.getString("ARPaymentRunAddListUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(AccountingUtil.getString("ARPaymentRunAddListUI.SelectNone"));
    
    /**
     * addAP replaces this with a new agent on each attempt, so nothing set by an earlier failed
     * attempt is carried over.
     */
    MakeAccountPayableAgent agent = new MakeAccountPayableAgent();
    /**
     * Chooses the window title, the kind of tree table and which server call addAP makes.
     */
    private boolean isEP = false;
    /**
     * The last sum from calculateTotal, freight included. addAP sends it when rbReceiver is
     * chosen.
     */
    private BigDecimal total = BigDecimal.ZERO;
    /**
     * The last freight from calculateFreight, which addAP sends unchanged.
     */
    private BigDecimal freight = BigDecimal.ZERO;
    private RefreshButton btnRefresh = new RefreshButton();
    private JTextField txtBatchNumber = new JTextField();
    private JTextField txtVendorInvoiceNumber = new JTextField();
    
    public APAddWithReceiverItemsListUI(boolean isEP){
        this.isEP = isEP;
        // The table must exist before the listener is added to its data box and before it is
        // placed in the tab further down.
        table = new ReceiverWithItemsTreeTable(isEP);
        setTitle(AccountingUtil.getString(isEP ? "APAddWithReceiverItemsListUI.AddEP" : "APAddWithReceiverItemsListUI.AddAP"));
        setLayout(new BorderLayout());
        add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        buttonPane.getLeftButtonPane().add(btnRefresh);
        
        BB2UIButton btnExpandAll = new BB2UIButton(AccountingUtil.getString("BankReconciliationListUI.ExpandAll"));
        BB2UIButton btnCollapseAll = new BB2UIButton(AccountingUtil.getString("BankReconciliationListUI.CollapseAll"));
        buttonPane.getLeftButtonPane().add(btnExpandAll);
        buttonPane.getLeftButtonPane().add(btnCollapseAll);
        buttonPane.getLeftButtonPane().add(btnSelectAll);
        buttonPane.getLeftButtonPane().add(btnUnSelectAll);
        
        ButtonGroup group = new ButtonGroup();
        group.add(btnSelectAll);
        group.add(btnUnSelectAll);
        
        // The variable is reused for a second group. rbReceiver starts selected, so the computed
        // total is paid unless the user switches to the typed total.
        group = new ButtonGroup();
        group.add(rbReceiver);
        group.add(rbVendorInvoice);
        rbReceiver.setSelected(true);
        
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(generalPane, BorderLayout.NORTH);
        mainPane.add(tab);
        tab.addTab(AccountingUtil.getString("UWApPrepayItemPane.Items"), new JScrollPane(table));

        TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -1, -2, -1 }, new double[] { -2, -2, -2, -2}, 5, 0);
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        generalPane.setLayout(layout);
        generalPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("UWMakeRTVDMGeneralPane.InvoiceDate"))), "0,0");
        generalPane.add(txtDateInvoice, "1,0");
        generalPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWShipperGeneralPane.Terms"))), "2,0");
        generalPane.add(txtTerms, "3,0");
        
        generalPane.add(new JLabel(AccountingUtil.getString("APDetailUIGeneralPane.batch")), "0,1");
        generalPane.add(txtBatchNumber, "1,1");
        generalPane.add(new JLabel(AccountingUtil.getString("UWMakeRTVDMGeneralPane.Invoice")), "2,1");
        generalPane.add(txtVendorInvoiceNumber, "3,1");
        // Puts the radio button to the left of the computed total that it chooses.
        JPanel totalPane = new JPanel(new BorderLayout());
        totalPane.add(txtAPTotal);
        totalPane.add(rbReceiver, BorderLayout.WEST);
        generalPane.add(new JLabel(WareHouseUtil.getString("AddARWithShipperItemsListUI.InvoiceTotal")), "0,2");
        generalPane.add(totalPane, "1,2");
        generalPane.add(new JLabel(BB2Translator.getString("TotalNumbersPane.Freight")), "2,2");
        generalPane.add(txtFreight, "3,2");
        
        JPanel vendorInvoiceTotalPane = new JPanel(new BorderLayout());
        vendorInvoiceTotalPane.add(txtVendorInvoiceTotal);
        vendorInvoiceTotalPane.add(rbVendorInvoice, BorderLayout.WEST);
        generalPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceTotal"))), "0,3");
        generalPane.add(vendorInvoiceTotalPane, "1,3");
        
        // Any failure in addAP, including a mixed-vendor selection or an unparseable vendor
        // invoice total, is reported here and leaves the window open.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try{
                    addAP();
                }catch(Exception ex){
                    ClientUtil.showException(ex);
                }
            }
        });
        
        // Only "selected" changes trigger a recompute. calculateTotal already calls
        // calculateFreight, so freight is recomputed as part of the total.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if("selected".equalsIgnoreCase(evt.getPropertyName())){
                    calculateTotal();
                    calculateFreight();
                }
            }
        });
        
        btnSelectAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectAll();
            }
        });
        
        btnUnSelectAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                unSelectAll();
            }
        });
        
        btnRefresh.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        
        btnExpandAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.getTree().expandAll();

            }
        });
        
        btnCollapseAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.getTree().collapseAll();

            }
        });
        
        ClientUtil.setupWindow(this);
    }
    
    /**
     * Visits every row the table currently shows. Each row that passes the checkable filter, or
     * every row when there is no filter, is checked together with its checkable children, so the
     * children of a collapsed receiver are reached through their parent. A child whose parent
     * fails the filter is checked only when it is shown as a row of its own.
     */
    private void selectAll(){
        for(int i= 0; i< table.getRowCount(); i++){
            BB2Node node = (BB2Node)table.getElementByRowIndex(i);
            if(table.getTree().getCheckableFilter() == null || table.getTree().getCheckableFilter().isCheckable(node)){
                node.setSelected(true);
                
                Iterator iter = node.children();
                while(iter.hasNext()){
                    BB2Node childrenNode = (BB2Node)iter.next();
                    if(table.getTree().getCheckableFilter()== null || table.getTree().getCheckableFilter().isCheckable(childrenNode)){
                        childrenNode.setSelected(true);
                    }
                }
            }
        }
    }
    
    /**
     * Applies no filter: every shown row and all of its direct children are unchecked.
     */
    private void unSelectAll(){
        for(int i= 0; i< table.getRowCount(); i++){
            table.getElementByRowIndex(i).setSelected(false);
            
            Iterator iter = table.getElementByRowIndex(i).children();
            while(iter.hasNext()){
                BB2Node childrenNode = (BB2Node)iter.next();
                    childrenNode.setSelected(false);
            }
        }
    }
    
    /**
     * Sums getItemGrandTotal() of the selected item nodes and adds the freight of fully selected
     * receivers. For example, items of 100.00 and 25.50 plus a freight of 10.00 give 135.50. The
     * result also overwrites the vendor invoice total field, so any value typed there is replaced
     * on each selection change.
     */
    private BigDecimal calculateTotal() {
        // This local sum shadows the field, which is assigned only after freight is added.
        BigDecimal total = BigDecimal.ZERO;
        // The selection also holds receiver rows, but only ReceiverItemVO nodes add to the sum.
        Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            if (node.getUserObject() instanceof ReceiverItemVO) {
                ReceiverItemVO item = (ReceiverItemVO) node.getUserObject();
                // An item without a grand total counts as zero.
                BigDecimal subTotal = item.getItemGrandTotal() == null ? BigDecimal.ZERO : item.getItemGrandTotal();
                total = total.add(subTotal);
            }
        }
        // calculateFreight also refreshes the freight field and this.freight, which addAP later
        // reads.
        total = total.add(calculateFreight());
        this.total = total;
        txtAPTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
        txtVendorInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
        return total;
    }
    
        /**
         * Walks the root (receiver) nodes and adds each receiver's "freight" client property.
         * Receivers with no freight property or a zero freight are skipped. For example, a receiver
         * with freight 12.00 and three items adds 12.00 only when all three items are checked;
         * with two checked it adds nothing.
         */
        private BigDecimal calculateFreight() {
        BigDecimal totalFreight = BigDecimal.ZERO;
        // Order does not matter here, since the result is only a sum.
        Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            BigDecimal freight = (BigDecimal)node.getClientProperty("freight");
            if(freight == null){
                continue;
            }

            // freight of a receiver counts only when all of its items are selected
            if(freight.compareTo(BigDecimal.ZERO) != 0){
                // A receiver with no children keeps calculate true, so its freight counts even
                // though no item is checked.
                Iterator<BB2Node> childIt = node.children();
                boolean calculate = true;
                while(childIt.hasNext()){
                    BB2Node child = childIt.next();
                    if(!child.isSelected()){
                        calculate = false;
                        break;
                    }
                }
                
                if(calculate){
                    totalFreight = totalFreight.add(freight);
                }
            }
        }
        // Updates the field that addAP later sends as the agent's freight.
        this.freight = totalFreight;
        txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(totalFreight));
        return totalFreight;
    }
    
    /**
     * Returns the keys of the selected item nodes. Selected non-item nodes are receiver rows, and
     * all of them must carry the same "vendor" property, otherwise an exception stops the payable
     * creation. The first such row fixes the vendor to compare against.
     */
    private ArrayList<ReceiverItemPK> getSelectItemPks() throws Exception{
        // Starts empty, so the first receiver row in the selection sets the vendor to compare
        // against. For example, checking receivers of vendors V1 and V2 throws when the second one
        // is reached.
        String vendor = "";
        ArrayList<ReceiverItemPK> itemPks = new ArrayList();
        Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            if (node.getUserObject() instanceof ReceiverItemVO) {
                ReceiverItemVO item = (ReceiverItemVO) node.getUserObject();
                itemPks.add(item.getPk());
            }else{
                String currentVendor = (String)node.getClientProperty("vendor");
                if("".equals(vendor)){
                    vendor = currentVendor;
                }else if(!vendor.equals(currentVendor)){
                    throw new Exception(AccountingUtil.getString("APAddWithReceiverItemsListUI.Cannotselectmorethanonevendorsreceiver"));
                }
            }
        }
        return itemPks;
    }
    
    /**
     * Returns the "vendor" property of the first selected node that has one, or an empty string
     * when none does.
     */
    private String getVendorID(){
        Iterator<BB2Node> it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            String id = (String)node.getClientProperty("vendor");
            if(id != null){
                return id;
            }
        }
        return "";
    }
    
    private void addAP()throws Exception{
        // Each call rescans the selection. A mixed-vendor selection throws on the first call,
        // before any field is validated.
        if(getSelectItemPks() == null || getSelectItemPks().isEmpty()){
            CommonUI.showMessage(this, AccountingUtil.getString("APAddWithReceiverItemsListUI.Noitemchecked"));
            return;
        }
        
        if(txtDateInvoice.getSelectedDate() == null){
            CommonUI.showInputRequied(txtDateInvoice, WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceDate"));
            return;
        }
        
        // A blank that is not empty, such as " ", passes this check.
        String terms = txtTerms.getText();
        if(terms == null || terms.isEmpty()){
            CommonUI.showInputRequied(txtTerms, WareHouseUtil.getString("UWReceiverGeneralPane.Terms"));
            txtTerms.requestFocus();
            return;
        }
        
        // Only emptiness is checked here. Text that is not a number makes new BigDecimal throw
        // further down.
        if(rbVendorInvoice.isSelected() && txtVendorInvoiceTotal.getText().isEmpty()){
            CommonUI.showInputRequied(txtVendorInvoiceTotal, WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceTotal"));
            return;
        }
        
        agent = new MakeAccountPayableAgent();
        if(rbReceiver.isSelected()){
            // For example, items of 100.00 and 25.50 with a fully checked receiver's freight of
            // 10.00 give 135.50 here.
            agent.setPayThisTotal(total);
        }else{
            agent.setPayThisTotal(new BigDecimal(txtVendorInvoiceTotal.getText()));
        }
         
        // Batch and vendor invoice numbers are sent trimmed, and only when non-empty. Otherwise
        // they are left unset.
        if(BB2Util.isNotEmptyString(txtBatchNumber.getText())){
            agent.setBatchNumber(txtBatchNumber.getText().trim());
        }
        
        if(BB2Util.isNotEmptyString(txtVendorInvoiceNumber.getText())){
            agent.setVendorInvoiceNumber(txtVendorInvoiceNumber.getText().trim());
        }
        
        // The vendor invoice total sent is the computed total with the receiver option, otherwise
        // the typed vendor invoice total.
        agent.setVendorInvoiceTotal(rbReceiver.isSelected() ? total : new BigDecimal(txtVendorInvoiceTotal.getText()));
        // The currency comes from the search criteria, not from the receivers that were checked.
        agent.setCurrency(data.getCurrency());
        agent.setVendorInvoiceDate(txtDateInvoice.getDate());
        agent.setTerms(txtTerms.getText());
        agent.setFreight(freight);
        // The vendor comes from the selection, not from data's search criteria.
        agent.setVendorId(getVendorID());
        
        agent.setReceiverItems(getSelectItemPks());
        // An empty list turns prepay apply off.
        ArrayList<String> prepayPoNumbers = getPrepayApplyPoNumbers();
        agent.setPrepayApply(!prepayPoNumbers.isEmpty());
        agent.setPrepayApplyPoNumbers(prepayPoNumbers);
        // The server returns the new payable number, which is shown before this window closes.
        String apNumber = isEP ? AccountingServerActionManager.getInstance().addEstimatedPayableWithReceiverItems(agent)
                : AccountingServerActionManager.getInstance().addPayableWithReceiver(agent);
        // dispose runs only after the server call succeeds. An exception skips it and leaves the
        // window open.
        APActionManager.showAPayble(this, apNumber, isEP);
        dispose();
    }

    /**
     * The purchase orders of the receivers whose prepayment is to be applied.
     */
    private ArrayList<String> getPrepayApplyPoNumbers() {
        // Each purchase order is listed once, even when several receivers share it.
        ArrayList<String> list = new ArrayList<String>();
        Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            ReceiverVO vo = (ReceiverVO) node.getClientProperty(ReceiverWithItemsTreeTable.Receiver);
            // Only rows whose prepayApplyCheck is exactly Boolean.TRUE count. setVO sets it to
            // false for every row unless the prepay map supplies its own value.
            if (vo != null && Boolean.TRUE.equals(node.getClientProperty("prepayApplyCheck"))
                    && !list.contains(vo.getPurchaseOrderNumber())) {
                list.add(vo.getPurchaseOrderNumber());
            }
        }
        return list;
    }
    
    protected Collection<ReceiverVO> findReceivers()throws Exception{
        // Searches with the criteria held in data, so setVO must have set data first.
        return AccountingServerActionManager.getInstance().findReceiverItemsWithOutAP(
                data.getVendorId(), data.getCurrency(), data.getBuyerCode(), data.getDateFrom(), data.getDateTo(), "", 0, Integer.MAX_VALUE);
    }
    
    /**
     * Re-runs the search with the same criteria, so receivers that got a payable elsewhere drop
     * out. The table is then re-laid out for the new rows.
     */
    private void refresh(){
        try{
            // A new data object keeps the old criteria and prepays, and only the receivers are
            // fetched again. setVO then replaces this.data with it.
            APAddWithReceiverItemsListUIData data = new APAddWithReceiverItemsListUIData();
            data.setVendorId(this.data.getVendorId());
            data.setCurrency(this.data.getCurrency());
            data.setBuyerCode(this.data.getBuyerCode());
            data.setDateFrom(this.data.getDateFrom());
            data.setDateTo(this.data.getDateTo());
            data.setReceivers(findReceivers());
            data.setApPrepays(this.data.getApPrepays());
            // Rebuilds the rows and resets each row's prepayApplyCheck to false unless the prepay
            // map supplies its own value.
            setVO(data);
            table.updateUI();
            table.packColumns();
            table.initExtendColumn();
        }catch(Exception e){
            ClientUtil.showException(e);
        }
    }

    /**
     * Shows the receivers; the prepayment of each receiver's purchase order is put on its row.
     */
    public void setVO(APAddWithReceiverItemsListUIData data) throws Exception {
        this.data = data;
        // With null, the table keeps its previous rows.
        if (this.data == null) {
            return;
        }
        table.setVO(data.getReceivers());
        // Indexes the prepay maps by purchase order number. Maps with a null or empty number are
        // dropped, and when two maps share a number the later one wins.
        Map<String, Map> prepays = new HashMap<String, Map>();
        if (data.getApPrepays() != null) {
            Iterator<Map> mapIt = data.getApPrepays().iterator();
            while (mapIt.hasNext()) {
                Map map = mapIt.next();
                String poNumber = (String) map.get("purchaseOrderNumber");
                if (poNumber != null && !"".equals(poNumber)) {
                    prepays.put(poNumber, map);
                }
            }
        }
        Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
        while (it.hasNext()) {
            BB2Node node = it.next();
            // This default is set before the prepay keys are copied, so a prepay map carrying
            // "prepayApplyCheck" overrides it.
            node.putClientProperty("prepayApplyCheck", false);
            ReceiverVO vo = (ReceiverVO) node.getClientProperty(ReceiverWithItemsTreeTable.Receiver);
            // A row without a ReceiverVO, or whose purchase order has no prepay, gets no further
            // properties.
            Map map = vo == null ? null : prepays.get(vo.getPurchaseOrderNumber());
            if (map != null) {
                Iterator keyIt = map.keySet().iterator();
                while (keyIt.hasNext()) {
                    Object key = keyIt.next();
                    // Every key of the prepay map becomes a client property of the row,
                    // "purchaseOrderNumber" included.
                    node.putClientProperty(key, map.get(key));
                }
            }
        }
    }

    /**
     * Carries the search criteria, the receivers found and the prepayments of their purchase
     * orders from the search pane to this window, and is reused by refresh().
     */
    public static class APAddWithReceiverItemsListUIData {
        String vendorId = "";
        String currency = "";
        String buyerCode = "";
        Date dateFrom = null;
        Date dateTo = null;
        /**
         * Starts as an empty list, but the setters store whatever they are given, null included.
         */
        Collection<ReceiverVO> receivers = new ArrayList<ReceiverVO>();
        Collection<Map> apPrepays = new ArrayList<Map>();

        public String getVendorId() {
            return vendorId;
        }

        public void setVendorId(String vendorId) {
            this.vendorId = vendorId;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public void setBuyerCode(String buyerCode) {
            this.buyerCode = buyerCode;
        }

        public Date getDateFrom() {
            return dateFrom;
        }

        public void setDateFrom(Date dateFrom) {
            this.dateFrom = dateFrom;
        }

        public Date getDateTo() {
            return dateTo;
        }

        public void setDateTo(Date dateTo) {
            this.dateTo = dateTo;
        }

        public Collection<ReceiverVO> getReceivers() {
            return receivers;
        }

        public void setReceivers(Collection<ReceiverVO> receivers) {
            this.receivers = receivers;
        }

        public Collection<Map> getApPrepays() {
            return apPrepays;
        }

        public void setApPrepays(Collection<Map> apPrepays) {
            this.apPrepays = apPrepays;
        }
    }
}
