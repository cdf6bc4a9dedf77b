/*
 * A detail window for one tool's tool list: a general pane shows the tool's fields and holds a
 * ToolListTTreeTable of its items. A row of buttons sits below it. setVO fills the fields and
 * rebuilds the table, and retrieveVO reloads the tool from the server by part key. For printing,
 * getConcretSettingPane must be called before getConcretGenerator, because the generator is built
 * from the settings pane that the first call stores.
 */
package bb.gui.man.toollist;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ToolListUI extends ClientUI implements DetailUI,PrintableDetailUI {

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel mainPane = new JPanel();

	BorderLayout mainPaneLayout = new BorderLayout();

	ToolListGeneralTabPane generalPane = new ToolListGeneralTabPane();

	/**
	 * The tool currently shown. It is null until setVO or a successful retrieveVO, and the lookup,
	 * update and drawing code dereference it.
	 */
	ToolBasicInfo vo = null;

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");

	ToolListPrintSettingPane printSettingPane = null;
	
	/**
	 * Any failure while building the window is shown to the user instead of being thrown to the
	 * caller.
	 */
	public ToolListUI() {
		try {
			init();
			ClientUtil.setHighlightComponent(generalPane.partPkPane.getPartNumberTextField());
			ClientUtil.setupWindow(this);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	/**
	 * A null key reloads the tool already shown. If the server returns null, the current tool is
	 * kept and null is returned.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		PartPK pk = null;
		if (key == null) {
			pk = vo.getPartPk();
		} else {
			pk = (PartPK) key;
		}

		ToolBasicInfo tempvo = ManServerActionManager.getInstance().getToolBasicInfo(pk);
		if (tempvo != null) {
			vo = tempvo;
		} else {
			return null;
		}

		return vo;
	}
	
	public Object getLookUpPK(String text) {
		// Only the part number comes from the typed text, and the part type stays that of the
		// current tool. For example, "T-2" with current type X gives PartPK("T-2", "X").
		return new PartPK(text,vo.getPartPk().getPartType());
	}

	public void setVO(ToolBasicInfo vo) {
		this.vo = vo;
		if (vo != null) {
			    windowButtonPane.getLookUpPane().setLookupText(vo.getPartPk().getPartNumber());
				this.setTitle(vo.getPartPk().getPartNumber() + " [" + vo.getPartPk().getPartType() + "] "
						+ ManufacturingUtil.getString("ToolListUI.ToolListProperties"));

				generalPane.partPkPane.setIsTool(true);
				generalPane.partPkPane.setPK(vo.getPartPk());
				generalPane.txtRevision.setBB2Part(new BB2Part(vo.getPartPk(), "TOOL ROOM"), vo.getRevision());
				// The drawing and hold flags are true only for a non-null, non-empty value.
				generalPane.txtDrawing.setValue(vo.getDrawing() != null && !vo.getDrawing().equals(""));
				generalPane.txtHold.setValue(vo.getHold() != null && !"".equalsIgnoreCase(vo.getHold()));
				generalPane.txtUnit.setText(vo.getPartUnit());
				generalPane.txtDescription.setText(vo.getDescription());
		}

		// A new tree table replaces the old one on every call, and the viewport is cleared first
		// so only one table is shown.
		generalPane.table = new ToolListTTreeTable(vo);
		generalPane.tableScrollPane.getViewport().removeAll();
		generalPane.tableScrollPane.getViewport().add(generalPane.table);
		generalPane.table.packColumns();

		// This must run after vo has been assigned, since it reads the drawing from it.
		setComponentPropertiesAfterSettingData();
	}

	private void init() {
		this.setLayout(borderLayout1);

		mainPane.setLayout(mainPaneLayout);

		mainPaneLayout.setHgap(0);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		setTitle(ManufacturingUtil.getString("ToolListUI.Title"));
		this.add(mainPane, BorderLayout.CENTER);

		mainPane.add(generalPane, BorderLayout.CENTER);

		this.add(windowButtonPane, BorderLayout.SOUTH);
		
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The key is read from vo at click time, so the update tab opens for the tool
				// shown at that moment.
				ClientUI ui = ToolListActionManager.createUpdateUI(ToolListUI.this,new BillPK(vo.getPartPk().getPartNumber(),vo.getPartPk().getPartType()));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	void setComponentPropertiesAfterSettingData() {
		// The drawing button is enabled only when ClientUtil.isNullObject rejects the drawing
		// value.
		if (ClientUtil.isNullObject(vo.getDrawing()))
			generalPane.btnDrawing.setEnabled(false);
		else
			generalPane.btnDrawing.setEnabled(true);
	}

	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new ToolListPrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new ToolListPrintGenerator(printSettingPane);
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}
