/*
 * Builds a table of asset depreciation entries: the constructor registers twelve columns for
 * BB2Node rows, from the month and transaction number through rates, costs, salvage, using life
 * and accumulated amounts, with headers read from AssetDepreciateVO.* translation keys. Amount and
 * rate columns use NumberwithTwoRenderer, using life a RightRenderer, and the month, transaction
 * and sequence columns their own ledger renderers.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.GLMonthRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

@SuppressWarnings("serial")
public class AssetDepreciationTable extends HyperElementTable{

	public AssetDepreciationTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every property name is prefixed with bb2., as in the report UI's fixed columns.
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "pk.month", getI18NString("Month"), false, new GLMonthRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "transactionNumber", getI18NString("TransactionNumber"), false,
                new GeneralLedgerRenderer()));
        // This property string names a class and three fields joined with +; it is passed to
        // createClientProperty unchanged and displayed by GLCatAndSequenceRenderer.
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.GLCatAndSequence:glCategory+categorySequence+transactionNumber", getI18NString("Sequence"),
                false, new GLCatAndSequenceRenderer()));      
        att.add(HyperElementTable.createClientProperty(prefix + "monthDepreciationRate", getI18NString("MonthDepreciationRate"), false,
                new NumberwithTwoRenderer()));        
        att.add(HyperElementTable.createClientProperty(prefix + "acquisitionCost", getI18NString("AcquisitionCost"), false,
                new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "initialDepreciateCost", getI18NString("InitialDepreciateCost"), false,
                new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "currentMonthDepreciate", getI18NString("CurrentMonthDepreciate"), false,
                new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "estimateNetSalRate", getI18NString("EstimateNetSalRate"), false,
                new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "netSalvage", getI18NString("NetSalvage"), false,
                new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "usingLife", getI18NString("UsingLife"), false,
                new RightRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "depreciatedAccm", getI18NString("DepreciatedAccm"), false,
                new NumberwithTwoRenderer()));     
        // The property name and header key differ in case (unDepreciatedAccm, UndepreciatedAccm);
        // each is used as written.
        att.add(HyperElementTable.createClientProperty(prefix + "unDepreciatedAccm", getI18NString("UndepreciatedAccm"), false,
                new NumberwithTwoRenderer()));              
        registerElementClassAttributes(BB2Node.class, att);
        // Called after the columns are registered, the same order the report UI uses.
        initExtendColumn();
    }

    /**
     * Builds the header key by prefixing, e.g. Month reads AssetDepreciateVO.Month.
     */
    public static String getI18NString(String key) {
        return AccountingUtil.getString("AssetDepreciateVO." + key);
    }
	
}
