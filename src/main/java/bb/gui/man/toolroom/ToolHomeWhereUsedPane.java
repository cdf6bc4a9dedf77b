/*
 * Builds a small form with a tool-number text field and a tool-type combo, laid out in a
 * table-layout panel inside a border layout, for use as a search action pane. The fields are only
 * placed on the form: getSearchResultUI does not read them and returns null.
 */
package bb.gui.man.toolroom;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.SearchActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ToolHomeWhereUsedPane extends SearchActionPane {
    JLabel lbPartNumber = new JLabel();
    TableLayout mainPaneLayout = new TableLayout(5, 5);
    JTextField txtPartNumber = new JTextField();
    JPanel mainPane = new JPanel();
    BorderLayout layout = new BorderLayout();
    JLabel lbType = new JLabel();
    ToolTypeComboBox txtType = new ToolTypeComboBox();


    public ToolHomeWhereUsedPane() {
        try {
            // Any exception while building the form is shown to the user instead of failing
            // construction, which leaves a partly built pane.
            init();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    private void init() {
        this.setBorder(BorderFactory.createEmptyBorder());
        this.setLayout(layout);
        lbPartNumber.setText(ManufacturingUtil.getString("ToolHomeWhereUsedPane.ToolNumber"));
        // The minimum and preferred sizes share a height of 22. The minimum width of 4 lets the
        // field narrow when space is short, and its preferred width is 150.
        txtPartNumber.setMinimumSize(new Dimension(4, 22));
        txtPartNumber.setPreferredSize(new Dimension(150, 22));
        txtPartNumber.setText("");
        mainPane.setLayout(mainPaneLayout);
        // The gap applies only between the border layout's regions; the table layout was given its
        // own 5 by 5 spacing when it was created.
        layout.setHgap(10);
        lbType.setText(ManufacturingUtil.getString("ToolHomeWhereUsedPane.ToolType"));

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(lbPartNumber, BorderLayout.WEST);
        mainPane.add(txtPartNumber, BorderLayout.CENTER);
        mainPane.add(lbType, null);
        mainPane.add(txtType, null);
    }

    /**
     * The form fields are not read, and no result view is built.
     */
    public ClientUI getSearchResultUI() {
        return null;
    }

    public String getHelpKey() {
        return ClientUtil.getClassNameWithoutPackage(this);
    }
}
