/*
 * Supplies a picker dialog with tools, searched either by tool number or by description and
 * narrowed by the part type chosen in a combo box. The picker calls getColumns and getWindowTitle
 * to build its window. It calls setupComponent once to place the radio buttons and combo box in
 * its input pane. It then calls getObjectsCount and getObjects for each page of matches. The
 * ifByNum flag follows the radio buttons and decides which server filter gets the typed text;
 * changing the mode or the type resets paging and reloads.
 */
package bb.gui.swing.picker;

import bb.common.ToolBasicInfo;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.ManServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class ToolTarget implements PickerTarget {
	
	private JPanel searchBy = new JPanel(new BorderLayout());
	
	private JRadioButton rbByToolNum = new JRadioButton(EngineeringUtil.getString("PartTraceableResultListUI.ToolNumber"));
	private JRadioButton rbByDes = new JRadioButton(EngineeringUtil.getString("BomDetailPrintUI.PartColumn.Description"));
	
	private ButtonGroup group = new ButtonGroup();
	
	private PartTypeWithAllComboBox txtToolType = new PartTypeWithAllComboBox();
	
	/**
	 * True while the tool-number button is selected; getObjects and getObjectsCount read it, and
	 * only the item listener added in setupComponent writes it.
	 */
	private boolean ifByNum = true;
	
	public ToolTarget() {
		group.add(rbByToolNum);
		group.add(rbByDes);
		
		// Starting with this button selected matches the initial true value of ifByNum, so the
		// first search goes by tool number.
		rbByToolNum.setSelected(true);
		
		searchBy.add(rbByToolNum, BorderLayout.WEST);
		searchBy.add(rbByDes, BorderLayout.EAST);
		
	}
	
	private String getPartType() {
		return txtToolType.getSelectedItem().toString();
	}

	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.partPk.partNumber", BB2Translator.getString("ToolTarget.Tool"), false));
		columns.add(PickerUI.createColumn("bb2.partPk.partType", BB2Translator.getString("ToolTarget.Type"), false));
		columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("ToolTarget.Description"), true));
		return columns;
	}

	public Collection getObjects(String input, int pageCount, int pageSize)
			throws Exception {
		if (ifByNum) {
			// The offset is pageCount times pageSize, so page 2 with 20 rows asks for rows
			// starting at 40; the typed text fills the tool filter and an empty string the
			// description filter, and the count call below splits its filters the same way.
			return ManServerActionManager.getInstance().findToolsByToolLike(input,"",getPartType(),pageCount * pageSize,pageSize);
		}else{
			return ManServerActionManager.getInstance().findToolsByToolLike("",input,getPartType(),pageCount * pageSize,pageSize);
		}
	}

	public int getObjectsCount(String input) throws Exception {
		if (ifByNum) {
			return ManServerActionManager.getInstance().getToolsCountByToolLike(input,"",getPartType());
		}else{
			return ManServerActionManager.getInstance().getToolsCountByToolLike("",input,getPartType());
		}
	}

	public Object getResult(Object selectedObject) {
		if (selectedObject instanceof ToolBasicInfo) {
			return (ToolBasicInfo)selectedObject;
		}
		return null;
	}

	public String getWindowTitle() {
		return BB2Translator.getString("ToolTarget.PickTool");
	}

	public void setupComponent(final PickerUI ui) {
		ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
		ui.getMap().get(this).getInputPane().add(txtToolType, BorderLayout.EAST);
        txtToolType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ui.getMap().get(ToolTarget.this).resetPageCount();
                ui.getMap().get(ToolTarget.this).updateData();
            }
        });
        
        rbByToolNum.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
				// Both buttons share one ButtonGroup, so choosing the description button deselects
				// this one and still fires this listener; this single listener therefore sees
				// every change of search mode.
				if (rbByToolNum.isSelected()) {
					ifByNum = true;
				}else{
					ifByNum = false;
				}
                ui.getMap().get(ToolTarget.this).resetPageCount();
                ui.getMap().get(ToolTarget.this).updateData();
            }
        });
        
	}

}
