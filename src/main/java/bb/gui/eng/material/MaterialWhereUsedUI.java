/*
 * Shows where one part's material is used: a header row with the part key and description sits
 * above a table whose columns come from an XML resource and whose rows are the result's items.
 * setVO loads the header and table, retrieveVO fetches a fresh PartMaterialWhereUsedResult from
 * the engineering server, and lookup and printing read the vo field. Printing depends on
 * getConcretSettingPane running first, because the generator reads the chosen data from the stored
 * settingPane and copies this table's sort order.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialWhereUsedResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MaterialWhereUsedUI extends ClientUI implements DetailUI, PrintableDetailUI {

	PartMaterialWhereUsedResult vo;
	DisplayTextField txtDescription = new DisplayTextField();
	PartPKPane txtPart = new PartPKPane();
	/**
	 * The print generator builds its own table from this same resource and copies this table's
	 * ordering.
	 */
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/PartMaterialWhereUsedItemResult.xml");
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");

	public MaterialWhereUsedUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		double[] rows = { -2d };
		double[] columns = { -2d, -2d, -2d, -1d };
		TableLayoutEx layout = new TableLayoutEx(columns, rows);
		layout.setHGap(10);
		JPanel topPane = new JPanel(layout);
		// Constraints are "column,row", so the part label, part key, description label and
		// description all sit in row 0.
		topPane.add(new JLabel(EngineeringUtil.getString("MaterialWhereUsedUI.Part")), "0,0");
		topPane.add(txtPart, "1,0");
		topPane.add(new JLabel(EngineeringUtil.getString("MaterialWhereUsedUI.Description")), "2,0");
		topPane.add(txtDescription, "3,0");
		topPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil
				.getString("MaterialWhereUsedUI.General"), new Insets(3, 10, 3, 10)));

		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table));
		this.add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
	}

	/**
	 * vo is replaced even when the argument is null, but in that case the title, fields and table
	 * keep their previous content.
	 */
	public void setVO(PartMaterialWhereUsedResult vo) {
		this.vo = vo;
		if (vo == null) {
			return;
		}
		setTitle(EngineeringUtil.getString("MaterialWhereUsedUI.WhereUsedWithMaterialInfoofPart",
				vo.getPartPk().getPartNumber()));
		buttonPane.getLookUpPane().setLookupText(vo.getPartPk().getPartNumber());
		txtPart.setPK(vo.getPartPk());
		txtDescription.setText(vo.getDescription());
		table.installTableData(vo.getItems());
	}

	/**
	 * Keeps the part type of the result shown; only the part number comes from the typed text.
	 */
	public Object getLookUpPK(String text) {
		return new PartPK(text, vo.getPartPk().getPartType());
	}

	/**
	 * A null key reloads the current part, so vo must be set. A null server result leaves vo
	 * unchanged and returns null.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		PartPK pk = null;
		if (key == null) {
			pk = vo.getPartPk();
		} else {
			pk = (PartPK) key;
		}
		PartMaterialWhereUsedResult tempvo = EngServerActionManager.getInstance()
				.getPartMaterialWhereUsedResult(pk);
		if (tempvo == null) {
			return null;
		}
		this.vo = tempvo;
		return this.vo;
	}

	/**
	 * Assigned by getConcretSettingPane and read, through package access, by the print generator's
	 * constructor.
	 */
	MaterialWhereUsedUIPrintSettingPane settingPane;

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new MaterialWhereUsedUIPrintGenerator(this);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return settingPane = new MaterialWhereUsedUIPrintSettingPane(this);
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

}
