/*
 * Detail window showing how much of one part is out on loan. It has a header with the part,
 * description and total, and a PartOnloanTable of loan lines. retrieveVO fetches a
 * BB2PartTotalOnloanDetailResult from the warehouse server, and setVO pushes it into the header,
 * the table and the MRP button. The field info is the state shared by lookup, refresh and
 * printing. The print generator reads info and the table's ordering, so setVO must have run before
 * printing.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartOnLoanItemResult;
import bb.common.BB2PartTotalOnloanDetailResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PartOnloanUI extends ClientUI implements DetailUI,
		PrintableDetailUI {
	/**
	 * Holds the last result that was shown or fetched. It stays null until retrieveVO succeeds or
	 * setVO is given a non-null value, and getLookUpPK and a null-key retrieveVO dereference it.
	 */
	BB2PartTotalOnloanDetailResult info = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPaneWithoutAddEditButton(this);
	BorderLayout mainPaneLayout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JPanel pane = new JPanel();
	BorderLayout paneLayout = new BorderLayout();
	/**
	 * Header grid of three columns and three rows. The cells are addressed as "column,row" strings
	 * in init and setVO.
	 */
	JPanel generalPane = new JPanel(new TableLayoutEx(new double[] { -2, -1,
			-2 }, new double[] { -2, -2, -2 }, 5, 0));
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtTotal = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JLabel jLabel3 = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	PartOnloanTable onloanDetailTable = new PartOnloanTable();
	JScrollPane scroll = new JScrollPane();
	JPanel jPanel4 = new JPanel();
	JScrollPane scroll1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	MRPButton btnMrp = new MRPButton();

	public PartOnloanUI() {
		init();
		setTitle(EngineeringUtil.getString("PartOnDemandUI.Title"));
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		pane.setLayout(paneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		jLabel1.setText(EngineeringUtil.getString("PartOnDemandUI.Part"));
		jLabel2.setText(EngineeringUtil.getString("PartOnDemandUI.Total"));
		jLabel3.setToolTipText("");
		jLabel3.setText(EngineeringUtil
				.getString("PartOnDemandUI.Description"));
		pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		paneLayout.setVgap(5);
		jPanel2.setLayout(borderLayout1);
		jPanel4.setLayout(borderLayout2);
		txtTotal.setEditable(false);
		txtDescription.setEditable(false);
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(pane, EngineeringUtil.getString("PartOnDemandUI.General"));
		pane.add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(onloanDetailTable, null);
		pane.add(generalPane, BorderLayout.NORTH);
		generalPane.add(jLabel1, "0,0");
		generalPane.add(txtPart, "1,0");
		generalPane.add(btnMrp, "2,0");
		generalPane.add(jLabel3, "0,1");
		generalPane.add(txtDescription, "1,1,2,1");
		generalPane.add(jLabel2, "0,2");
		generalPane.add(txtTotal, "1,2");
	}

	/**
	 * A null key means "reload the current part", taken from info. A null result from the server
	 * leaves info unchanged and returns null.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part pk = null;
		if (key == null) {
			pk = info.getPart();
		} else {
			pk = (BB2Part) key;
		}
		BB2PartTotalOnloanDetailResult tempvo = WarehouseServerActionManager
				.getInstance().getTotalOnLoanResult(pk);
		if (tempvo != null) {
			info = tempvo;
			return info;
		}
		return null;
	}

	/**
	 * Builds a part key from the typed number plus the current part's type and origin, so a lookup
	 * stays within the same kind of part.
	 */
	public Object getLookUpPK(String text) {
		return new BB2Part(text, info.getPart().getPartPk().getPartType(),
				info.getPart().getPartFrom());
	}

	/**
	 * A null argument leaves the window untouched. The title is built as "<Part label without
	 * colon> <number> <Onloan label>".
	 */
	public void setVO(BB2PartTotalOnloanDetailResult info) {
		if (info == null)
			return;
		this.info = info;
		buttonPane.getLookUpPane().setLookupText(
				info.getPart().getPartPk().getPartNumber());
		String partNumber = info.getPart().getPartPk().getPartNumber();
		setTitle(StringUtil.removeLastColon(EngineeringUtil
				.getString("PartOnDemandUI.Part"))
				+ " "
				+ partNumber
				+ " "
				+ EngineeringUtil.getString("PartOnloanUI.Onloan"));
		txtDescription.setText(info.getDescription());
		txtPart.setBB2Part(info.getPart());
		onloanDetailTable.installTableData(info.getDetails());
		txtTotal.setText(info.getTotalOnloan());
		btnMrp.setBB2Part(info.getPart());

		// 明细数量之和等于借出总数时，总数栏跨两列
		BigDecimal total = BigDecimal.ZERO;
		if (info.getDetails() != null) {
			for (Object o : info.getDetails()) {
				BB2PartOnLoanItemResult item = (BB2PartOnLoanItemResult) o;
				total = total.add(item.getQty());
			}
		}
		// The field is removed first so that repeated setVO calls re-add it with the new
		// constraint and do not stack copies.
		generalPane.remove(txtTotal);
		if (total.compareTo(info.getTotalOnloan()) == 0) {
			generalPane.add(txtTotal, "1,2,2,2");
		} else {
			generalPane.add(txtTotal, "1,2");
		}
	}

	public TemplateGenerator getConcretGenerator() {
		return new PartOnloanUIPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	/**
	 * The print template receives just the current result object.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { info };
	}
}
