/*
 * Defines the columns of the checkable table used to pick quote-derived items for a contract
 * price. It shows quote item and part data, optional manufacturer part numbers, the quote's price,
 * currency and discount, and beside them the contract's current price, currency and discount. All
 * columns are registered for BB2Node with property names prefixed "bb2.".
 */
package bb.gui.sales.ccp;

import bb.gui.base.BB2Node;
import bb.gui.base.BB2NumberRenderer;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.MfgPartEditor;
import bb.gui.swing.renderer.MfgPartRenderer;
import bb.gui.swing.renderer.QuoteItemHighLightRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class ContractPriceAddFromQuoteTable extends HyperElementTable {

	/**
	 * The no-argument form includes the manufacturer part number column.
	 */
	public ContractPriceAddFromQuoteTable() {
		this(true);

	}
	public ContractPriceAddFromQuoteTable(boolean isShowMfg){
		// Prefix added to every property name registered below.
		String pre="bb2.";
		// The table's own columns are appended after this base selectable attribute list.
		ArrayList<ElementAttribute> att = getSelectableAttributes(
                true, false);
		//highlight the cpi for user 's choice when combining the same items having different price type prices

		
		//CPItemFromQuoteResult 's attributes
		att.add(HyperElementTable.createClientProperty(pre+"quoteItemNumber",SalesUtil.getString("QuoteHomePageByDateSearchPane.QuoteItems"),false,new QuoteItemHighLightRenderer()));
		//part 's properties
		String key="Object:bb.common.BB2Part:partNumber+partType+partFrom";
		// One column is built from the composite key partNumber, partType and partFrom.
		att.add(HyperElementTable.createClientProperty(pre+key,SalesUtil.getString("ContractPriceAddFromQuotePane.Part"),false,new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty(pre+"description", SalesUtil.getString("ContractPriceAddFromQuotePane.Description"),false, false));
		att.add(HyperElementTable.createClientProperty(pre+"customerID", SalesUtil.getString("ContractPriceAddFromQuotePane.CustomerID"),false, new CVAddressRenderer()));
		// Edited through MfgPartEditor; the add pane turns this collection back into a string with
		// the same editor class.
		if(isShowMfg)
			att.add(HyperElementTable.createClientProperty(pre+"mfgPartNumbers", SalesUtil.getString("ContractPriceAddFromQuotePane.mfgPartNumbers"), true, String.class, new MfgPartRenderer(), MfgPartEditor.class.getName()));
		//quote item properties
		att.add(HyperElementTable.createClientProperty(pre+"validThru", SalesUtil.getString("ContractPriceAddFromQuotePane.ValidThru"),false, false));
		//set ControlledDecimalRenderer
		att.add(HyperElementTable.createClientProperty(pre+"quoteListPrice", SalesUtil.getString("ContractPriceAddFromQuotePane.QuotePrice"),false, new ControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(pre+"quoteCurrency", SalesUtil.getString("ContractPriceAddFromQuotePane.Currency"), false, false));
		att.add(HyperElementTable.createClientProperty(pre+"quoteDiscount",SalesUtil.getString("ContractPriceAddFromQuotePane.QuoteDiscount"),false, new BB2NumberRenderer()));
		
		// The add pane uses cpiListPrice and cpiDiscount when a row is not highlighted or when the
		// user keeps the contract's values.
		att.add(HyperElementTable.createClientProperty(pre+"cpiListPrice",SalesUtil.getString("ContractPriceAddFromQuotePane.CPListPrice"), true, new ControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty(pre+"cpiCurrency", SalesUtil.getString("ContractPriceAddFromQuotePane.Currency"), false, false));
		att.add(HyperElementTable.createClientProperty(pre+"cpiDiscount", SalesUtil.getString("ContractPriceAddFromQuotePane.CPDiscount"), true, new BB2NumberRenderer()));
		// Attributes must be complete before registration, so every column is added first.
		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
		setEditable(true);

	}
}
