/*
 * Backs a part picker that searches parts either outside a bill (add mode) or inside one. Results
 * are filtered by a part-type combo and by either part number or description. The constructor
 * fixes the mode. setupComponent places the search-by radio buttons and the type combo in the
 * input pane and wires both to reset paging and reload. getObjects and getObjectsCount branch
 * identically on the two flags with the same arguments, so the row total and the paged rows come
 * from the same query family.
 */
package bb.gui.swing.picker;

import bb.common.PartBasicInfo;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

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

public class BillTarget  implements PickerTarget {
    private JPanel searchBy = new JPanel(new BorderLayout());
    private JRadioButton rbByPartNum = new JRadioButton(EngineeringUtil.getString("BillWithPartInfoResult.BOM"));
    private JRadioButton rbByDes = new JRadioButton(EngineeringUtil.getString("BomDetailPrintUI.PartColumn.Description"));

    private ButtonGroup group = new ButtonGroup();
    private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();

    /**
     * Chooses between the "not in bill" and "in bill" server queries, the window title and the
     * first column's header; it is set only in the constructor.
     */
    private boolean isAdd = true;

    public BillTarget(String partType, boolean isAdd) {
        txtPartType.setSelectedItem(partType);
        group.add(rbByPartNum);
        group.add(rbByDes);
        rbByPartNum.setSelected(true);
        searchBy.add(rbByPartNum, BorderLayout.WEST);
        searchBy.add(rbByDes, BorderLayout.EAST);
        this.isAdd = isAdd;
        // In add mode the first radio button is relabelled from the BOM caption to the part-number
        // caption, matching the parts being listed.
        if (isAdd) {
            rbByPartNum.setText(EngineeringUtil.getString("PartTraceableResultListUI.PartNumber"));
        }
    }

    //Is process find by part number or description
    private boolean ifByNum = true;

    /**
     * retrun part type
     *
     * @return String
     */
    private String getPartType() {
        // The selected combo item's text is sent as the part-type filter in every query and count.
        return txtPartType.getSelectedItem().toString();
    }

    public Collection getObjects(String input, final int pageCount, final int pageSize) throws Exception {
        // The server offset is pageCount * pageSize, so page 0 starts at row 0 and page 2 with 20
        // rows per page starts at row 40.
        int SIZE = pageSize;
        // One of the two search strings carries the input and the other is passed empty: the part
        // number when ifByNum is set, the description otherwise.
        if (ifByNum) {
            if (isAdd) {
                return EngServerActionManager.getInstance().findNotBillPartsWithOnhandInfo(input, "", getPartType(), pageCount * SIZE, SIZE);
            } else {
                return EngServerActionManager.getInstance().findInBillPartsWithOnhandInfo(input, "", getPartType(), pageCount * SIZE, SIZE);
            }
        } else {
            if (isAdd) {
                return EngServerActionManager.getInstance().findNotBillPartsWithOnhandInfo("", input, getPartType(), pageCount * SIZE, SIZE);
            } else {
                return EngServerActionManager.getInstance().findInBillPartsWithOnhandInfo("", input, getPartType(), pageCount * SIZE, SIZE);
            }
        }
    }

    /**
     * Must mirror the branching in getObjects so the total used for paging matches the rows
     * fetched.
     */
    public int getObjectsCount(String input) throws Exception {
        if (ifByNum) {
            if (isAdd) {
                return EngServerActionManager.getInstance().getNotBillPartsWithOnhandInfoCount(input, "",  getPartType());
            } else {
                return EngServerActionManager.getInstance().getInBillPartsWithOnhandInfoCount(input, "",  getPartType());
            }
        } else {
            if (isAdd) {
                return EngServerActionManager.getInstance().getNotBillPartsWithOnhandInfoCount("", input,  getPartType());
            } else {
                return EngServerActionManager.getInstance().getInBillPartsWithOnhandInfoCount("", input,  getPartType());
            }
        }
    }

    public String getWindowTitle() {
    	if(isAdd){
    		return BB2Translator.getString("PartTarget.PickPart");
    	}else{
    		return BB2Translator.getString("BillTarget.PickBOM");
    	}
    	
    }

    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
        // The first column always shows the part number, but its header reads as a part in add
        // mode and as a BOM otherwise.
        columns.add(PickerUI.createColumn("bb2.partPk.partNumber", isAdd? BB2Translator.getString("PartTarget.Part"):EngineeringUtil.getString("BillWithPartInfoResult.BOM"), false));
        columns.add(PickerUI.createColumn("bb2.partPk.partType", BB2Translator.getString("PartTarget.Type"), false));
        columns.add(HyperElementTable.createClientProperty("bb2.onhand", BB2Translator.getString("PartTarget.Onhand"), false, new NumberRenderer()));
        columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("PartTarget.Description"), true));
        return columns;
    }

    public Object getResult(Object selectedObject) {
        if (selectedObject instanceof PartBasicInfo) {
            // The selected PartBasicInfo is returned as is; any other object yields null.
            return (PartBasicInfo) selectedObject;
        } else {
            return null;
        }
    }

    /**
     * Assumes this target is already registered in the picker's map; otherwise its pane is null
     * and this throws a NullPointerException.
     */
    public void setupComponent(final PickerUI ui) {
        ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
        ui.getMap().get(this).getInputPane().add(txtPartType, BorderLayout.EAST);
        // A new part type restarts at the first page before reloading, since the old page index
        // may lie past the end of the new result set.
        txtPartType.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					ui.getMap().get(BillTarget.this).resetPageCount();
				   ui.getMap().get(BillTarget.this).updateData();
					
				}
        	
        });
        // Only rbByPartNum gets a listener. Both buttons share a ButtonGroup, so selecting rbByDes
        // deselects rbByPartNum and fires this same event; one listener therefore tracks both
        // choices.
        this.rbByPartNum.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (BillTarget.this.rbByPartNum.isSelected()) {
                    ifByNum = true;
                } else {
                    ifByNum = false;
                }
				// Same reset-then-reload order as the type combo, so the new search mode starts
				// from its first page.
				ui.getMap().get(BillTarget.this).resetPageCount();
                ui.getMap().get(BillTarget.this).updateData();
            }
        });
    }
}
