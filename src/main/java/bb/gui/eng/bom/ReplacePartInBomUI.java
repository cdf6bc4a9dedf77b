/*
 * Dialog that replaces one part with another in the bills of materials chosen by the user. setVO
 * supplies the old and new part keys plus the old part's where-used result, which fills both part
 * header panes and a checkable table of where-used items. Pressing the OK button collects the
 * bills of the checked rows, asks the server to do the replacement, and on success opens the
 * where-used view of the part key the server returns, then disposes the dialog.
 */
package bb.gui.eng.bom;

import bb.common.BillItemPK;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.PartWhereUsedItemResult;
import bb.common.PartWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

/**
 * The constructor registers the table columns in initTable before init places the table and its
 * operation pane into the layout.
 */
public class ReplacePartInBomUI extends ClientUI {
	
	HyperElementTable table = new HyperElementTable();
	BomWhereUsedGeneralInfoPane oldPartPane = new BomWhereUsedGeneralInfoPane();
	BomWhereUsedGeneralInfoPane newPartPane = new BomWhereUsedGeneralInfoPane();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,close");
	/**
	 * The part keys are kept from setVO and passed unchanged to the server in doReplaceAction.
	 */
	PartPK oldPartPk;
	PartPK newPartPk;
	PartWhereUsedResult vo;

	public ReplacePartInBomUI() {
		initTable();
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Must run before the OK button is used, since doReplaceAction sends the stored part keys; the
	 * title message receives the old and new part numbers as its two arguments.
	 */
	public void setVO(PartPK oldPartPk, PartPK newPartPk, PartWhereUsedResult vo) {
		this.oldPartPk = oldPartPk;
		this.newPartPk = newPartPk;
		this.vo = vo;
		setTitle(EngineeringUtil.getString("ReplacePartInBomUI.ReplacePartWith",
					new String[] {oldPartPk.getPartNumber(), newPartPk.getPartNumber()}));
		newPartPane.setVO(newPartPk);
		// The old part's header comes from the where-used result's basic info, while the new
		// part's header is filled from its key alone.
		oldPartPane.setVO(vo.getPartBasicInfo());
		table.installTableData(vo.getPartWhereUsedItemResult());
	}

	private void init() {
		oldPartPane.setBorderTitle(EngineeringUtil.getString("ReplacePartInBomUI.OldPart") + " " +
				EngineeringUtil.getString("BomGeneralTabPane.General"));
		newPartPane.setBorderTitle(EngineeringUtil.getString("ReplacePartInBomUI.NewPart") + " " + 
				EngineeringUtil.getString("BomGeneralTabPane.General"));
		
		JPanel mainPane = new JPanel(new BorderLayout(5, 5));
		
		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		tablePane.add(new JScrollPane(table));
		tablePane.add(table.getOperationPane(), BorderLayout.SOUTH);

		JPanel topPane = new JPanel(new BorderLayout());
		topPane.add(oldPartPane);
		topPane.add(newPartPane, BorderLayout.SOUTH);
		
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(tablePane);
		
		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);
		
		// The relabelled OK button does not close the dialog by itself; the dialog is disposed
		// only after a successful replacement.
		buttonPane.getOkButton().setText(EngineeringUtil.getString("ReplacePartInBomUI.2ReplaceAllChecked"));
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doReplaceAction();
			}
		});
	}
	
	/**
	 * Each checked row contributes the bill identified by its item key's bill number and bill
	 * type, so two checked items in one bill add that bill twice to the list.
	 */
	private void doReplaceAction() {
		ArrayList<BillPK> list = new ArrayList<BillPK>();
		Vector selectedList = table.getSelectedObjects();
		for (Object obj : selectedList) {
			PartWhereUsedItemResult result = (PartWhereUsedItemResult)obj;
			BillItemPK itemPk = result.getPk();
			list.add(new BillPK(itemPk.getBillNumber(), itemPk.getBillType()));
		}
		// With nothing checked a message is shown and the server is never called.
		if(list.isEmpty()){
			CommonUI.showMessage(this, EngineeringUtil.getString("ReplacePartInBomUI.NoSelection"));
			return;
		}
		
		try {
			// On a server failure the exception is shown and the dialog stays open with its
			// selection intact; on success the where-used window for the returned key replaces it.
			PartPK pk = EngServerActionManager.getInstance().replacePartForBOM(list, oldPartPk, newPartPk);
			PartActionManager.showWhereUsedOfPart(this, pk);
			dispose();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		
	}

	private void initTable() {
		// The first column is the checkbox column used by getSelectedObjects; the columns added
		// after it are read from BB2Node elements through the listed property paths.
		ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(EngineeringUtil.getString("ReplacePartInBomUI.Check"), true, true);
		// The used-in-BOM column is rendered from the item key's bill number and bill type.
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:pk.billNumber+pk.billType", 
				EngineeringUtil.getString("PartWhereUsedItemResult.UsedInBOM"), false, new PartWithoutPARenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.billItemNumber", 
				EngineeringUtil.getString("PartWhereUsedItemResult.Item"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", 
				EngineeringUtil.getString("PartWhereUsedItemResult.EngineeringDescription"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.onhand", 
				EngineeringUtil.getString("PartWhereUsedItemResult.OnHand"), false, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.billType", 
				EngineeringUtil.getString("PartWhereUsedItemResult.Type"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.text:BOM", 
				EngineeringUtil.getString("PartWhereUsedItemResult.BOM"), false, new BOMRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		// The table is made editable so that the checkbox column can be toggled.
		table.setEditable(true);
	}
}
