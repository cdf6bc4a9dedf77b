/*
 * Shows one saved AR payment run read-only: its number, its maker, a table of run items, the sum
 * of their paid amounts and, beneath these, a pane for the wire-fee payable linked to the run.
 * setVO fills all of these from an ARPaymentRunVO. retrieveVO reloads the run from the server,
 * either by key or by the current run number. It stores the reloaded run but does not call setVO
 * to redisplay it. The print methods hand the stored run to the print framework.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ARPaymentRunDetailUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	/**
	 * The current run. setVO or retrieveVO set it, and the print methods and a key-less retrieveVO
	 * read it.
	 */
	private ARPaymentRunVO vo = null;
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");

	JPanel mainPane = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel generalPane = new JPanel();
	JPanel tablePane = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	// -2.0 = preferred size, -1.0 = fill
	TableLayoutEx tableLayout = new TableLayoutEx(new double[]{
			-2.0, -1.0,
			-2.0, -1.0},
			new double[]{-2.0});

	JLabel jLabel1 = new JLabel();
	JTextField txtPaymentRunNumber = new DisplayTextField();
	JTextField txtMadeBy = new DisplayTextField();
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/ARPaymentRun.xml");
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Running total of item paid amounts; it is recomputed from zero on each setVO call.
	 */
	private BigDecimal total = BigDecimal.ZERO;
	private NumberDisplayTextField txtTotal = new NumberDisplayTextField(10);
	/**
	 * Hidden when the run has no wire-fee AP number; see its setVO.
	 */
	ARPaymentRunDetailUIAPPane apPane = new ARPaymentRunDetailUIAPPane();

	public ARPaymentRunDetailUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		mainPane.setLayout(borderLayout1);
		tablePane.setLayout(borderLayout2);
		generalPane.setLayout(tableLayout);
		jLabel1
				.setText(AccountingUtil
						.getString("ARPaymentRunDetailUI.ARPaymentRunnumber"));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.add(generalPane, BorderLayout.NORTH);
		generalPane.add(jLabel1, "0,0");
		generalPane.add(txtPaymentRunNumber, "1,0");
		generalPane.add(new JLabel(AccountingUtil
				.getString("APCheckRunDetailUI.MadeBy")), "2,0");
		generalPane.add(txtMadeBy, "3,0");
		mainPane.add(tablePane, BorderLayout.CENTER);
		mainPane.add(apPane,BorderLayout.SOUTH);
		tablePane.add(jScrollPane1, BorderLayout.CENTER);
		JPanel totalPane = new JPanel();
		FlowLayout flout = new FlowLayout(FlowLayout.RIGHT, 0, 0);
		totalPane.setLayout(flout);
		JLabel lb = new JLabel();
		lb
				.setText(AccountingUtil
						.getString("ARPaymentRunDetailUI.PaidTotal"));
		totalPane.add(lb);
		totalPane.add(txtTotal);
		tablePane.add(totalPane, BorderLayout.SOUTH);
		jScrollPane1.getViewport().add(table);
	}

	/**
	 * A null run is ignored and the previous run stays on screen. Otherwise the total restarts at
	 * zero and adds each item's paid amount, so items paid 40.00 and 60.00 show 100.00.
	 */
	public void setVO(ARPaymentRunVO vo) {
		if (vo != null) {
			this.vo = vo;
			setTitle(AccountingUtil.getString("ARPaymentRunDetailUI.ARPaymentRun")
					+ " "
					+ vo.getPaymentRunNumber()
					+ " "
					+ AccountingUtil
							.getString("ARPaymentRunDetailUI.Properties"));

			txtPaymentRunNumber.setText(vo.getPaymentRunNumber());
			txtMadeBy.setText(vo.getMadeBy());
			table.installTableData(vo.getPaymentRunItems());
			total = BigDecimal.ZERO;
			for (Iterator it = vo.getPaymentRunItems().iterator(); it.hasNext();) {
				ARPaymentRunItemVO item = (ARPaymentRunItemVO) it.next();
				BigDecimal paid = item.getPaid();
				total = total.add(paid);
			}
			txtTotal.setText(total);
			apPane.setVO(vo.getWireFeeApNumber());

		}
	}

	/**
	 * A null key reloads the run currently shown, using its run number. Any other key is used
	 * through toString. When the server returns null, the stored run is kept and null is returned.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		ARPaymentRunVO temp;
		if (key == null)
			temp = AccountingServerActionManager.getInstance()
					.getARPaymentRunByPk(this.vo.getPaymentRunNumber());
		else
			temp = AccountingServerActionManager.getInstance()
					.getARPaymentRunByPk(key.toString());
		if (temp != null) {
			this.vo = temp;
			return vo;
		} else
			return null;
	}

	/**
	 * The typed text is used as the key unchanged.
	 */
	@Override
	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * The generator is built from the current run number, so setVO or retrieveVO must have run
	 * first.
	 */
	@Override
	public TemplateGenerator getConcretGenerator() {
		return new MakeARWireCheckRunPrintGenarator(this.vo
				.getPaymentRunNumber(), true);
	}

	/**
	 * No settings pane is supplied.
	 */
	@Override
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[]{this.vo};
	}
}
