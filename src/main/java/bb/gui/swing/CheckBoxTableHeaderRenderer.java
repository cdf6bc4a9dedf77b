/*
 * Shows a table column header as a centered check box on a colored panel, and installs itself as
 * the header of the table's select column when that column exists. The constructor builds one
 * panel and one box, and a border that reads the table's "showHeaderTopLine" client property each
 * time it paints. Every render call returns that same panel whatever the value, so the checked
 * state lives only in this renderer's box. Callers read or change it through isSelected and
 * getCheckBox.
 */
package bb.gui.swing;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.table.TTableColumn;

/**
 * 表格头渲染
 */
public class CheckBoxTableHeaderRenderer extends DefaultTableCellRenderer {

    /**
     * Panel returned for every header cell; its border layout centers the box, with a 5-pixel
     * horizontal gap.
     */
    private JPanel boxPane = new JPanel(new BorderLayout(5, 0));

    private JCheckBox box = new JCheckBox();

    private CellRendererPane cellRendererPane = null;

    public CheckBoxTableHeaderRenderer(HyperElementTable table) {
        final Color borderLightColor = FreeUtil.TABLE_HEADER_BORDER_BRIGHT_COLOR;
        final Color borderDarkColor = FreeUtil.TABLE_HEADER_BORDER_DARK_COLOR;
        final Color background = FreeUtil.TABLE_HEADER_BACKGROUND_COLOR;

        // One border instance is shared by the panel and the box; its insets are 1 on the top,
        // left and bottom and 0 on the right.
        final Border border = new Border() {
            public Insets getBorderInsets(Component c) {
                return new Insets(1, 1, 1, 0);
            }

            public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
                // Read at every paint, so changing the property takes effect on the next repaint.
                // Unless it is Boolean true, the rectangle starts one pixel above the area and is
                // one pixel taller, which pushes its top edge out of view.
                Object obj = table.getClientProperty("showHeaderTopLine");
                g.setColor(borderDarkColor);
                if (obj instanceof Boolean && (Boolean)obj) {
                    g.drawRect(x, y, width - 1, height - 1);
                } else {
                    g.drawRect(x, y - 1, width - 1, height);
                }
                g.setColor(borderLightColor);
                // Light line drawn over the left side of the dark rectangle.
                g.drawLine(x, y, x, height - 1);
            }

            public boolean isBorderOpaque() {
                return true;
            }
        };
        boxPane.setBorder(border);
        boxPane.setFont(FreeUtil.getFont12Plain());
        boxPane.setBackground(background);
        box.setBackground(background);
        box.setBorder(border);
        boxPane.add(box);
        box.setHorizontalAlignment(SwingConstants.CENTER);

        //add a CellRendererPane
        cellRendererPane = new CellRendererPane();
        this.add(cellRendererPane);

        // Only a column with this name gets the check box header, and it is made unsortable so the
        // header is not used for sorting.
        if (table.getColumnByName("HyperElementTable.Select") != null) {
            TTableColumn tableColumn = table.getColumnByName("HyperElementTable.Select");
            tableColumn.setSortable(false);
            tableColumn.setHeaderRenderer(this);
        }
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Lays out the shared panel before the header paints it; value, selection, focus and
        // position are all ignored, so every cell using this renderer shows the same box.
        boxPane.validate();
        return boxPane;
    }

    public boolean isSelected() {
        return this.box.isSelected();
    }

    public JCheckBox getCheckBox() {
        return this.box;
    }
}
