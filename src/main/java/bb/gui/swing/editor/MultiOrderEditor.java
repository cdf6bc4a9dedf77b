/*
 * Turns a table cell holding a comma-separated list of order references into a clickable editor
 * that opens an order through ClientUtil.rendererForOrders. isCellEditable runs first on a mouse
 * press and splits the cell text. A single reference is stored in orderNumber and the cell becomes
 * editable, so a click on the inherited button opens it. Several references instead produce a
 * scrolling popup of buttons, and the cell is refused for editing. The popup field is filled by
 * isCellEditable and hidden by the popup buttons' listener.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;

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

public class MultiOrderEditor extends twaver.table.editor.ButtonEditor {

	private JPopupMenu popup = null;
	String orderNumber = "";

	public MultiOrderEditor() {

		// Uses whatever orderNumber the last single-reference isCellEditable call stored, so a
		// click before any such call passes the empty string.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showOrder(orderNumber);
			}
		});

	}

	protected void showOrder(String refdocID) {
		ClientUtil.rendererForOrders(table, refdocID);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		JButton btnRefdoc = (JButton) comp;
		btnRefdoc.setBorder(BorderFactory.createLineBorder(Color.gray));
		btnRefdoc.setForeground(Color.blue);
		btnRefdoc.setMargin(new Insets(1, 1, 1, 1));
		btnRefdoc.setFocusable(false);
		return comp;
	}
	
	public boolean isCellEditable(EventObject e) {
		if (e instanceof MouseEvent) {
			SingleFiledLayout layout = new SingleFiledLayout(0, 2, 0);
			final JPanel pane = new JPanel(layout);
			pane.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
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
			ActionListener action = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					popup.setVisible(false);
					showOrder(((JButton) e.getSource()).getText());
				}
			};
			// Example: "A1,B2" gives two items and the popup branch; text with no comma, even an
			// empty one, gives one item and the editable branch.
			Object[] items = value.toString().trim().split(",");
			String text;
			if (items.length > 1) {
				for (int i = 0; i < items.length; i++) {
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
								button.setBorder(emptyBorder);
								button.setFont(button.getFont().deriveFont(Font.PLAIN));
								button.setForeground(UIManager.getColor("Button.foreground"));
							}
						});
						button.setBorder(emptyBorder);
						button.setFont(button.getFont().deriveFont(Font.PLAIN));
						button.setHorizontalAlignment(SwingConstants.CENTER);
						text = items[i].toString();
						button.setText(text);
						pane.add(button);
					}
				}
				// Width leaves 20 pixels beyond the panel's preferred width; height follows the
				// buttons but is capped at 300, so long lists scroll.
				JScrollPane scroll = new JScrollPane(pane);
				int width = pane.getPreferredSize().width + 20;
				int height = Math.min(300, pane.getPreferredSize().height + 3);
				scroll.setPreferredSize(new Dimension(width, height));
				// The popup opens at the mouse press point in table coordinates and focus goes
				// back to the table; returning false below keeps the cell out of edit mode.
				popup = TWaverUtil.showPopupComponet(scroll, table, new Point(((MouseEvent) e).getPoint()));
				table.requestFocus();

			} else if (items.length == 1) {
				text = items[0].toString();
				String orderNumber = text;
				this.button.setText(orderNumber);
				this.orderNumber = orderNumber;
				return true;
			}
		}

		// Non-mouse events and the popup case end here, so keyboard activation never starts
		// editing.
		return false;
	}

	public void editPerformed() {
	}

	public void cancelPerformed() {
	}

	public void okPerformed() {
	}

}
