/*
 * Shows packing boxes in a checkable table and turns the checked rows into a print job. setVO
 * loads the rows, each new row is checked by a data box listener, and two buttons check or uncheck
 * every row. getConcretSettingPane sorts the rows by invoice number, packs the checked ones into
 * numbered map keys and keeps the resulting setting pane. getConcretGenerator wraps that pane in
 * AllPackingBoxPrintGenerator, so it returns null unless the setting pane was built successfully
 * first.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxesResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class AllPackingBoxesUI extends ClientUI implements PrintableDetailUI {

	public AllPackingBoxesUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	HyperElementTable table = new HyperElementTable("/bb/gui/conf/PackingBoxItemInfo.xml");

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");

	BB2UIButton btnSelectAll = new BB2UIButton();

	BB2UIButton btnUnSelectAll = new BB2UIButton();

	JPanel mainPane = new JPanel(new BorderLayout());

	JPanel tablePane = new JPanel(new BorderLayout());

	JPanel optionPane = new JPanel(new BorderLayout());

	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	JLabel lbMessage = new JLabel(PurchasingUtil
			.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.Allcheckeditemswillbeprint"));

	/**
	 * Set by getConcretSettingPane and cleared there when nothing is checked; getConcretGenerator
	 * relies on it.
	 */
	AllPackingBoxesUIPrintSettingPane printSettingPane;

	public void setVO(ArrayList result) {
		this.result = result;
		this.setTitle(WareHouseUtil.getString("InvoicePBHomePageAllPackingBoxPane.PrintPackingBoxes"));
		table.installTableData(result);
	}

	private void init() {

		btnSelectAll
				.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.SelectAll"));

		btnUnSelectAll.setText(PurchasingUtil.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.UnSelectAll"));

		add(mainPane);
		add(windowButtonPane, BorderLayout.SOUTH);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(tablePane);
		mainPane.add(optionPane, BorderLayout.SOUTH);

		optionPane.add(buttonPane, BorderLayout.EAST);
		optionPane.add(lbMessage, BorderLayout.WEST);
		buttonPane.add(btnSelectAll);
		buttonPane.add(btnUnSelectAll);

		tablePane.add(new JScrollPane(table));
		table.setEditable(true);
		table.getDataBox().addDataBoxListener(new DataBoxListener() {

			public void elementAdded(DataBoxEvent arg0) {
				// Every row starts checked, so printing without touching the checkboxes includes
				// all rows.
				arg0.getElement().putClientProperty("checkedItem", Boolean.TRUE);
			}

			public void elementRemoved(DataBoxEvent arg0) {
				;
			}

			public void elementsCleared(DataBoxEvent arg0) {
				;

			}

		});

		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSelectAll_Action();
			}
		});

		btnUnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnUnSelectAll_Action();
			}
		});
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// An empty table shows a no-data message and returns null, so no print dialog follows.
		if (table.getDataBox().isEmpty()) {
			CommonUI.showNoData(this);
			return null;
		}

		HashMap map = new HashMap();
		Iterator it = table.getDataBox().iterator();
		int i = 0;
		List<Element> list = new ArrayList<Element>();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			list.add(element);
		}
		Collections.sort(list, new Comparator() {

			// Compares rows case-insensitively by invoice number, for example "a1" before "B2". If
			// either row's user object is null, the pair counts as equal. Collections.sort is
			// stable, so rows with the same invoice keep their table order.
			public int compare(Object o1, Object o2) {
				Element element1 = null;
				Element element2 = null;
				PackingBoxesResult p1 = new PackingBoxesResult();
				PackingBoxesResult p2 = new PackingBoxesResult();
				if (null != o1 && o1 instanceof Element) {
					element1 = (Element) o1;
				}
				if (null != o2 && o2 instanceof Element) {
					element2 = (Element) o2;
				}
				if (null != element1) {
					p1 = (PackingBoxesResult) element1.getUserObject();

				}
				if (null != element2) {
					p2 = (PackingBoxesResult) element2.getUserObject();
				}
				if ((null!=p1)&&(null!=p2)) {
					int cmp = p1.getPfInvoiceNumber().compareToIgnoreCase(p2.getPfInvoiceNumber());
					if (cmp < 0) {
						return -1;

					} else if (cmp == 0) {
						return 0;
					} else {
						return 1;
					}
				} else {
					return 0;
				}

			}
		});

		// Only checked rows get keys, and i grows only for them, so indices stay consecutive.
		// Example: rows A checked, B unchecked, C checked give index 0 for A and 1 for C. The
		// generator depends on this, reading indices 0, 1, 2… in turn.
		for (Element element : list) {

			PackingBoxesResult ob = (PackingBoxesResult) element.getUserObject();

			if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) {
				map.put("pfInvoiceNumber" + i, ob.getPfInvoiceNumber());

				map.put("packingBoxNumber" + i, ob.getPackingBoxNumber());
				i++;
			}

		}

		// Nothing checked shows a message and clears the stored pane, so getConcretGenerator then
		// returns null as well.
		if (map.isEmpty()) {
			CommonUI.showMessage(this, PurchasingUtil
					.getString("PurchaseOrderHomePagePrintPOByVendorIDUI.noselecteditems"));
			printSettingPane = null;
			return null;
		}
		printSettingPane = new AllPackingBoxesUIPrintSettingPane(map);

		return printSettingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		if (printSettingPane != null) {
			return new AllPackingBoxPrintGenerator(printSettingPane);
		} else {
			return null;
		}

	}

	void btnSelectAll_Action() {
		// Sets the "checkedItem" client property, the same flag that getConcretSettingPane tests.
		Iterator it = table.getDataBox().iterator();

		while (it.hasNext()) {

			((Element) it.next()).putClientProperty("checkedItem", Boolean.TRUE);
		}
	}

	void btnUnSelectAll_Action() {
		Iterator it = table.getDataBox().iterator();

		while (it.hasNext()) {

			((Element) it.next()).putClientProperty("checkedItem", Boolean.FALSE);
		}
	}

	/**
	 * Holds the collection given to setVO; getTemplatePrintData returns it as the single element
	 * of its array.
	 */
	Collection result;

	@Override
	public Object[] getTemplatePrintData() {

		return new Object[] { result };
	}

}
