/*
 * Detail window for one part that lists the part's findBB2PartInSipItemResults rows in a table.
 * Above the table it shows the part, a summed quantity and a localized description. setVO is the
 * entry point: it stores the part, fetches the rows, then fills the lookup box, title, fields and
 * table in that order. retrieveVO and getLookUpPK work from the stored part, and printing uses the
 * part as its template data.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartInSipItemResult;
import bb.gui.ClientContext;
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
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PartInPFSipUI extends ClientUI implements DetailUI, PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
	HyperElementTable table;
	// -2.0 = preferred size, -1.0 = fill
	JPanel infoPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0 }, new double[] { -2.0, -2.0, -2.0 }, 5, 0));
	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel tablePane = new JPanel(new BorderLayout());

	JLabel lbPart = new JLabel();
	PartPKPane txtPart = new PartPKPane();
	JLabel lbTotal = new JLabel();
	DisplayTextField txtTotal = new DisplayTextField();
	JLabel lbDescription = new JLabel();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JPanel titlePane = new JPanel(new FlowLayout(FlowLayout.CENTER));
	/**
	 * Holds the part currently shown. setVO and retrieveVO write it, and getLookUpPK and
	 * getTemplatePrintData read it.
	 */
	BB2Part vo;

	public PartInPFSipUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		table = creadTable();
		lbPart.setText(EngineeringUtil.getString("PartsInPFSIPUI.Part"));
		lbTotal.setText(EngineeringUtil.getString("PartsInPFSIPUI.Total"));
		lbDescription.setText(EngineeringUtil.getString("PartsInPFSIPUI.Description"));

		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(infoPane, BorderLayout.NORTH);
		mainPane.add(tablePane);
		tablePane.add(new JScrollPane(table));
		tablePane.add(titlePane, java.awt.BorderLayout.NORTH);
		infoPane.add(lbPart, "0,0");
		infoPane.add(txtPart, "1,0");
		infoPane.add(lbTotal, "0,1");
		infoPane.add(txtTotal, "1,1");
		infoPane.add(lbDescription, "0,2,l,t");
		infoPane.add(txtDescription, "1,2");
	}

	public void setVO(BB2Part vo) {
		this.vo = vo;
		// A null part is stored, but every field and the table keep their previous contents.
		if (vo == null) {
			return;
		}
		Collection<BB2PartInSipItemResult> collection = null;
		try {
			collection = WarehouseServerActionManager.getInstance().findBB2PartInSipItemResults(vo);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return;
		}
		windowButtonPane.getLookUpPane().setLookupText(vo.getPartNumber());
		setTitle(EngineeringUtil.getString("PartInPFSIPUI.Title", vo.getPartNumber()));
		txtPart.setBB2Part(vo);
		// The total is the sum of getQtyInSip over all rows as doubles. Rows of 2.5 and 4 give
		// 6.5, and an empty result gives 0.
		Iterator<BB2PartInSipItemResult> it = collection.iterator();
		double totol = 0;
		while (it.hasNext()) {
			BB2PartInSipItemResult result = it.next();
			totol += result.getQtyInSip().doubleValue();
		}
		txtTotal.setText(ClientUtil.getNumberString(totol));

		txtDescription.setText(PartActionManager.getPartDescription(vo, ClientContext.getLanguageCode()));

		table.installTableData(collection);
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		BB2Part pk = null;
		// A null key returns the part already held. Any other key must be a BB2Part; it replaces
		// the stored part and is returned as is, with no server call.
		if (key == null) {
			pk = vo;
		} else {
			pk = (BB2Part) key;
			vo = pk;
		}
		return pk;
	}

	public Object getLookUpPK(String partNumber) {
		// Builds the key for a typed part number from the current part's type and getPartFrom
		// value, so vo must already be set.
		return new BB2Part(partNumber, vo.getPartPk().getPartType(), vo.getPartFrom());
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this);
	}

	protected HyperElementTable creadTable() {
		return new HyperElementTable("/bb/gui/conf/resource/BB2PartInPFSipItemResult.xml");
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}
