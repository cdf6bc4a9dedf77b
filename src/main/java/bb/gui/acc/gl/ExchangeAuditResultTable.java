/*
 * Shows exchange audit results as a two-level tree table. The constructor declares ten columns
 * bound to "bb2."-prefixed properties of BB2Node and relabels the tree column. setVO rebuilds the
 * tree from a result list, making each result a child node under a placeholder parent. One parent
 * is created for each distinct up-level account number, and the map field links each number to its
 * parent.
 */
package bb.gui.acc.gl;

import bb.common.ExchangeAuditItemResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.renderer.ExchangeRateRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import twaver.ElementAttribute;

public class ExchangeAuditResultTable extends HyperTTreeTable {

    /**
     * Maps an up-level account number to its placeholder parent node. Each setVO call clears it
     * together with the data box.
     */
    private HashMap<String, BB2Node> map = new HashMap<String, BB2Node>();

    public ExchangeAuditResultTable() {
        ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        list.add(HyperElementTable.createClientProperty(prefix + "accountType", AccountingUtil.getString("ExchangeAuditResultTable.AccountType"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "address", AccountingUtil.getString("ExchangeAuditResultTable.Address"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "creditOrDebit", AccountingUtil.getString("ExchangeAuditResultTable.CreditOrDebit"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "currency", AccountingUtil.getString("ExchangeAuditResultTable.Currency"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "accountDescription", AccountingUtil.getString("ExchangeAuditResultTable.AccountDescription"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "balance", AccountingUtil.getString("ExchangeAuditResultTable.Balance"), false));
        // The exchange column is the only one given its own renderer.
        list.add(HyperElementTable.createClientProperty(prefix + "exchange", AccountingUtil.getString("ExchangeAuditResultTable.Exchange"), false, new ExchangeRateRenderer()));
        list.add(HyperElementTable.createClientProperty(prefix + "orgBalance", AccountingUtil.getString("ExchangeAuditResultTable.OrgBalance"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "bookBalance", AccountingUtil.getString("ExchangeAuditResultTable.BookBalance"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "variance", AccountingUtil.getString("ExchangeAuditResultTable.Variance"), false));

        registerElementClassAttributes(BB2Node.class, list);

        setElementClass(BB2Node.class);
        this.setElementIconGenerator();
        this.initExtendColumn();
        // Hiding the root makes the per-account parents appear as the top level.
        this.getTree().setRootVisible(false);
        // The tree column shows each node's name, which setVO sets to an account number or an
        // address.
        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("ExchangeAuditResultTable.AccountNumber"));
    }

    public void setVO(ArrayList<ExchangeAuditItemResult> vo) {
        // A null list leaves the current rows and map untouched, while an empty list clears both.
        if (vo == null) {
            return;
        }
        this.getDataBox().clear();
        map.clear();
        Iterator<ExchangeAuditItemResult> it = vo.iterator();
        while (it.hasNext()) {
            ExchangeAuditItemResult temp = it.next();
            String upLevel = temp.getUpLevelAccountNumber();
            // Example: results with up-levels 1000, 1000 and 2000 give two parents and three
            // children, because the second 1000 finds its parent here. A null up-level is a valid
            // HashMap key, so all such results share one parent.
            BB2Node parent = map.get(upLevel);
            if (parent == null) {
                parent = new BB2Node();
                parent.setName(upLevel);
                // The parent carries an empty result object, so its data columns come from a blank
                // item and not from any child.
                ExchangeAuditItemResult item = new ExchangeAuditItemResult();
                parent.setUserObject(item);
                this.getDataBox().addElement(parent);
                map.put(upLevel, parent);
            }
            BB2Node node = new BB2Node();
            node.setUserObject(temp);

            // The address is used when the account number is null or empty, so every child still
            // gets a name.
            String account = (temp.getAccountNumber() == null || temp.getAccountNumber().isEmpty()) ? temp.getAddress() : temp.getAccountNumber();
            node.setName(account);
            node.setParent(parent);
            this.getDataBox().addElement(node);
        }
    }
}
