/*
 * Tree table listing per-customer statement balances, grouped so that customers sharing a parent
 * id sit under one parent row. The constructor registers the column attributes, puts columns under
 * three shared group headers, and sets a statement renderer on the last column. setData rebuilds
 * the data box in two passes. The first pass buckets results by parent id, or by the customer's
 * own id for top-level customers, and looks up missing parent names through the address lookup.
 * The second pass walks the buckets in sorted key order, adding either a flat row or a parent row
 * with children. Parent rows built here get ids prefixed with MARKNOPRINT.
 */
package bb.gui.acc.ar;

import bb.common.AllStatementsListResult;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.editor.CollectionEditor;
import bb.gui.swing.renderer.ARCustomerStatementRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CollectionRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.table.TableColumn;

import twaver.ElementAttribute;
import twaver.TDataBox;

public class ARAllStatementsListTable extends HyperTTreeTable {
    /**
     * The constructor replaces this with the table's own data box, so elements added through box
     * show up in this table.
     */
    private TDataBox box = new TDataBox();
    
    /**
     * Prefixed to the id of every parent node that setData builds itself, which separates those
     * nodes from nodes wrapping a real result.
     */
    public static final String MARKNOPRINT = "|*noprint*|";

    public ARAllStatementsListTable() {
        box = getDataBox();
        registerElementClassAttributes(BB2Node.class,
                this.getAttribute());

        setEditable(true);
        this.getTree().setTTreeSelectionMode(2);
        this.getTree().setRootVisible(false);
        setElementIconGenerator();
        setElementClass(BB2Node.class);
        setRowHeight(20);
        
        // Keys are localized group titles and the arrays list column indices; for example, columns
        // 1 and 2 sit under the customer title.
        Map map = new HashMap();
        map.put(AccountingUtil.getString("AllCustomerStatementsUI.Customer"),
                new int[] { 1, 2});
        map.put(AccountingUtil
                .getString("AllCustomerStatementsUI.ARInfo"),
                new int[] { 3, 4, 5, 6 });

        map.put(AccountingUtil
                .getString("AllCustomerStatementsUI.PrepayInfo"),
                new int[] { 7, 8, 9, 10, 11 });

        ClientUtil.setMultiGroupColumnForTable(this, map);

        // This runs before the last column is read, so the statement renderer goes on whatever
        // column is last after the call.
        initExtendColumn();
        
        TableColumn detailColumn = getColumnModel().getColumn(
                getColumnModel().getColumnCount() - 1);
        detailColumn.setCellRenderer(new ARCustomerStatementRenderer());
        
        getTreeColumn().setDisplayName(AccountingUtil.getString("ARAllStatementsListTable.CheckItems"));
    }

