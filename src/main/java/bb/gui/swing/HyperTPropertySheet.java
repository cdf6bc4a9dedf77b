/*
 * Turns the value column of a TWaver property sheet into clickable hyperlinks. The mouse-motion
 * listener records the hovered cell in focusRow/focusColumn, repaints the old and new cells, and
 * shows a hand cursor when the row's attribute renderer reports the cell as hyperlinkable. The
 * mouse listener then runs that renderer's action on a left click, and only while the hand cursor
 * is showing. prepareRenderer reads the same focus fields to paint zebra stripes and the hover
 * highlight. The Enter key replays a click on the selected row.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.MRPActionRenderer;
import bb.gui.swing.renderer.PartRenderer;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TPropertySheet;

/**
 * The hover position lives in focusRow/focusColumn, and all three listeners and prepareRenderer
 * share it; -1 in either field means no cell is hovered.
 */
public class HyperTPropertySheet extends TPropertySheet {
 
    public HyperTPropertySheet() {
        init();
    }

    private void init() {

        // The handlers test view column 1 as the value column, so letting columns be dragged would
        // move the link target under them.
        this.getTableHeader().setReorderingAllowed(false);
        setRowHeight(20);
        setEditable(false);
        this.getTableHeader().setDefaultRenderer(new FreeSheetHeaderRenderer(this));
        this.getTableHeader().setBackground(FreeUtil.TABLE_HEADER_BACKGROUND_COLOR);
        this.getTableHeader().setFont(FreeUtil.getFont12Plain());

        this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent e) {
                // On leaving the table the focus is cleared and the old cell repainted, so
                // prepareRenderer drops its hover highlight.
                int oldFocusRow = focusRow;
                int oldFocusCol = focusColumn;
                focusRow = focusColumn = -1;
                repaint(getCellRect(oldFocusRow, oldFocusCol, true));
			}

        	@Override
            public void mouseClicked(MouseEvent e) {
                // These guards test the cell stored by the last mouseMoved, not the click point:
                // row 0, no row (-1) and every column but 1 are ignored.
                if (e.getButton() != MouseEvent.BUTTON1) {
                    return;
                }
                if (focusRow <= 0) {
                    return;
                }
                if (focusColumn != 1) {
                    return;
                }

                Point p = e.getPoint();
                // The focus is re-read from the event point so the action targets the cell
                // actually under the click.
                focusRow = rowAtPoint(p);
                focusColumn = columnAtPoint(p);

                ElementAttribute attribute = getElementAttribute(focusRow);
                TableCellRenderer renderer = null;
                if (attribute != null) {
                    renderer = attribute.getRenderer();
                }

                // For this renderer the clicked row's value is not used: the loop finds the first
                // row whose cell in the focus column is drawn by a PartRenderer or
                // BB2PartRenderer, and passes that row's value to the clicked renderer's action.
                // If no such row exists, nothing happens.
                if (renderer instanceof MRPActionRenderer) {
                    for (int i = 0; i < getRowCount(); i++) {
                        TableCellRenderer tempRenderer = getCellRenderer(i, focusColumn);
                        if (tempRenderer instanceof PartRenderer || tempRenderer instanceof BB2PartRenderer) {
                            if (getCursor() != Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)) {
                                return;
                            }
                            // The wait cursor stays up while the action runs.
                            ClientUtil.showWaitCursor(HyperTPropertySheet.this);
                            try {
                                ((ActionRenderer) renderer).actionPerformed(ClientUtil.getClientUIForComponent(HyperTPropertySheet.this),
                                        HyperTPropertySheet.this.getValueAt(i, focusColumn));
                            } finally {
                                // The hand cursor comes back even if actionPerformed throws, so
                                // the cell stays live for another click.
                                ClientUtil.showHyperCursor(HyperTPropertySheet.this);
                            }
                            return;
                        }
                    }
                    return;
                }

