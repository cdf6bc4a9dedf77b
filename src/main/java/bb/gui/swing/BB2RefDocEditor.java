/*
 * A table cell editor for reference-document cells. On a mouse click, isCellEditable unwraps the
 * cell value from RefDoc1 or RefDoc2. With several references it shows a popup of link buttons and
 * declines editing. With exactly one reference it puts that reference on the editor button and
 * accepts editing, so clicking the button opens it. The refDoc2 flag chooses the arrow icon and
 * the text format passed to ClientUtil.getRefDocString.
 */
package bb.gui.swing;

import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.base.RefDoc1;
import bb.gui.base.RefDoc2;

import free.FreeIconStore;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

import twaver.TWaverUtil;
import twaver.swing.SingleFiledLayout;
import twaver.table.editor.ButtonEditor;

/**
 * 单元格参考参考号编辑器.
 */
public class BB2RefDocEditor extends ButtonEditor {
    private static Icon EAST_LINK_ICON = FreeIconStore.RIGHT_ICON;
    private static Icon WEST_LINK_ICON = FreeIconStore.LEFT_ICON;

    /**
     * Holds the current multi-reference popup so that a click on one of its buttons can hide it.
     */
    private JPopupMenu popup = null;
    /**
     * When true, link buttons get the east icon and getRefDocString receives false. When false,
     * they get the west icon and it receives true.
     */
    private boolean refDoc2 = true;
    /**
     * The single reference chosen in isCellEditable, opened by the editor button's action.
     */
    String refDoc = ""; 

    public BB2RefDocEditor() {
        this("true");
    }