    /* 获取表头标题 */
    private List<ElementAttribute> getAttribute() {
        // Columns are added in this order, and the constructor's header groups pick columns by
        // index.
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "customerId",
                
                /*客户代码*/
                AccountingUtil.getString("ARAllStatementsListResult.CustomerID"),
                false,
                new CVAddressRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "customerName",
                
                /*客户名称*/
                AccountingUtil.getString("ARAllStatementsListResult.Name"),
                false,
                new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arTotalDue",
                
                /*应收帐总额*/
                AccountingUtil.getString("ARAllStatementsListResult.ARTotalDue"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arAmountPaid",
                
                /*应收帐已收*/
                AccountingUtil.getString("ARAllStatementsListResult.ARAmountPaid"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arBalenceDue",
                
                /*应收帐结余*/
                AccountingUtil.getString("ARAllStatementsListResult.ARBalenceDue"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arCurrency",
                
                /*应收帐货币*/
                AccountingUtil.getString("ARAllStatementsListResult.ARCurrency"),
                false,
                new CenteredRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "prepayTotalDue",
                
                /*预付款总额*/
                AccountingUtil.getString("ARAllStatementsListResult.PrepayTotalDue"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "prepayAmountPaid",
                
                /*预付款已还*/
                AccountingUtil.getString("ARAllStatementsListResult.PrepayAmountPaid"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "prepayBalenceDue",
                
                /*预付款结余*/
                AccountingUtil.getString("ARAllStatementsListResult.PrepayBalenceDue"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "prepayApply",
                
                /*预付款已抵消*/
                AccountingUtil.getString("ARAllStatementsListResult.PrepayApply"),
                false,
                BigDecimalwithTwoRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "prepayCurrency",
                
                /*预付款货币*/
                AccountingUtil.getString("ARAllStatementsListResult.PrepayCurrency"),
                false,
                new CenteredRenderer()));

        // The emails column alone passes true, an editor class and an extra value of 10; every
        // other column passes false with only a renderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "emails",
                
                /*电子邮件*/
                AccountingUtil.getString("ARAllStatementsListResult.Email"),
                true, CollectionRenderer.class.getName(),
                CollectionEditor.class.getName(), 10));

        attributes.add(HyperElementTable.createClientProperty(prefix + "text:Detail",
                
                /*明细*/
                AccountingUtil.getString("ARAllStatementsListResult.Detail"),
                false, new CenteredHyperRenderer()));        
        return attributes;
    }

    public void setData(ArrayList<AllStatementsListResult> result) {
        // Clearing first makes each call replace the whole tree rather than add to it.
        box.clear();
        // Group key to results: the key is a top-level customer's own id, or the parent id for a
        // sub-customer.
        HashMap<String, List<AllStatementsListResult>> map = 
            new HashMap<String, List<AllStatementsListResult>>();
        // Group key to the name shown on that group's parent row.
        HashMap<String, String> rootIDMap = 
            new HashMap<String, String>();
        for (AllStatementsListResult r : result) {
            String key = "";
            List<AllStatementsListResult> value = null;
            // A null or empty parent id marks a top-level customer.
            if (r.getCustomerParentId() == null
                    || "".equals(r.getCustomerParentId())) {
                key = r.getCustomerId();
                // A top-level result always stores its own name, overwriting any name fetched
                // earlier for the same id.
                rootIDMap.put(key, r.getCustomerName());
            } else {
                key = r.getCustomerParentId();
                String name = rootIDMap.get(key);
                // A name is fetched only when none is known yet, so each parent is looked up at
                // most once per call unless a lookup fails.
                if (name == null) {
                    try {
                        CustomerVendorAddressVO cvaVO = null;
                        cvaVO = CVAddressActionManager
                                .getAddressVO(
                                        this,
                                        Constant.CVAddressType.CUSTOMER,
                                        key);
                        // A missing address stores an empty name, which counts as known and stops
                        // further lookups for that key.
                        rootIDMap.put(key,
                                cvaVO == null ? "" : cvaVO.getName());
                    } catch (ServerActionException e) {
                        // After the error is shown, nothing is stored for the key, so the result
                        // is still grouped and the next child of the same parent tries the lookup
                        // again.
                        ClientUtil.showException(e);
                    }
                }
            }
            value = map.get(key);
            if (value == null) {
                value = new ArrayList<AllStatementsListResult>();
            }
            value.add(r);
            map.put(key, value);
        }
        // The TreeSet sorts keys as strings, so groups appear in that order; for example, C10
        // comes before C9.
        Set<String> keySet = new TreeSet<String>(map.keySet());
        for (String key : keySet) {
            List<AllStatementsListResult> list = map.get(key);
            // A group with several results always gets a parent row built here, even when one
            // result is the parent customer itself, which then appears as a child.
            if (list.size() > 1) {
                AllStatementsListResult rootResult = new AllStatementsListResult();
                rootResult.setCustomerId(key);
                rootResult.setCustomerName(rootIDMap.get(key));
                // For example, key C1 gives the parent node the id |*noprint*|C1, and its name is
                // set to plain C1.
                BB2Node parent = new BB2Node(MARKNOPRINT + key);
                parent.setUserObject(rootResult);
                parent.setName(key);
                box.addElement(parent);

                ArrayList<AllStatementsListResult> haveParentList = new ArrayList<AllStatementsListResult>();

                // Top-level results are added before sub-customers, so a parent customer's own row
                // comes ahead of its children within the group.
                for (AllStatementsListResult r : list) {

                    if (r.getCustomerParentId() == null
                            || "".equals(r.getCustomerParentId())) {
                        BB2Node node = new BB2Node();
                        node.setUserObject(r);
                        node.setName(r.getCustomerId());
                        node.setParent(parent);
                        box.addElement(node);
                    } else {
                        haveParentList.add(r);
                    }
                }

                for (AllStatementsListResult r : haveParentList) {
                    BB2Node node = new BB2Node();
                    node.setUserObject(r);
                    node.setName(r.getCustomerId());
                    node.setParent(parent);
                    box.addElement(node);
                }
            } else if (list.size() == 1) {
                AllStatementsListResult r = list.iterator().next();

                // A key equal to the result's own customer id means it was grouped as a top-level
                // customer.
                if (key.equals(r.getCustomerId())) {
                    BB2Node node = new BB2Node();
                    node.setUserObject(r);
                    node.setName(r.getCustomerId());
                    box.addElement(node);
                } else {

                    AllStatementsListResult rootResult = new AllStatementsListResult();
                    rootResult.setCustomerId(key);
                    // The name comes from the first pass and is null if its lookup failed and no
                    // top-level result supplied one.
                    rootResult.setCustomerName(rootIDMap.get(key));
                    BB2Node parent = new BB2Node(MARKNOPRINT + key);
                    parent.setUserObject(rootResult);
                    parent.setName(key);
                    box.addElement(parent);

                    BB2Node node = new BB2Node();
                    node.setUserObject(r);
                    node.setName(r.getCustomerId());
                    node.setParent(parent);
                    box.addElement(node);
                }
            }
        }
    }
}
