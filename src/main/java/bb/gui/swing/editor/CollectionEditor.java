/*
 * Button cell editor for cells that hold a Collection, meant to be extended through getItemString,
 * getItemColor, btn_Performed and parseValue. Everything happens in isCellEditable on a mouse
 * event, after parseValue has replaced the inherited value. With more than one entry, a scrolling
 * popup shows one hover-highlighted button per non-null item, and the method returns false so the
 * cell does not enter edit mode. With exactly one entry, the editor button is relabelled and bound
 * to that item, and the method returns true. getTableCellEditorComponent restyles the inherited
 * button as a blue link with a grey border.
 */
package bb.gui.swing.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.EventObject;

import javax.swing.BorderFactory;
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

public class CollectionEditor extends twaver.table.editor.ButtonEditor {

  public CollectionEditor() {

  }

  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {
    Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
    JButton btnRefdoc = (JButton) comp;
    btnRefdoc.setBorder(BorderFactory.createLineBorder(Color.gray));
    btnRefdoc.setForeground(Color.blue);
    btnRefdoc.setMargin(new Insets(1, 1, 1, 1));
    btnRefdoc.setFocusable(false);
    return comp;
  }

  public void editPerformed() {

  }

  /**
   * The most recent multi-item popup; clicking any of its buttons hides it before the item action
   * runs.
   */
  private JPopupMenu popup = null;

  /**
   * The action listener bound by the single-item path; keeping it lets the next single-item edit
   * remove it, otherwise one click would fire for every earlier item as well.
   */
  private ActionListener l = null;

  @Override
  public boolean isCellEditable(EventObject e) {
    if (e instanceof MouseEvent) {
      SingleFiledLayout layout = new SingleFiledLayout(0, 2, 0);
      JPanel pane = new JPanel(layout);
      pane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
      final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
      final Border highlightBorder = new Border() {

        public void paintBorder(Component c, Graphics g, int x, int y, int width,
            int height) {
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
      value = parseValue(value);
      // An empty collection, or a value that is not a collection, skips both branches, and the
      // method returns false.
      if (value instanceof Collection) {
        Collection c = (Collection) value;
        final Object[] items = c.toArray();
        // The count includes null entries: [a, null] has length 2, so it takes the popup path and
        // shows only one button.
        if (items.length > 1) {
          for (int i = 0; i < items.length; i++) {
            if (items[i] == null)
              continue;
            final JButton button = new JButton();
            button.setFocusable(true);
            final Color foreground = getItemColor(items[i]);
            button.setForeground(foreground);
            button.addMouseListener(new MouseAdapter() {

              public void mouseEntered(MouseEvent e) {
                button.setBorder(highlightBorder);
                button.setForeground(Color.blue);
                button.setFont(button.getFont().deriveFont(Font.BOLD));
              }

              public void mouseExited(MouseEvent e) {
                button.setBorder(emptyBorder);
                button.setFont(button.getFont().deriveFont(Font.PLAIN));
                button.setForeground(foreground);
              }

            });
            // The loop index is copied into a final local so the anonymous listener can read it.
            final int j = i;
            button.addActionListener(new ActionListener() {

              public void actionPerformed(ActionEvent e) {
                if (popup != null)
                  popup.setVisible(false);
                btn_Performed(table, items[j]);
              }
            });
            button.setBorder(emptyBorder);
            button.setFont(button.getFont().deriveFont(Font.PLAIN));
            button.setHorizontalAlignment(SwingConstants.LEFT);
            String text = getItemString(items[i]);
            button.setText(text);
            pane.add(button);
          }

          JScrollPane scroll = new JScrollPane(pane);
          // The popup is 20 px wider than the list, and its height is capped at 300 px: a list 500
          // px tall gives a scrolling 300 px popup, and one 80 px tall gives 83 px.
          int width = pane.getPreferredSize().width + 20;
          int height = Math.min(300, pane.getPreferredSize().height + 3);
          scroll.setPreferredSize(new Dimension(width, height));
          popup = TWaverUtil.showPopupComponet(scroll, table, new Point(((MouseEvent) e)
              .getPoint()));
          // Focus goes back to the table after the popup is shown.
          table.requestFocus();
        } else if (items.length == 1) {
          String text = getItemString(items[0]);
          button.setText(text);
          if (l != null) {
            button.removeActionListener(l);
          }
          l = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              btn_Performed(table, items[0]);
            }
          };
          button.addActionListener(l);
          // Returning true lets the table start editing, so the relabelled button becomes the live
          // editor.
          return true;
        }
      }
    }
    return false;
  }

  public void okPerformed() {

  }

  public void cancelPerformed() {

  }

  /**
   * By default every item uses the look and feel's button colour; hovering turns a button blue,
   * and leaving restores this colour.
   */
  public Color getItemColor(Object item) {
    return UIManager.getColor("Button.foreground");
  }

  protected String getItemString(Object item) {
    return item == null ? "" : item.toString();
  }

  protected void btn_Performed(Component parent, Object item) {

  }

  /**
   * Hook that turns the raw cell value into a Collection before the checks in isCellEditable; the
   * default returns the value unchanged.
   */
  protected Object parseValue(Object value) {
    return value;
  }

}
