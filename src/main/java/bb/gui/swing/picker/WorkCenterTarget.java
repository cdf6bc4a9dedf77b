/*
 * Supplies a picker dialog with work centers, searched either by work center ID or by description
 * through two radio buttons that setupComponent places. The page fetch and the count both send the
 * typed text to the filter picked by the ID button, and both always pass the search type given at
 * construction. So the row count and the rows shown use the same filters. Choosing a row returns
 * only its work center ID.
 */
package bb.gui.swing.picker;

import bb.common.Constant;
import bb.common.WorkCenterVO;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class WorkCenterTarget implements PickerTarget {

	/**
	 * Selected from the start, so searches go by ID until the user switches buttons.
	 */
	JRadioButton btnId = new JRadioButton(ManufacturingUtil.getString("WorkInstructionSeqAuditResul.WorkCenter"), true);
	JRadioButton btnDescription = new JRadioButton(ManufacturingUtil.getString("WorKInstructionSequenceListResul.Description"));
	
	/**
	 * Passed unchanged to both server calls; the no-argument constructor keeps
	 * Constant.WorkCenterSearchType.All.
	 */
	String workCenterSearchType = Constant.WorkCenterSearchType.All;
	public WorkCenterTarget(){}
	/**
	 * 构造函数
	 * @param workCenterSearchType 使用Constant.WorkCenterSearchType 的类型
	 */
	public WorkCenterTarget(String workCenterSearchType){
		this.workCenterSearchType = workCenterSearchType;
	}
	
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.workCenterId", BB2Translator.getString("WorkCenterTarget.WorkCenter"), false));
		columns.add(PickerUI.createColumn("bb2.Department", BB2Translator.getString("WorkCenterTarget.Department"), false));
		columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("WorkCenterTarget.Description"), true));
		return columns;
	}

	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		String id = "";
		String description = "";
		// Only one of id and description carries the input; for example, with the description
		// button chosen, typing "weld" sends an empty id and the description "weld".
		if (btnId.isSelected()) {
			id = input;
		}else{
			description = input;
		}
		return ManServerActionManager.getInstance().findWorkCenterByWcNumber(id, description,workCenterSearchType, pageCount * pageSize, pageSize);
	}

	public int getObjectsCount(String input) throws Exception {
		String id = "";
		String description = "";
		if (btnId.isSelected()) {
			id = input;
		}else{
			description = input;
		}
		
		return ManServerActionManager.getInstance().getWorkCenterByWcNumber(id, description,workCenterSearchType);
	}

	public Object getResult(Object selectedObject) {
		if (selectedObject instanceof WorkCenterVO) {
			// Callers get the ID string, not the WorkCenterVO.
			return ((WorkCenterVO)selectedObject).getWorkCenterId();
		}
		return null;
	}

	public String getWindowTitle() {
		return BB2Translator.getString("WorkCenterTarget.PickWorkCenter");
	}

	public void setupComponent(final PickerUI ui) {
		ButtonGroup group = new ButtonGroup();
		group.add(btnId);
		group.add(btnDescription);
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(btnId);
		pane.add(btnDescription,BorderLayout.EAST);
		ui.getMap().get(this).getInputPane().add(pane, BorderLayout.WEST);
		
		//workCenterID and description
		btnId.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                ui.getMap().get(WorkCenterTarget.this).resetPageCount();
                ui.getMap().get(WorkCenterTarget.this).updateData();
            }
        });
	}

}
