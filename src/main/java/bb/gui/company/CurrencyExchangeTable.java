/*
 * Builds the columns of a table of monthly currency exchange rates: a month-year key, start and
 * end dates, and two rate columns, the exchange rate and the audit rate, each bound to a client
 * property under the "bb2." prefix. The constructor collects the column attributes in display
 * order and marks every one as able to take extra width. It then registers them and calls
 * initExtendColumn. The boolean flag changes only how the two rate columns are set up.
 */
package bb.gui.company;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.editor.ExchangeRateEditor;
import bb.gui.swing.renderer.ExchangeRateRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CurrencyExchangeTable extends HyperElementTable {

	public CurrencyExchangeTable() {
		this(true);
	}

	/**
	 * When the flag is true, the rate columns get an ExchangeRateRenderer plus the
	 * ExchangeRateEditor class name as their editor. When it is false, they use the overload that
	 * takes only the renderer. The no-argument constructor passes true.
	 */
	public CurrencyExchangeTable(boolean isExchangeRateRenderer) {
		super();

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		// The order of the adds fixes the column indexes: month-year 0, start 1, end 2, exchange
		// 3, audit 4. CurrencyUI reads and writes the two rates through indexes 3 and 4, so
		// reordering these calls breaks it.
		attributes.add(createClientProperty(prefix + "pk.monthYear",
				CompanySettingsUtil
						.getString("CurrencyExchangeTable.monthYear"), false,
				new CenteredRenderer()));

		attributes.add(createClientProperty(prefix + "startMonth",
				CompanySettingsUtil
						.getString("CurrencyExchangeTable.startMonth"), false,
				new DateRenderer()));

		attributes.add(createClientProperty(prefix + "endMonth",
				CompanySettingsUtil
						.getString("CurrencyExchangeTable.endMonth"), false,
				new DateRenderer()));

		if (isExchangeRateRenderer) {
			attributes.add(createClientProperty(prefix + "exchange",
					CompanySettingsUtil
							.getString("CurrencyExchangeTable.ExchangeRate"),
					true, null, new ExchangeRateRenderer(),
					ExchangeRateEditor.class.getName()));
			attributes.add(createClientProperty(prefix + "auditExchange",
					CompanySettingsUtil
							.getString("CurrencyExchangeTable.AuditExchange"),
					true, null, new ExchangeRateRenderer(),
					ExchangeRateEditor.class.getName()));
		} else {
			attributes.add(createClientProperty(prefix + "exchange",
					CompanySettingsUtil
							.getString("CurrencyExchangeTable.ExchangeRate"),
					true, new ExchangeRateRenderer()));
			attributes.add(createClientProperty(prefix + "auditExchange",
					CompanySettingsUtil
							.getString("CurrencyExchangeTable.AuditExchange"),
					true, new ExchangeRateRenderer()));
		}

		for (ElementAttribute attr : attributes) {
			attr.setExtraWidthAssignable(true);
		}

		registerElementClassAttributes(attributes);

		initExtendColumn();
	}

}
