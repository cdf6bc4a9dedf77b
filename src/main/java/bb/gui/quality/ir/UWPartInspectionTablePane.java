/*
 * Edits the list of inspection items of one part inspection result as a wizard step. A table
 * inside a single tab is filled from the result's inspections. Add and edit buttons open an
 * InspectionItemEditPane dialog with this pane as its parent, while delete removes the selected
 * rows straight from the table's data box. When the step is left, all rows of the table replace
 * the result's inspection list, so table changes reach the result only at that point.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionResult;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWPartInspectionTablePane extends JPanel implements UpdateStep {

	/**
	 * Set only when the constructor gets a non-null result; it is the object handed to both edit
	 * dialogs and updated in beforeLeave.
	 */
	private PartInspectionResult result = null; //参数

    private InspectionTypeItemTable table = new InspectionTypeItemTable();
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    private AddButton bntAdd = new AddButton();
    private DeleteButton btnDelete = new DeleteButton();
    private EditButton btnEdit = new EditButton();

    private JPanel tablePane = new JPanel(new BorderLayout());
    private JTabbedPane tab = new JTabbedPane();

    public UWPartInspectionTablePane(PartInspectionResult result) {
        this.setLayout(new BorderLayout());

        tablePane.add(new JScrollPane(table), BorderLayout.CENTER); //增加表格组件
        tablePane.add(buttonPane, BorderLayout.SOUTH); //增加按钮

        tab
                .add(tablePane, QualityUtil.getString("PartInspectionUI.PartInspection")); //增加 Part Inspection 选项卡

        this.add(tab);

        buttonPane.add(bntAdd); //添加 增加 按钮
        buttonPane.add(btnEdit); //添加 编辑 按钮
        buttonPane.add(btnDelete); //添加 删除 按钮

        table.setDeleteButton(btnDelete);

        bntAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addIrReportItem();
            }
        });

        btnDelete.addActionListener(new ActionListener() {
            /* 删
             */
            public void actionPerformed(ActionEvent e) {
                table.getDataBox().removeSelectedElements();
            }
        });

        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editIrReportItem();
            }
        });

        if (result != null) {
            this.result = result;
            // The table starts with the result's current inspections; with a null result it starts
            // without them.
            table.installTableData(result.getInspections()); //用...填充表格
        }
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnDelete);
        
        ClientUtil.setupWindow(this);
    }

    /**
     * only add, will not update
     * 
     */
    private void addIrReportItem() {
        // The new item number comes from the table's existing "pk.itemNumber" values, with 3 as a
        // further argument. Passing true here and false in editIrReportItem is what separates
        // adding from updating.
        InspectionItemEditPane ui = new InspectionItemEditPane(this,
                QualityUtil.getString("UWPartInspectionTablePane.AddInspectionItem"),
                true, this.result, table.getNextItemNumber("pk.itemNumber",3)); //同 update 方法，增加界面显示错误集
        //通过 new 一个 form 类来实现！
        ui.setVisible(true);
    }

    /* 改
     * 
     */
    private void editIrReportItem() {
        // Same dialog as addIrReportItem, but with false and an empty item number instead of a
        // newly generated one.
        InspectionItemEditPane ui = new InspectionItemEditPane(this,
                QualityUtil.getString("UWPartInspectionTablePane.UpdateInspectionItem"),
                false, this.result, ""); //调用子窗口类new一个form生成界面，出现已填写的错误项
        ui.setVisible(true);
    }

    public void afterActive() {}

    public boolean beforeFinish() {
        return true;
    }

    public boolean beforeLeave() {
        // Replaces the whole inspection list with the table's rows, so additions, edits and
        // deletions all take effect together here.
        this.result.setInspections(table.getAllObject()); //获取所有增加的错误项生成新数组
        return true;
    }

    public void doHelp() {}

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

	/**
	 * Gives callers access to the table and the rows it holds.
	 */
	public InspectionTypeItemTable getTable() {
        return table;
    }
}
