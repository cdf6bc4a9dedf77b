/*
 * A panel that shows a PartInspectionItemTable in a scroll pane on one tab. When editable, it adds
 * a right-aligned row of add, edit and delete buttons below the table. The edit and delete buttons
 * are passed to the table. The table and buttons are package-visible fields.
 */
package bb.gui.quality.ir;

import bb.gui.quality.QualityUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class IRTablePane extends JPanel{
    BorderLayout layout = new BorderLayout(0,3);
    JTabbedPane tab = new JTabbedPane();
    JScrollPane scroll = new JScrollPane();
    PartInspectionItemTable table;
    JPanel pane = new JPanel();
    BorderLayout paneLayout = new BorderLayout();
    AddButton btnAdd = new AddButton();
    EditButton btnEdit = new EditButton();
    DeleteButton btnDelete = new DeleteButton();
    JPanel buttonPane = new JPanel();

    public IRTablePane(boolean editable) {
        // The editable flag reaches both the table and the choice of whether to show the buttons.
        this.table = new PartInspectionItemTable(editable);
        this.setLayout(layout);
        this.pane.setLayout(paneLayout);
        this.tab.add(pane,QualityUtil.getString("IRTablePane.InspectItems"));
        this.pane.add(scroll,BorderLayout.CENTER);
        // The table becomes the scroll pane's viewport view.
        this.scroll.getViewport().add(table);
        this.add(tab,BorderLayout.CENTER);
        if(editable) {
            this.buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
            this.buttonPane.add(btnAdd);
            this.buttonPane.add(btnEdit);
            this.buttonPane.add(btnDelete);
            // Only the edit and delete buttons are passed to the table. The add button is not.
            this.table.setUpdateButton(btnEdit);
            this.table.setDeleteButton(btnDelete);
            // The button row is added only in editable mode.
            this.add(buttonPane,BorderLayout.SOUTH);
        }
    }

}
