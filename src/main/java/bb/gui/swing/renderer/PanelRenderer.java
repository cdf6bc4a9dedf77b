/*
 * Abstract table cell renderer that draws a row of components supplied per cell by subclasses. On
 * every render the inner panel is emptied, refilled from getComponents and coloured from the
 * table's selection or normal background. The helper factories build flat blue-text buttons,
 * optionally with an arrow icon, and pass each to installActionListener for subclass click wiring.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.MaxRowHeight;

import free.FreeIconStore;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import twaver.swing.SingleFiledLayout;
import twaver.swing.TableLayout;

public abstract class PanelRenderer extends JPanel implements TableCellRenderer, MaxRowHeight {

    /**
     * These public icons are static and non-final. createButton uses the private icon and
     * West_ICON below, not these.
     */
    public static Icon ICON_RIGHT_ARROW = FreeIconStore.RIGHT_ICON;
    public static Icon ICON_LEFT_ARROW = FreeIconStore.LEFT_ICON;
    private static Icon icon = FreeIconStore.RIGHT_ICON;
    private static Icon West_ICON = FreeIconStore.LEFT_ICON;
    /**
     * One mainPane is reused for every cell this renderer paints, which is why each render clears
     * it first.
     */
    private JPanel mainPane = new JPanel();
    /**
     * Rectangle of the cell rendered most recently, taken without intercell spacing and used to
     * cap this panel's maximum size.
     */
    private Rectangle r = null;

    public PanelRenderer() {
        // In TableLayout sizes, -1 fills and -2 takes the preferred size. The middle row holds
        // mainPane at its preferred height, and the rows above and below share the rest, centring
        // the components vertically.
        double rows[] = {-1d, -2d, -1d};
        double columns[] = {-1d};
        TableLayout layout = new TableLayout(columns, rows);
        setLayout(layout);
        setOpaque(true);
        mainPane.setLayout(new SingleFiledLayout(0, 2, 0));
        mainPane.setOpaque(true);
        add(mainPane, "0,1");
        setFocusCycleRoot(true);
        setFocusable(false);
        mainPane.setFocusable(false);
    }

    public Component getTableCellRendererComponent(final JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, final int row, final int column) {
        mainPane.removeAll();
        r = table.getCellRect(row, column, false);
        Collection<JComponent> buttons = getComponents(table, value, row, column);
        if (buttons != null) {
            Iterator<JComponent> it = buttons.iterator();
            while (it.hasNext()) {
                JComponent com = it.next();
                mainPane.add(com);
            }
        }
        if (isSelected) {
            mainPane.setBackground(table.getSelectionBackground());
            setBackground(table.getSelectionBackground());
        } else {
            mainPane.setBackground(table.getBackground());
            setBackground(table.getBackground());
        }
        setMaximumSize(new Dimension(r.width, r.height));
        return this;
    }

    protected JButton createButtonWithoutIcon(final JTable table, String text, final int row, final int column) {
        JButton button = new JButton(text);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setFocusable(false);
        button.setForeground(Color.blue);
        button.setHorizontalAlignment(SwingConstants.CENTER);
        installActionListener(table, button, row, column);
        return button;
    }

    protected JButton createButton(final JTable table, String text, final int row, final int column) {
        return createButton(table, text, row, column, false);
    }

    /**
     * isWest picks the left-arrow icon instead of the right-arrow one. Apart from the icon, this
     * matches createButtonWithoutIcon.
     */
    protected JButton createButton(final JTable table, String text, final int row, final int column, boolean isWest) {
        JButton button = null;
        if (isWest) {
            button = new JButton(text, West_ICON);
        } else {
            button = new JButton(text, icon);
        }
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setFocusable(false);
        button.setForeground(Color.blue);
        button.setHorizontalAlignment(SwingConstants.CENTER);
        installActionListener(table, button, row, column);
        return button;
    }

    /**
     * Called on each render with the cell's value and position. A null result leaves the panel
     * empty; otherwise components are added in iteration order.
     */
    protected abstract Collection<JComponent> getComponents(JTable table, Object value, final int row, final int column);

    /**
     * Both button factories call this for every button they create. Buttons are new on each
     * render, so listeners do not pile up across renders.
     */
    protected abstract void installActionListener(final JTable table, JButton button, final int row, final int column);

}
