/*
 * Defines the column layout for lists of AddressAccountInfo records and leaves the data queries to
 * concrete subclasses. getVOClass names the row type. createTable builds a HyperElementTable whose
 * twenty columns are bound to "bb2."-prefixed property names, each with a localized header and,
 * for most, a cell renderer. The attribute list is registered with the table, initExtendColumn is
 * applied, and then the table is returned.
 */
package bb.gui.acc.gl;

import bb.common.AddressAccountInfo;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.CVAddressWithAllRenderer;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.ExchangeRateRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/*
 * The currency column is shown with CurrencyRenderer.
 */
public abstract class AddressAccountInfoListUI extends AbstractListUI {

    /**
     * Tells the base list which value-object class the rows hold, so every row here is an
     * AddressAccountInfo.
     */
    @Override
    protected Class getVOClass() {
        return AddressAccountInfo.class;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // All twenty column keys below are this prefix plus an AddressAccountInfo property name,
        // e.g. "bb2." + "apAmount" gives "bb2.apAmount". A change here therefore touches every
        // column at once.
        String prefix = "bb2.";

        // The id column uses CVAddressWithAllRenderer. The name column in the next call passes a
        // boolean flag where the others pass a renderer, so it uses a different
        // createClientProperty overload.
        attributes.add(HyperElementTable.createClientProperty(prefix + "id", AddressUtil
                .getString("CVAddressActionManager.ID"), false, new CVAddressWithAllRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "name", AddressUtil
                .getString("ContactTarget.ContactName"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "currency", AccountingUtil
                .getString("ARAndAPResultsPrintGenerator.Currency"), false,
                new CurrencyRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "exchange", AccountingUtil
                .getString("GLHomePageSearchJounalEntry.Exchange"), false,
                new ExchangeRateRenderer()));
        // The sixteen amount columns from here on come in four groups, with the prefixes ap, ar,
        // app and arp. Each group lists start balance, amount, original amount and end balance in
        // that order, and all of them use NumberwithTwoRenderer. Any new group should keep the
        // same four steps and the same "AddressAccountInfoListUI.<Name>" resource key scheme.
        attributes.add(HyperElementTable.createClientProperty(prefix + "apStartBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.ApStartBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "apAmount", AccountingUtil
                .getString("AddressAccountInfoListUI.ApAmount"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "apOriginalAmount",
                AccountingUtil.getString("AddressAccountInfoListUI.ApOriginalAmount"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "apEndBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.ApEndBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arStartBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.ArStartBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arAmount", AccountingUtil
                .getString("AddressAccountInfoListUI.ArAmount"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arOriginalAmount",
                AccountingUtil.getString("AddressAccountInfoListUI.ArOriginalAmount"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arEndBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.ArEndBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "appStartBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.AppStartBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "appAmount", AccountingUtil
                .getString("AddressAccountInfoListUI.AppAmount"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "appOriginalAmount",
                AccountingUtil.getString("AddressAccountInfoListUI.AppOriginalAmount"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "appEndBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.AppEndBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arpStartBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.ArpStartBalance"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arpAmount", AccountingUtil
                .getString("AddressAccountInfoListUI.ArpAmount"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arpOriginalAmount",
                AccountingUtil.getString("AddressAccountInfoListUI.ArpOriginalAmount"), false,
                new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "arpEndBalance",
                AccountingUtil.getString("AddressAccountInfoListUI.ArpEndBalance"), false,
                new NumberwithTwoRenderer()));

        // Registration happens only after all twenty attributes are in the list, and
        // initExtendColumn follows it, which is the same order ApprovalGeneralLedgerTable uses.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }

}
