package pos.report;

import bb.common.DepositSummaryResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Deposit slip for the lines taken from a deposit summary: the actual amount of each line can be
 * corrected in the table, the bank and the cash given back are typed in, and the slip is printed
 * by DepositSummaryGenerator.
 */
public class MakeDepositUI extends ClientUI implements PrintableDetailUI {

	private DepositSummaryUI depositSummaryUI;

	private DepositSummaryTable table = new DepositSummaryTable(false, this);

	private JTextField txtBank = new JTextField(20);

	private JTextField txtLessCashBack = new JTextField(10);

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");

	private DepositSummarySettingPane settingPane;

	public MakeDepositUI(DepositSummaryUI depositSummaryUI, List<DepositSummaryResult> data) {
		this.depositSummaryUI = depositSummaryUI;
		setTitle(AccountingUtil.getString("DepositSummaryUI.MakeDeposit"));
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JPanel topPane = new JPanel(new TableLayout());
		topPane.add(new JLabel(AccountingUtil.getString("DepositSummaryUI.Bank")));
		topPane.add(txtBank);
		topPane.add(new JLabel(AccountingUtil.getString("DepositSummaryUI.LessCashBack")));
		txtLessCashBack.setText("0.00");
		topPane.add(txtLessCashBack);
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);

		// The actual amount starts as the received amount, until it is corrected in the table.
		for (Iterator<DepositSummaryResult> it = data.iterator(); it.hasNext();) {
			DepositSummaryResult result = it.next();
			BB2Node node = table.addElement(result);
			node.putClientProperty("bb2.actualAmount", result.getActualAmount() != null ? result.getActualAmount() : result.getAmount());
		}
		ClientUtil.setupWindow(this);
	}

	public DepositSummaryUI getDepositSummaryUI() {
		return depositSummaryUI;
	}

	/**
	 * The lines of the deposit, with the actual amount taken from the table.
	 */
	public List<DepositSummaryResult> getData() {
		List<DepositSummaryResult> data = new ArrayList<DepositSummaryResult>();
		for (Iterator it = table.getDataBox().getAllElementsReverse().iterator(); it.hasNext();) {
			BB2Node node = (BB2Node) it.next();
			DepositSummaryResult result = (DepositSummaryResult) node.getUserObject();
			Object actual = node.getClientProperty("bb2.actualAmount");
			result.setActualAmount(actual instanceof BigDecimal ? (BigDecimal) actual : result.getAmount());
			data.add(result);
		}
		return data;
	}

	/**
	 * The cash given back out of the deposit; an empty or unreadable entry counts as zero.
	 */
	public BigDecimal getLessCashBack() {
		try {
			String text = ClientUtil.getStringNumber(txtLessCashBack.getText());
			return text == null || text.trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(text.trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	public String getBankDescritption() {
		return txtBank.getText();
	}

	public Object[] getTemplatePrintData() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		settingPane = new DepositSummarySettingPane(this);
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new DepositSummaryGenerator(settingPane);
	}
}
