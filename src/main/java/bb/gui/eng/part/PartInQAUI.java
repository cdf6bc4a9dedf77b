/*
 * Detail window for one part's total quantity in quality inspection, with a table of the
 * individual lots. retrieveVO fetches the result from the warehouse server, and setVO copies it
 * into the part, description and total fields, the MRP button and the table. Both methods store
 * the result in info. getLookUpPK, a null-key retrieveVO, the print generator and
 * getTemplatePrintData all read info, so one of the two methods must have stored a result before
 * those run.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartTotalInQADetailResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PartInQAUI extends ClientUI implements
		DetailUI, PrintableDetailUI {

	/**
	 * Null until setVO or a successful retrieveVO stores a result.
	 */
	BB2PartTotalInQADetailResult info = null;

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	/**
	 * Standard detail buttons without add and edit, so the window is read-only.
	 */
	ButtonPane buttonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPaneWithoutAddEditButton(this);

	BorderLayout mainPaneLayout = new BorderLayout();

	JTabbedPane tab = new JTabbedPane();

	JPanel pane = new JPanel();

	BorderLayout paneLayout = new BorderLayout();

	JPanel generalPane = new JPanel(new TableLayoutEx(new double[] { -2, -1 },
			new double[] { -2, -2, -2 }, 5, 0));

	JLabel lbPart = new JLabel();

	DisplayTextField txtTotal = new DisplayTextField();

	JLabel lbTotal = new JLabel();

	JTextAreaLabel txtDescription = new JTextAreaLabel();

	JLabel lbDescription = new JLabel();

	PartPKPane txtPart = new PartPKPane();

	JPanel jPanel2 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Uses the no-argument table, which has the NCR link column and no PutTo editor.
	 */
	PartInQATable inQADetailTable = new PartInQATable();

    JScrollPane scroll =  new JScrollPane();

	JPanel jPanel4 = new JPanel();

	JScrollPane scroll1 = new JScrollPane();

	BorderLayout borderLayout2 = new BorderLayout();

	MRPButton btnMrp = new MRPButton();

	/**
	 * Builds the layout before the window setup runs on it.
	 */
	public PartInQAUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		pane.setLayout(paneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		lbPart.setText(EngineeringUtil.getString("PartOnDemandUI.Part"));
		lbTotal.setText(EngineeringUtil.getString("PartOnDemandUI.Total"));
		lbDescription.setToolTipText("");
		lbDescription.setText(EngineeringUtil
				.getString("PartOnDemandUI.Description"));
		pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		paneLayout.setVgap(5);
		jPanel2.setLayout(borderLayout1);
		jPanel4.setLayout(borderLayout2);
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(pane, EngineeringUtil.getString("PartOnDemandUI.General"));
		pane.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(inQADetailTable, null);
		pane.add(generalPane, BorderLayout.NORTH);
		generalPane.add(lbPart, "0,0");
		generalPane.add(txtPart, "1,0");
        generalPane.add(btnMrp, "2,0");
		generalPane.add(lbDescription, "0,1");
		generalPane.add(txtDescription, "1,1");
		generalPane.add(lbTotal, "0,2");
		generalPane.add(txtTotal, "1,2");
	}

	/**
	 * A null key re-fetches the part already shown. Any other key must be a BB2Part. A null server
	 * result leaves info unchanged and returns null.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part pk = null;
		if (key == null) {
			pk = info.getPart();
		} else {
			pk = (BB2Part) key;
		}
		BB2PartTotalInQADetailResult tempvo = WarehouseServerActionManager
				.getInstance().getTotalInQAResult(pk);

		if (tempvo != null) {
			this.info = tempvo;
			return this.info;
		}
		return null;
	}

	/**
	 * Treats the typed text as a part number and keeps the current part's type and source, so
	 * lookups stay within the same part family.
	 */
	public Object getLookUpPK(String text) {
		return new BB2Part(text, info.getPart().getPartPk().getPartType(), info
				.getPart().getPartFrom());
	}

	/**
	 * A null argument is ignored, so the previous part stays on screen.
	 */
	public void setVO(BB2PartTotalInQADetailResult info) {
		if (info == null) {
			return;
		}
		this.info = info;
		buttonPane.getLookUpPane().setLookupText(info
				.getPart().getPartPk().getPartNumber());
		String partNumber=info.getPart().getPartPk().getPartNumber();
		setTitle(EngineeringUtil.getString("PartInQAUI.Title",partNumber));
		txtDescription.setText(info.getDescription());
		this.txtPart.setBB2Part(info.getPart());
		// Each detail record becomes one row of the lot table.
		inQADetailTable.installTableData(info.getDetails());
		txtTotal.setText(info.getTotalInQA());
        btnMrp.setBB2Part(info.getPart());
	}

	public TemplateGenerator getConcretGenerator() {
		return new PartInQAUIPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	/**
	 * The print template receives the current result as its single data element.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { info };
	}

}