    public BB2RefDocEditor(String isRefDoc2) {
        // Only "true" in any case sets the flag. Null or any other string clears it.
        this.refDoc2 = "true".equalsIgnoreCase(isRefDoc2);

        // Placeholder text, replaced with the reference whenever a single-reference cell is
        // clicked.
        button.setText("RefDoc");

        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showRefDoc(refDoc);
            }
        });
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);

        JButton btnRefdoc = (JButton) comp;
        // The editor button is restyled each time editing starts: a grey line border, blue text,
        // small margins, and no focus so it does not take focus from the table.
        btnRefdoc.setBorder(BorderFactory.createLineBorder(Color.gray));
        btnRefdoc.setForeground(Color.blue);
        btnRefdoc.setMargin(new Insets(1, 1, 1, 1));
        btnRefdoc.setFocusable(false);

        return comp;
    }

    public void editPerformed() {
    }

    public boolean isCellEditable(EventObject e) {
        // Only mouse events can start editing, so the keyboard never opens this editor.
        if (e instanceof MouseEvent) {
            SingleFiledLayout layout = new SingleFiledLayout(0, 2, 0);
            final JPanel pane = new JPanel(layout);
            pane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));


            final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
            // Drawn around a popup button while the mouse is over it. emptyBorder has the same
            // 1-pixel insets, so the text does not shift when the border changes.
            final Border highlightBorder = new Border() {
                public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
                    g.setColor(Color.lightGray);
                    g.draw3DRect(0, 0, width - 1, height - 1, true);
                }
                public Insets getBorderInsets(Component c) {
                    return new Insets(1, 1, 1, 1);
                }
                public boolean isBorderOpaque() {
                    return false;
                }
            };
            // Shared by all popup buttons. It hides the popup, then opens the reference named by
            // the clicked button's text. popup is assigned before any button can be clicked.
            ActionListener action = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    popup.setVisible(false);
                    showRefDoc(((JButton) e.getSource()).getText());
                }
            };

            // Either wrapper may hold the collection. Both checks run in turn, so a plain
            // collection passes through unchanged.
            if (value instanceof RefDoc1) { // 因为做的外壳  所以2个都要判断：
                value = ((RefDoc1) value).getRefdoc1();
            }
            if (value instanceof RefDoc2) { // 因为做的外壳  所以2个都要判断：
                value = ((RefDoc2) value).getRefdoc2();
            }
            if (value instanceof Collection) {
                Collection c = (Collection) value;
                Object items[] = c.toArray(new Object[0]);
                if (items.length > 1) {
                    for (int i = 0; i < items.length; i++) {
                        // Null entries get no button, so the popup can hold fewer buttons than
                        // there are items.
                        if (items[i] != null) {
                            final JButton button = new JButton();
                            button.setFocusable(true);

                            button.addActionListener(action);

                            button.addMouseListener(new MouseAdapter() {
                                public void mouseEntered(MouseEvent e) {
                                    button.setBorder(highlightBorder);
                                    button.setForeground(Color.blue);
                                    button.setFont(button.getFont().deriveFont(Font.BOLD));
                                }

                                public void mouseExited(MouseEvent e) {
                                    button.setBorder(emptyBorder); // 修改原来的边框
                                    button.setFont(button.getFont().deriveFont(Font.PLAIN));
                                    button.setForeground(UIManager.getColor("Button.foreground"));
                                }
                            });

                            button.setBorder(emptyBorder); // 修改原来的边框
                            button.setFont(button.getFont().deriveFont(Font.PLAIN));
                            if (!refDoc2) {
                                button.setIcon(getWestLinkIcon());
                            } else {
                                button.setIcon(getEastLinkIcon());
                            }
                            button.setHorizontalAlignment(SwingConstants.LEFT);
                            String text = "";
                            // Entries that are neither String nor RefdocVO get a button with empty
                            // text.
                            if (items[i] instanceof String) {
                                text = items[i].toString();
                            } else if (items[i] instanceof RefdocVO) {
                                RefdocVO v = (RefdocVO) items[i];
                                text = ClientUtil.getRefDocString(v,
                                        !refDoc2);
                            }
                            button.setText(text);
                            pane.add(button);
                        }
                    }
                    JScrollPane scroll = new JScrollPane(pane);
                    // Adds room for a scroll bar and caps the height at 300. A list 500 pixels
                    // tall is shown 300 high with scrolling, while a 120-pixel list gets 123.
                    int width = pane.getPreferredSize().width + 20;
                    int height = Math.min(300,
                            pane.getPreferredSize().height + 3);
                    scroll.setPreferredSize(new Dimension(width, height));
                    popup = TWaverUtil.showPopupComponet(scroll, table,
							((MouseEvent) e).getPoint());
                    // Returns focus to the table. Execution then reaches the final return false,
                    // so the popup replaces editing.
                    table.requestFocus();
                } else if (items.length == 1) {
                    // Builds the same text as a popup button would, but the cell itself becomes
                    // the link.
                    String text = "";
                    if (items[0] instanceof String) {
                        text = items[0].toString();
                    } else if (items[0] instanceof RefdocVO) {
                        RefdocVO v = (RefdocVO) items[0];
                        text = ClientUtil.getRefDocString(v, !refDoc2);
                    }
                    String refDoc = text;
                    this.button.setText(refDoc);
                    if (!refDoc2) {
                        this.button.setIcon(getWestLinkIcon());
                    } else {
                        this.button.setIcon(getEastLinkIcon());
                    }
                    // Stored so that the editor button's action opens this reference. Returning
                    // true lets the table show the button for the click.
                    this.refDoc = refDoc;
                    return true;
                } else {
                    // An empty collection offers nothing to open.
                    return false;
                }
            }
        }

        // Non-mouse events, values that are not collections, and the popup case all end here
        // without editing.
        return false;
    }

    public void okPerformed() {
    }

    public void cancelPerformed() {
    }
    
    protected void showRefDoc(String refdocID) {
        // Opening is delegated with the table as parent, so subclasses can change what a reference
        // click does.
        ClientUtil.rendererForOrders(table,refdocID);
    }

    /**
     * Subclasses can override these two methods to use other icons. The static fields are only the
     * defaults.
     */
    protected Icon getWestLinkIcon() {
        return WEST_LINK_ICON;
    }

    protected Icon getEastLinkIcon() {
        return EAST_LINK_ICON;
    }
}
