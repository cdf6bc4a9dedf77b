/*
 * Shows where a part is used: a general-info pane at the top, a table of where-used rows in the
 * middle, and help, print, refresh, lookup and close buttons plus a query-to-top button at the
 * bottom. setVO fills the view from a server result, and retrieveVO fetches that result for a
 * given key or for the current part. getLookUpPK turns lookup text into a key. The print methods
 * hand the same result to a settings pane and a template generator. The current result vo is read
 * by the lookup, refresh and query-to-top paths, so a result must have been set before they run.
 * getTable lets PartWhereUsedTopQuery write its accumulated rows into this window.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.common.PartWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomWhereUsedGeneralInfoPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PartWhereUsedUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,lookup|close");

	BorderLayout borderLayout1 = new BorderLayout();

	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * Built through an overridable factory during field initialization, so a subclass override
	 * runs before that subclass's own fields are assigned.
	 */
	BomWhereUsedGeneralInfoPane generalPane = getBomWhereUsedGeneralInfoPane();

	/**
	 * Stays null until setVO receives a result that has basic info.
	 */
	PartWhereUsedResult vo = null;

	WhereUsedPrintSettingPane settingPane;

	/**
	 * The table's columns are defined by this XML resource.
	 */
	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/PartWhereUsedItemResult.xml");

	JLabel jLabel1 = new JLabel();
	
	protected BB2UIButton btnQueryToTop = new BB2UIButton(EngineeringUtil
			.getString("PartWhereUsedUI.QueryToTop"));
	
	public PartWhereUsedUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(EngineeringUtil.getString("PartWhereUsedUI.Title")); //$NON-NLS-1$
		setLayout(layout);
		mainPane.setLayout(borderLayout1);
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		borderLayout1.setHgap(0);
		borderLayout1.setVgap(0);
		jLabel1.setText(EngineeringUtil.getString("PartWhereUsedUI.WhereUsed")); //$NON-NLS-1$
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(jScrollPane1, BorderLayout.CENTER);
		mainPane.add(jLabel1, BorderLayout.NORTH);
		jScrollPane1.getViewport().add(table, null);
		add(buttonPane, BorderLayout.SOUTH);
		add(generalPane, BorderLayout.NORTH);


		// Sits in the left button pane, apart from the standard buttons the factory created.
		buttonPane.getLeftButtonPane().add(btnQueryToTop);
		
		btnQueryToTop.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Uses the key of the part currently shown.
				PartActionManager.showAllWhereUsedOfPart(PartWhereUsedUI.this,vo.getPartBasicInfo().getPartPk());
			}
			
		});
	}

	public void setVO(PartWhereUsedResult reuslt) {
		// A null result, or one without basic info, is ignored, so the previous display stays
		// unchanged.
		if (reuslt != null && reuslt.getPartBasicInfo() != null) {
			vo = reuslt;
			buttonPane.getLookUpPane().setLookupText(
					vo.getPartBasicInfo().getPartPk().getPartNumber());
			// Old rows are cleared before the new ones are installed; without this step, rows from
			// the previous part would remain.
			table.getTableModel().clearRawData();
			generalPane.setVO(vo.getPartBasicInfo());
			table.installTableData(vo.getPartWhereUsedItemResult());
		}
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		PartPK pk = null;
		// A null key means the part currently shown, as on refresh. Any other key must be a
		// PartPK.
		if (key == null) {
			pk = vo.getPartBasicInfo().getPartPk();
		} else {
			pk = (PartPK) key;
		}
		PartWhereUsedResult tempvo = EngServerActionManager.getInstance()
				.findPartWhereIsUsed(pk);
		// Uses the same test as setVO, so null is returned exactly when setVO would ignore the
		// result.
		if (tempvo == null || tempvo.getPartBasicInfo() == null) {
			return null;
		} else {
			return tempvo;
		}
	}

	public Object getLookUpPK(String text) {
		// The typed text becomes the part number, and the type is kept from the current part. For
		// example, typing A100 while viewing a part of type X gives PartPK(A100, X).
		return new PartPK(text, vo.getPartBasicInfo().getPartPk()
				.getPartType());
	}

	public PartWhereUsedResult getVo() {
		return vo;
	}

	public PrintSettingPane getConcretSettingPane() {
		// Each call creates a new pane and also keeps it in settingPane.
		return settingPane = new WhereUsedPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new WhereUsedPrintGenerator(this);
	}

	public Object[] getTemplatePrintData() {
		// The template receives a one-element array holding the current result.
		return new Object[] { vo };
	}

	public BomWhereUsedGeneralInfoPane getBomWhereUsedGeneralInfoPane() {
		return new BomWhereUsedGeneralInfoPane();
	}

	public boolean isShowRevAndDraw() {
		return true;
	}
	
	public HyperElementTable getTable(){
		return table;
	}
	
}
