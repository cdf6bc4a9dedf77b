/*
 * Shows account balance results as a tree table of BB2Node rows, one per account, nested under
 * their parent account, and hides any account whose six amounts are all zero. The constructor
 * registers the columns built by createTreeTable for BB2Node and installs the zero filter. setVO
 * then fills the data box in two passes: it creates every node first and links children to parents
 * by account number afterwards. setVO never clears the data box, so a caller that reloads the
 * table must clear it first.
 */
package bb.gui.acc.gl;

import bb.common.AccountBalanceResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ChartOfAccountTypeWithDescriptionRenderer;
import bb.gui.swing.DebitCreditRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.VisibleFilter;

public class AccountBalanceTreeTable extends HyperTTreeTable {
    /**
     * Data box cached from getDataBox() in the constructor; setVO looks up parent accounts here by
     * element name.
     */
    private TDataBox box;
    public AccountBalanceTreeTable() {
        // Adds the client-property columns from createTreeTable beside the tree column for BB2Node
        // rows.
        registerElementClassAttributes(BB2Node.class, createTreeTable());
        box = getDataBox();
        getTree().setRootVisible(false);
        setElementIconGenerator();
        setElementClass(BB2Node.class);
        setRowHeight(20);

        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("GLALLBalanceUI.Account"));

        //根据client properties给扩展的几列赋值、设置renderer
        initExtendColumn();
        
        getTree().addVisibleFilter(new VisibleFilter() {
            @Override
            public boolean isVisible(Element e) {
                // Hides rows that have no AccountBalanceResult user object and rows whose six
                // amounts are all zero.
                if(matchZeor((AccountBalanceResult)e.getUserObject())) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Returns true when at least one of the six debit and credit amounts is non-zero. compareTo
     * ignores scale, so 0.00 counts as zero. A null result returns false.
     */
    private boolean matchZeor(AccountBalanceResult result) {
        BigDecimal zeor = new BigDecimal(0);
        if(result==null) {
            return false;
        } else {
            if(result.getDebitBeginPeriodBalance().compareTo(zeor)!=0
                    ||result.getDebitAmount().compareTo(zeor)!=0
                    ||result.getDebitEndPeriodBalance().compareTo(zeor)!=0
                    ||result.getCreditBeginPeriodBalance().compareTo(zeor)!=0
                    ||result.getCreditAmount().compareTo(zeor)!=0
                    ||result.getCreditEndPeriodBalance().compareTo(zeor)!=0
                    ) return true;
        }
        return false;
    }


    /**
     * Each result's description is overwritten from the account picker, so the caller's objects
     * are changed. Building all nodes before linking lets the second pass find a parent by name
     * whatever order the results arrive in. For example, child 100101 can be listed before its
     * parent 1001.
     */
    public void setVO(Collection<AccountBalanceResult> results) {
        Iterator<AccountBalanceResult> it = results.iterator();

        while(it.hasNext()) {
            AccountBalanceResult result = it.next();
            result.setDescription(AccountPickPane.getDescriptionForAccount(result.getAccountNumber()));

            BB2Node node = new BB2Node();
            node.setUserObject(result);
            node.setName(result.getAccountNumber());
            getDataBox().addElement(node);

        }

        it = results.iterator();
        while(it.hasNext()) {
            AccountBalanceResult result = it.next();
            // An account stays at root level when its up-level account is null or empty, or when
            // that parent account is not among the loaded results.
            if(result.getUpLevelAccount()!=null && !"".equals(result.getUpLevelAccount())) {
                Element parent = box.getElementByName(result.getUpLevelAccount());
                if(parent!=null) {
                    if(box.contains(parent)) {
                        box.getElementByName(result.getAccountNumber()).setParent(parent);
                        parent.putClientProperty("isLoaded",Boolean.TRUE);
                    }
                }
            }
        }
        // The root is hidden, so expanding it reveals the top-level accounts; the columns are then
        // sized to the loaded contents.
        getTree().expandRoot();
        packColumns();
    }

     public static List<ElementAttribute> createTreeTable() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty("bb2.level", AccountingUtil.getString("AccountBalance.Level"),false,new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.accountType", AccountingUtil.getString("AccountBalance.Type"),false,new ChartOfAccountTypeWithDescriptionRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil.getString("AccountBalance.Description"),false ,true));
        ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.debitOrCredit", AccountingUtil.getString("AccountBalance.DebitOrCredit"),false);
        attribute.setRendererClass(DebitCreditRenderer.class.getName() + "@" + "true");
        attributes.add(attribute);
        attributes.add(HyperElementTable.createClientProperty("bb2.beginPeriodBalance", AccountingUtil.getString("AccountBalance.BeginPeriodBalance"),false,new NumberwithTwoRenderer()) );
        attributes.add(HyperElementTable.createClientProperty("bb2.debitAmount", AccountingUtil.getString("AccountBalance.Debit"),false,new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.creditAmount", AccountingUtil.getString("AccountBalance.Credit"),false,new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.balance", AccountingUtil.getString("AccountBalance.EndPeriodBalance"),false,new NumberwithTwoRenderer()));

        return attributes;
    }
}
