/*
 * Builds a five-field search form for purchase orders by number range, vendor and status, and
 * turns its values into a printable list whose rows can be checked. The constructor lays out the
 * inputs and hooks the search-type box so that Matching Search hides the From field.
 * getSearchResultUI reads the inputs by index (0 From, 1 To, 2 vendor, 3 status, 4 search type),
 * fills in defaults, and builds an anonymous list UI whose count and page queries share those
 * criteria. That list is wrapped in PurchaseOrderHomePagePrintPOByVendorIDUI before its data is
 * loaded.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class PurchaseOrderHomePagePrintPOByVendorIDSearchPane extends
		HomePageMultiRowSearchPane {

	public PurchaseOrderHomePagePrintPOByVendorIDSearchPane() {
		// Labels and components are matched by position, so every index used later with
		// getInputComponent and getLabel depends on this order; the last argument is a further
		// label string passed to the base pane.
		super(new String[] {
				PurchasingUtil.getString("PurchaseOrderHomePage.PONumberFrom"),
				PurchasingUtil.getString("PurchaseOrderHomePage.To"),
				PurchasingUtil.getString("PurchaseOrderHomePage.VendorID"),
				PurchasingUtil.getString("PurchaseOrderHomePage.Status"),
				PurchasingUtil.getString("PurchaseOrderHomePage.SearchType") },
				new JComponent[] {
						new JTextField(),
						new JTextField(),
						new AddressBrowserPickPane(
								Constant.CVAddressType.VENDOR),
						new GeneralStatusComboBox(new String[] { "OPEN",
								"CLOSED", "ALL" }),
						new JComboBox(
								new String[] {
										PurchasingUtil
												.getString("PurchaseOrderHomePage.RangeSearch"),
										PurchasingUtil
												.getString("PurchaseOrderHomePage.MatchingSearch") }) },
				PurchasingUtil.getString("PurchaseOrderHomePage.2Print"));

		JComboBox searchType = (JComboBox) getInputComponent(4);
		searchType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Swing reports both the deselected item and the newly selected one, so on a
				// switch both branches can run in turn, with the new selection's branch last; the
				// item text is compared with fixed strings, ignoring case.
				if (e.getItem().toString().equalsIgnoreCase("Range Search")) {
					getInputComponent(0).setVisible(true);
					getLabel(0).setVisible(true);
					getLabel(1)
							.setText(
									PurchasingUtil
											.getString("PurchaseOrderHomePagePrintPOByVendorIDSearchPane.To"));
				}

				if (e.getItem().toString().equalsIgnoreCase("Matching Search")) {
					getInputComponent(0).setVisible(false);
					getLabel(0).setVisible(false);
					// Only the To field stays visible in matching mode, so it takes whichever
					// field text is longer; e.g. From "P100" and To "" leave To as "P100", while
					// equal lengths keep To's own text.
					getLabel(1)
							.setText(
									PurchasingUtil
											.getString("PurchaseOrderHomePagePrintPOByVendorIDSearchPane.POLike"));
					((JTextField) getInputComponent(1))
							.setText(((JTextField) getInputComponent(1))
									.getText().length() < ((JTextField) getInputComponent(0))
									.getText().length() ? ((JTextField) getInputComponent(0))
									.getText() : ((JTextField) getInputComponent(1))
									.getText());
				}
			}
		});
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		ClientUtil.trimWindowTextFields(this); // trim white space

		String searchType = ((JComboBox) getInputComponent(4))
				.getSelectedItem().toString();

		// Empty fields get default bounds: From becomes "p" and To becomes "z999999", so a range
		// search with both fields blank covers "p" to "z999999".
		String poFrom = ((JTextField) getInputComponent(0)).getText()
				.equalsIgnoreCase("") ? "p" : ((JTextField) getInputComponent(0))
				.getText();
		String poTo = ((JTextField) getInputComponent(1)).getText()
				.equalsIgnoreCase("") ? "z999999" : ((JTextField) getInputComponent(1))
				.getText();


		// Matching mode drops the From bound and uses To as the pattern; a To left blank (or typed
		// as z999999) falls back to "p", so blank matching input sends "" and "p".
		if (searchType.equalsIgnoreCase("Matching Search")) {
			poFrom = "";
			if (poTo.equalsIgnoreCase("z999999")) {
				poTo = "p";
			}
		}

		// Final copies let the anonymous list class below capture these values.
		final String poFrom1 = poFrom;
		final String poTo1 = poTo;
		final String vendorId = ((AddressBrowserPickPane) getInputComponent(2))
				.getText();
		final String status = ((GeneralStatusComboBox) getInputComponent(3))
				.getSelectedItem().toString();

		// Create a new class suit this use case.
		PurchaseOrderHomePagePrintPOByVendorIDListUI listui = new PurchaseOrderHomePagePrintPOByVendorIDListUI() {
			// Count and page queries pass the same four criteria, so the total agrees with the
			// rows fetched page by page from firstIndex.
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
						.getPurchaseOrderCountByRange(poFrom1, poTo1,
								vendorId, status);
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
						.findPurchaseOrderByRange(poFrom1, poTo1, vendorId,
								status, firstIndex, maxLength);
			}
			
			public boolean hasTitlePane() {
				return false;
			}
		};

		PurchaseOrderHomePagePrintPOByVendorIDUI ui = new PurchaseOrderHomePagePrintPOByVendorIDUI(
				listui);

		// Data is loaded after the wrapping UI is built, so its listener checks the rows, and
		// the table has them when its columns are packed.
		listui.initData();

		ui.setTitle(PurchasingUtil.getString("PurchaseBatchPrint.POBatchPrint"));

		ui.table.packColumns();

		return ui;
	}

}
