/*
 * Lists asset depreciation rows, with a leading makeGL checkbox that marks rows for a
 * general-ledger entry. A row's box can be ticked only when the row has an expense account, a
 * positive current-month depreciation and an empty transaction number. Current-month depreciation
 * is editable, and a data-box listener reverts edits that are non-numeric, zero, or that push
 * accumulated depreciation plus salvage above the initial depreciable cost. installTableData
 * clears every box on each load, and getSelectedElements returns the ticked rows.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DepreciationUsingTypeRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PercentRenderer;
import bb.gui.swing.renderer.AssetRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.ElementCallbackHandler;
import twaver.TWaverUtil;

public class DepreciateTable extends HyperElementTable {
    /**
     * Guards against re-entry: the listener's own putClientProperty fires another change event,
     * and this flag makes that nested call return at once. It is reset in finally, so an exception
     * cannot leave it stuck.
     */
    boolean isUpdate = false;

    public DepreciateTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

        String prefix = "bb2.";
        // Added first and without the "bb2." prefix, this is the column that isCellEditable and
        // prepareRenderer treat specially as column 0.
        att.add(createClientProperty("makeGL", getI18nString("MakeGL"), true, Boolean.class));
        att.add(createClientProperty(prefix + "pk.assetNumber", getI18nString("Asset"), false, new AssetRenderer()));
        att.add(createClientProperty(prefix + "description", getI18nString("Description"), false, true));
        att.add(createClientProperty(prefix + "assetType", getI18nString("AssetType"), false));
        att.add(createClientProperty(prefix + "departmentID", getI18nString("Department"), false));
        att.add(createClientProperty(prefix + "usingStatus", getI18nString("UsingStatus"), false, new DepreciationUsingTypeRenderer()));
        att.add(createClientProperty(prefix + "amortizationExpenseAccounts", getI18nString("AmortizationExpenseAccount"), false, new AmortizationExpenseAccountsRenderer()));
        att.add(createClientProperty(prefix + "acquisitionCost", getI18nString("AcquisitionCost"), false));
        att.add(createClientProperty(prefix + "transactionNumber", getI18nString("Transaction"), false, new GeneralLedgerRenderer()));        
        att.add(createClientProperty(prefix + "initialDepreciateCost", getI18nString("InitialDepreciateCost"), false));
        att.add(createClientProperty(prefix + "netSalvage", getI18nString("NetSalvage"), false));
        att.add(createClientProperty(prefix + "depreciatedAccm", getI18nString("DepreciatedAccm"), false));
        // The only editable VO column, typed as BigDecimal so the listener below can cast new
        // values.
        ElementAttribute attribute = createClientProperty(prefix + "currentMonthDepreciate", getI18nString("CurrentMonthDepreciate"), true, BigDecimal.class);
        att.add(attribute);
        att.add(createClientProperty(prefix + "monthDepreciationRate", getI18nString("MonthDepreciationRate"), false, new PercentRenderer()));

        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();

        // reverts an edited monthly depreciation that is invalid or exceeds the depreciable cost
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String prefix = "bb2.";
                String tPrefix = "CP:";
                if (isUpdate) {
                    return;
                }
                isUpdate = true;
                try {
                BB2Node node = (BB2Node) evt.getSource();
                String name = TWaverUtil.getPropertyName(evt);
                // Matches the full event name "CP:bb2.currentMonthDepreciate". The shorter name
                // from TWaverUtil is the key used to write the old value back. Changes to any
                // other property fall through untouched.
                if (evt.getPropertyName().equals(tPrefix + prefix + "currentMonthDepreciate")) {
                    Object oldValue = evt.getOldValue();
                    Object value = evt.getNewValue();
                    // Puts the old value back when the new text is not a valid number or equals
                    // zero.
                    if (!ClientUtil.isDoubleDigit(value.toString(), true) || BigDecimal.ZERO.compareTo((BigDecimal) value) == 0) {
                        node.putClientProperty(name, oldValue);
                    }
                    AssetDepreciateVO vo = (AssetDepreciateVO) node.getUserObject();
                    // Rejects amounts that would overshoot the depreciable cost. For example, with
                    // accumulated 800, salvage 100 and initial cost 1000, an entry of 150 gives
                    // 1050, which is over 1000, so a message is shown and the value is reverted.
                    // An entry of 100 gives exactly 1000 and is kept, because only a strictly
                    // greater total fails.
                    if (vo.getDepreciatedAccm().add(vo.getNetSalvage()).add((BigDecimal) value).compareTo(vo.getInitialDepreciateCost()) > 0) {
                        CommonUI.showMessage(DepreciateTable.this, getI18nString("note"));
                        node.putClientProperty(name, oldValue);
                    }
                    node.updateUI();
                }
                } finally {
                isUpdate = false;
                }
            }
        });
    }

    /**
     * After the base class installs the rows, every element gets makeGL set to false, so each
     * reload starts with nothing ticked.
     */
    public void installTableData(Object data) {
        super.installTableData(data);
        Iterator iter = getDataBox().iterator();
        while (iter.hasNext()) {
            ((Element) iter.next()).putClientProperty("makeGL", false);
        }
    }

    private String getI18nString(String key) {
        return AccountingUtil.getString("DepreciateTable." + key);
    }

    /**
     * Column 0 editability follows checkable for that row, and all other columns defer to the base
     * table.
     */
    public boolean isCellEditable(int row, int column) {
        if (column == 0) {
            AssetDepreciateVO vo = (AssetDepreciateVO) getElementByRowIndex(row).getUserObject();
            return checkable(vo);
        }
        return super.isCellEditable(row, column);
    }

    /**
     * Applies the same rule as isCellEditable, so a disabled-looking checkbox is also one that
     * cannot be edited.
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (column == 0) {
            AssetDepreciateVO vo = (AssetDepreciateVO) getElementByRowIndex(row).getUserObject();
            component.setEnabled(checkable(vo));
        }
        return component;
    }

    /**
     * A blank or whitespace-only account counts as empty because of the trim. Depreciation must be
     * above zero. The transaction number must equal "", so a null transaction number also makes
     * the row uncheckable.
     */
    private boolean checkable(AssetDepreciateVO vo) {
        boolean emptyAccount = vo.getAmortizationExpenseAccount() == null || vo.getAmortizationExpenseAccount().trim().length() == 0;
        boolean zeroDeprAmount = vo.getCurrentMonthDepreciate() == null || vo.getCurrentMonthDepreciate().compareTo(BigDecimal.ZERO) <= 0;
        return !emptyAccount && !zeroDeprAmount && "".equals(vo.getTransactionNumber());
    }

    /**
     * Collects elements whose makeGL is exactly Boolean.TRUE and skips null or false. The result
     * follows iteratorReverse order, which is the reverse of the data box's order.
     */
    public ArrayList<Element> getSelectedElements() {
        final ArrayList<Element> result = new ArrayList<Element>();
        getDataBox().iteratorReverse(new ElementCallbackHandler() {
            public boolean processElement(Element element) {
                if (Boolean.TRUE.equals(element.getClientProperty("makeGL"))) {
                    result.add(element);
                }
                return true;
            }
        });
        return result;
    }
}
