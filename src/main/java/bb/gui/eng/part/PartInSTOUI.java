/*
 * Shows, in a tabbed Swing detail window, a part's total quantity in STO with its transfer-shipper
 * items, and offers an audit action. setVO fills the fields and table, then compares the sum of
 * the item quantities with the reported total. On a mismatch it shows the audit button; on a match
 * it hides the button and lets the total field span both columns. The audit runs in a background
 * thread and then triggers refresh, which re-enters retrieveVO and then displays the new result.
 * Printing reads info through PartInSTOUIPrintGenerator and getTemplatePrintData.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartInSTOItemResult;
import bb.common.BB2PartTotalInSTODetailResult;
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
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PartInSTOUI extends ClientUI implements DetailUI,PrintableDetailUI {
	/**
	 * Current result; it stays null until setVO or retrieveVO stores one, and retrieveVO,
	 * getLookUpPK and the audit all dereference it.
	 */
	BB2PartTotalInSTODetailResult info = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPaneWithoutAddEditButton(this);

	BorderLayout mainPaneLayout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JPanel pane = new JPanel();
	BorderLayout paneLayout = new BorderLayout();

	/**
	 * Three columns: labels in column 0, values in column 1, and the MRP and audit buttons in
	 * column 2.
	 */
	JPanel generalPane = new JPanel(new TableLayoutEx(new double[] { -2d, -1d,
			-2d }, new double[] { -2d, -2d, -2d }, 5, 0));
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtTotal = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JLabel jLabel3 = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	PartInSTOTable inSTODetailTable = new PartInSTOTable();
	JScrollPane scroll = new JScrollPane();
	JPanel jPanel4 = new JPanel();
	JScrollPane scroll1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	// mrp
	MRPButton btnMrp = new MRPButton();

	/**
	 * Audit button; setVO makes it visible only when the item sum differs from the reported total.
	 */
	private BB2UIButton btnCheck = new BB2UIButton(EngineeringUtil.getString("PartOnOrderUI.Audit"),null);

	public PartInSTOUI() {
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
		jLabel3.setText(EngineeringUtil.getString("PartOnDemandUI.Description"));
		pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		paneLayout.setVgap(5);
		jPanel2.setLayout(borderLayout1);
		jPanel4.setLayout(borderLayout2);
		txtTotal.setEditable(false);
		txtDescription.setEditable(false);

		add(mainPane, java.awt.BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(tab, java.awt.BorderLayout.CENTER);
		tab.add(pane, EngineeringUtil.getString("PartOnDemandUI.General"));
		pane.add(scroll, java.awt.BorderLayout.CENTER);
		scroll.getViewport().add(inSTODetailTable, null);

		pane.add(generalPane, java.awt.BorderLayout.NORTH);

		generalPane.add(jLabel1, "0,0");
		generalPane.add(txtPart, "1,0");
		generalPane.add(btnMrp, "2,0");
		generalPane.add(jLabel3, "0,1");
		// The description spans columns 1 to 2, since that row has no button.
		generalPane.add(txtDescription, "1,1,2,1");
		generalPane.add(jLabel2, "0,2");
		generalPane.add(txtTotal, "1,2");
		generalPane.add(btnCheck, "2,2");
		btnCheck.setVisible(false);
		btnCheck.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// queryFromServer asks the server to audit the current part and returns null, and
				// the vo argument of actionPerformed is then ignored. The only effect in the
				// window is the refresh click, which reloads the data.
				new AbstractDetailThread(PartInSTOUI.this) {
					@Override
					public void actionPerformed(Object vo) throws Exception {
						buttonPane.getRefreshButton().doClick();
					}

					@Override
					public Object queryFromServer() throws ServerActionException {
						WarehouseServerActionManager.getInstance().auditInSTO(info.getPart());
						return null;
					}
				}.execute();
			}
		});
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part pk = null;
		if (key == null) {
			// A null key means refresh: the current part is reused, so info must already be set.
			pk = info.getPart();
		} else {
			pk = (BB2Part) key;
		}
		BB2PartTotalInSTODetailResult tempvo = null;
		tempvo = WarehouseServerActionManager.getInstance().getTotalInSTODetail(pk);
		// When the server returns nothing, info is kept as it was and null is returned.
		if (tempvo != null) {
			info = tempvo;
			return info;
		} else {
			return null;
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		// The typed text supplies only the part number; the part type and origin are copied from
		// the current info.
		return new BB2Part(text,
				info.getPart().getPartPk().getPartType(), info.getPart()
						.getPartFrom());
	}

	public void setVO(BB2PartTotalInSTODetailResult info) {
		// A null result is ignored entirely: info and all displayed fields keep the previous
		// part's data.
		if (info == null) {
			return;
		}
		this.info = info;

		// setup lookup
		buttonPane.getLookUpPane().setLookupText(
				info.getPart().getPartPk().getPartNumber());

		// set title
		String partNumber = info.getPart().getPartPk().getPartNumber();
		// The title is the part label without its colon, the part number and the in-STO caption,
		// separated by single spaces.
		setTitle(StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Part")) + " "
				+ partNumber + " "
				+ EngineeringUtil.getString("PartOnloanUI.InSTO"));

		txtDescription.setText(info.getDescription());
		txtPart.setBB2Part(info.getPart());

		this.inSTODetailTable.installTableData(info.getDetails());
		txtTotal.setText(info.getTotalInSTO());
		btnMrp.setBB2Part(info.getPart());
		// the audit button is only offered when the item quantities don't add up to the total
		BigDecimal total = BigDecimal.ZERO;
		if (info.getDetails() != null) {
			for (Object o : info.getDetails()) {
				BB2PartInSTOItemResult item = (BB2PartInSTOItemResult) o;
				total = total.add(item.getQty());
			}
		}
		// The field is removed before being re-added with new constraints, so repeated setVO calls
		// never add it twice.
		generalPane.remove(txtTotal);
		// compareTo ignores scale, so a sum of 5.0 matches a total of 5.00 where equals would not;
		// getTotalInSTO must be non-null here.
		if (total.compareTo(info.getTotalInSTO()) == 0) {
			// With the button hidden, the total spans columns 1 to 2 and fills the gap the button
			// would occupy.
			generalPane.add(txtTotal, "1,2,2,2");
			btnCheck.setVisible(false);
		} else {
			generalPane.add(txtTotal, "1,2");
			btnCheck.setVisible(true);
		}
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new PartInSTOUIPrintGenerator(this);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { info };
	}
}