                if (renderer instanceof ActionRenderer) {
                    if (getCursor() != Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)) {
                        return;
                    }
                    ClientUtil.showWaitCursor(HyperTPropertySheet.this);
                    try {
                        // A CustomRenderer gets the user object of the last element selected in
                        // the data box instead of the cell value.
                        if (renderer instanceof CustomRenderer) {
                            ((ActionRenderer) renderer).actionPerformed(ClientUtil.getClientUIForComponent(HyperTPropertySheet.this),
                                    getDataBox().getSelectionModel().lastElement().getUserObject());
                        } else {
                            ((ActionRenderer) renderer).actionPerformed(ClientUtil.getClientUIForComponent(HyperTPropertySheet.this),
                                    getValueAt(focusRow, focusColumn));
                        }
                    } finally {
                        ClientUtil.showHyperCursor(HyperTPropertySheet.this);
                    }
                }
            }

        });

        this.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                Point p = e.getPoint();

                int oldFocusRow = focusRow;
                int oldFocusCol = focusColumn;

                focusRow = rowAtPoint(p);
                focusColumn = columnAtPoint(p);

                // Work is done only when the hovered cell changes, so moving inside one cell costs
                // no repaints. Both old and new rectangles are repainted because prepareRenderer
                // highlights by the focus fields.
                if (oldFocusRow != focusRow || oldFocusCol != focusColumn) {
                    // Row 0, the space outside rows (-1) and any column other than 1 never act as
                    // links, so the default cursor is restored.
                    if (focusRow <= 0) {
                        repaint(getCellRect(oldFocusRow, oldFocusCol, true));
                        repaint(getCellRect(focusRow, focusColumn, true));
                        ClientUtil.showDefaultCursor(HyperTPropertySheet.this);
                        return;
                    }
                    if (focusColumn != 1) {
                        repaint(getCellRect(oldFocusRow, oldFocusCol, true));
                        repaint(getCellRect(focusRow, focusColumn, true));
                        ClientUtil.showDefaultCursor(HyperTPropertySheet.this);
                        return;
                    }

                    repaint(getCellRect(oldFocusRow, oldFocusCol, true));
                    repaint(getCellRect(focusRow, focusColumn, true));

                    ElementAttribute att = getElementAttribute(focusRow);
                    TableCellRenderer renderer = null;
                    if (att != null) {
                        renderer = att.getRenderer();
                    }

                    if (renderer == null) {
                        ClientUtil.showDefaultCursor(HyperTPropertySheet.this);
                        return;
                    }
                    // The renderer decides per cell. A hand cursor here is what lets mouseClicked
                    // run an action later.
                    if (renderer instanceof HyperLinkable) {
                    	if (((HyperLinkable) renderer).isHyperLinkable(HyperTPropertySheet.this, focusRow, focusColumn)) {
                    		ClientUtil.showHyperCursor(HyperTPropertySheet.this);
                    	} else {
                    		ClientUtil.showDefaultCursor(HyperTPropertySheet.this);
                    	}
                    } else {
                        ClientUtil.showDefaultCursor(HyperTPropertySheet.this);
                    }
                    repaint(getCellRect(oldFocusRow, oldFocusCol, true));
                    repaint(getCellRect(focusRow, focusColumn, true));
                }
            }
        });

        // Enter replays a left click at the centre of column 1 of the selected row, the value
        // cell that mouseClicked acts on; with nothing selected the row is -1.
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                int row = 0;
                if (HyperTPropertySheet.this.getSelectedRowCount() <= 1) {
                    row = HyperTPropertySheet.this.getSelectedRow();
                    Rectangle cellBounds = HyperTPropertySheet.this.getCellRect(row, 1, false);
                    // The click lands at the centre of the cell, e.g. a cell at x=100 with width
                    // 200 gives x=200.
                    int x = cellBounds.width / 2 + cellBounds.x;
                    int y = cellBounds.height / 2 + cellBounds.y;
                    // The event is dispatched to this table, so it passes through mouseClicked
                    // with the same guards as a real click.
                    MouseEvent event = new MouseEvent(HyperTPropertySheet.this, MouseEvent.MOUSE_CLICKED,
                            System.currentTimeMillis(), MouseEvent.BUTTON1_MASK, x, y, 2, false);
                    HyperTPropertySheet.this.dispatchEvent(event);
                }
            }
        };

        // getInputMap() with no argument is the WHEN_FOCUSED map, so Enter works only while the
        // table has focus, and it fires on key press.
        getActionMap().put("BB2_ENTER_ACTION", action);
        KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0, false);
        getInputMap().put(stroke, "BB2_ENTER_ACTION");

        this.setBackground(Color.red);

    }

    @Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {

        Component component = super.prepareRenderer(renderer, row, col);
        if (component != null) {
            // A cell whose renderer component comes back red keeps it and skips striping, hover
            // highlight and the editable border.
            if (component.getBackground() != null && component.getBackground().equals(Color.RED)) {
                return component;
            }
        }

        // Selected rows keep the selection colour from super. Unselected rows alternate, e.g. row
        // 0 light grey (238,238,238), row 1 white.
        int[] rows = getSelectedRows();
        boolean selected = false;
        for (int i = 0; i < rows.length; i++) {
            if (row == rows[i]) {
                selected = true;
                break;
            }
        }
        if (!selected) {
            if (row % 2 == 0) {
                component.setBackground(new Color(238, 238, 238));
            } else {
                component.setBackground(Color.WHITE);
            }
        }

        // Only the hovered cell is highlighted. A DefaultHyperRenderer counts when it reports the
        // cell linkable, and a BooleanHyperRenderer when it has an icon. Other HyperLinkable
        // renderers get no highlight.
        if (focusRow == row && focusColumn == col) {
            if (renderer instanceof HyperLinkable) {
            	if (renderer instanceof DefaultHyperRenderer) {
            		if (((DefaultHyperRenderer)renderer).isHyperLinkable(this, row, col)) {
            			component.setBackground(HyperLinkable.FOCUS_COLOR);
            		}
            	} else if (renderer instanceof BooleanHyperRenderer && ((BooleanHyperRenderer)renderer).getIcon() != null){
            		component.setBackground(HyperLinkable.FOCUS_COLOR);
            	}
            }
        }

        // Editable cells get a red line border. The component is cast to JComponent for this.
        if (isCellEditable(row, col)) {
            ((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.RED));
        }

        setBackground(Color.white);

        return component;
    }

    /**
     * -1 means no hovered cell. Written by the mouse listeners, read by prepareRenderer.
     */
    private int focusRow = -1;
    private int focusColumn = -1;

}
