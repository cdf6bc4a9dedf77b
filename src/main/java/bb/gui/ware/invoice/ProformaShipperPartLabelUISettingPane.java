/*
 * Collects label print settings for the selected proforma invoice items and turns each item into a
 * part agent that the print generator consumes. The text fields hold step sizes and thresholds:
 * small totals count by one step, medium totals by a second, and large ones by a third, from a
 * starting count. checkInputAndGetData reads and adjusts those fields and rounds each item's
 * shipped quantity up to a whole label total. It then chooses the step tier, computes how many
 * distinct counts to print and stores the agents as the pane's data, so it has to run before the
 * generator is built.
 */
package bb.gui.ware.invoice;

import bb.common.BB2Part;
import bb.common.ProformaInvoiceItemVO;
import bb.common.SalesOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.label.PrintPartAgent;

import java.awt.FlowLayout;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Print setting panel for Proforma Shipper part label print
 */

public class ProformaShipperPartLabelUISettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	JLabel lbPFNumber = new JLabel();
	JLabel lbQty20 = new JLabel();
	JLabel lbQty100 = new JLabel();
	JLabel lbQty1000 = new JLabel();
	JLabel lbStartAt = new JLabel();
	JLabel lbEachTime = new JLabel();
	JLabel lbTime = new JLabel();
	JLabel lbCustomerPo = new JLabel();
	JLabel lbLanguage = new JLabel();

	DisplayTextField txtPFNumber = new DisplayTextField();

	/**
	 * Defaults describe three tiers: step 1 up to 20 labels, step 10 up to 100, then step 100 from
	 * the starting count.
	 */
	JTextField txtQty1 = new JTextField("1", 5);
	JTextField txtQty20 = new JTextField("20", 5);
	JTextField txtQty10 = new JTextField("10", 5);
	JTextField txtQty100 = new JTextField("100", 5);
	JTextField txtQty100Start = new JTextField("100", 5);
	JTextField txtQty1000 = new JTextField("1000", 5);
	JTextField txtStartAt = new JTextField("0", 5);
	JTextField txtEachTime = new JTextField("1", 5);
	YesNoComboBox txtCustomerPo = new YesNoComboBox();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JPanel pane1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JPanel pane10 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JPanel pane100 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JPanel paneStartAt = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JPanel paneTimes = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

	ProformaShipperPartLabelUI parent;
	int eachTime = 1;

	public ProformaShipperPartLabelUISettingPane(
			ProformaShipperPartLabelUI parent) {
		super(false, false, false, true);
		this.parent = parent;
		txtPFNumber.setText(parent.parent.vo.getPfInvoiceNumber());
		init();
		// Registers the inherited page size chooser as a print option under this key.
		this.addPrintOption("PRINT_PAGE_SIZE", txtPageType);
	}

	@Override
	protected String getID() {
		return "PF_LABEL";
	}

	private void init() {
		setLayout(layout);
		lbPFNumber.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.ProformaShipperNumber"));
		lbQty20.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.of1"));
		lbQty100.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.of1"));
		lbQty1000.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.of2"));
		lbStartAt.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.StartingAt"));
		lbEachTime.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.PrintEachLabel"));
		lbTime.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.Times"));
		lbCustomerPo.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.PrintCustomerPO"));
		lbLanguage.setText(WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.Language"));

		add(lbPFNumber);
		add(txtPFNumber);
		// Each tier row is a flow panel holding a step field and its caption, followed by the
		// threshold field, so the row reads as step, caption, limit.
		pane1.add(txtQty1);
		pane1.add(lbQty20);
		add(pane1);
		add(txtQty20);
		pane10.add(txtQty10);
		pane10.add(lbQty100);
		add(pane10);
		add(txtQty100);
		pane100.add(txtQty100Start);
		pane100.add(lbQty1000);
		add(pane100);
		paneStartAt.add(txtQty1000);
		paneStartAt.add(lbStartAt);
		paneStartAt.add(txtStartAt);
		add(paneStartAt);
		add(lbEachTime);
		paneTimes.add(txtEachTime);
		paneTimes.add(lbTime);
		add(paneTimes);
		add(lbCustomerPo);
		add(txtCustomerPo);
		add(lbLanguage);
		add(txtLanguage);
	}

	@Override
	public String getPrintFileName() {
		return txtPFNumber.getText();
	}

	public int getEachTime() {
		return eachTime;
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// new Integer throws NumberFormatException on non-numeric text, which leaves the method
		// before any data is stored; a repeat count of zero becomes 1.
		int eachTime = new Integer(txtEachTime.getText());
		eachTime = eachTime == 0 ? 1 : eachTime;

		// Steps and thresholds at or below zero become 1, which also keeps the divisions and
		// remainders below from dividing by zero.
		int qty1 = new Integer(txtQty1.getText());
		qty1 = qty1 <= 0 ? 1 : qty1;

		int qty20 = new Integer(txtQty20.getText());
		qty20 = qty20 <= 0 ? 1 : qty20;

		int qty10 = new Integer(txtQty10.getText());
		qty10 = qty10 <= 0 ? 1 : qty10;

		int qty100 = new Integer(txtQty100.getText());
		qty100 = qty100 <= 0 ? 1 : qty100;

		int qty100Start = new Integer(txtQty100Start.getText());
		qty100Start = qty100Start <= 0 ? 1 : qty100Start;

		int qty1000 = new Integer(txtQty1000.getText());
		qty1000 = qty1000 <= 0 ? 1 : qty1000;

		Vector<PrintPartAgent> resultVector = new Vector<PrintPartAgent>();
		for (ProformaInvoiceItemVO itemVo : (Vector<ProformaInvoiceItemVO>) parent.table
				.getSelectedObjects()) {
			PrintPartAgent agent = new PrintPartAgent(true, false, true,
					txtCustomerPo.getValue());
			// round the shipped quantity up to a whole label count
			int value = (int) (itemVo.getQtyShipped().doubleValue() * 10.0);
			// Only the first decimal counts: 12.3 gives 123, so 12 plus 1 = 13 labels, while 12.05
			// gives 120, so 12.
			int labelQty = value / 10;
			if (value % 10 != 0)
				labelQty++;

			agent.setEachTime(eachTime);
			agent.setLabelQty(labelQty);

			// Read per item because it is clamped to that item's label total, between 0 and
			// labelQty; it only takes effect in the large tier.
			int qtyStartAt = new Integer(txtStartAt.getText());
			qtyStartAt = qtyStartAt <= 0 ? 0 : qtyStartAt;
			if (qtyStartAt > labelQty) {
				qtyStartAt = labelQty;
			}

			int result = 0;

			// Small tier is ceil(labelQty / qty1): with defaults, 7 labels give 7 counts, 1 to 7.
			// The medium tier works the same way, so 45 labels with step 10 give 4 + 1 = 5 counts,
			// 10 to 50.
			if (labelQty <= qty20) {
				result = labelQty / qty1;
				if (labelQty % qty1 != 0)
					result++;
				agent.setMultiple(qty1);
			} else if (labelQty <= qty100) {
				result = labelQty / qty10;
				if (labelQty % qty10 != 0)
					result++;
				agent.setMultiple(qty10);
			} else {
				// Large tier counts the start label plus the steps after it: 1234 labels from 250
				// in steps of 100 give 984 / 100 + 1 = 10, plus 1 for the remainder, so 11 counts,
				// 250 and then 300 to 1200.
				result = (labelQty - qtyStartAt) / qty100Start + 1;
				if ((labelQty - qtyStartAt) % qty100Start != 0)
					result++;
				agent.setStartAt(qtyStartAt);
				agent.setMultiple(qty100Start);
			}

			// A zero shipped quantity gives labelQty 0 and a result of 0 in the small tier; this
			// forces at least one label.
			result = result <= 0 ? 1 : result;

			agent.setTimes(result);

			agent.setDescription(itemVo.getDescription());
			agent.setPart(new BB2Part(itemVo.getPartNumber(),itemVo.getPartType(),itemVo.getPartFrom()));
			agent.setPo(itemVo.getPurchaseOrderNumber());
			// Built from the invoice item's own key so the generator can print the order and item
			// numbers.
			agent.setSoItemPk(new SalesOrderItemPK(itemVo.getPk()
					.getSalesOrderNumber(), itemVo.getPk()
					.getSalesOrderItem()));
			resultVector.addElement(agent);
		}
		// Stores the agents as the pane's data, which the generator reads once when it is
		// constructed.
		data = resultVector;
		return true;
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("ProformaShipperPartLabelUISettingPane.PartLabelPrint");
	}
}
