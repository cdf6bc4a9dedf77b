/*
 * Draws thin vertical guide lines, spaced one "0" character width apart in the label font, from a
 * component's right content edge leftward. It can also draw a horizontal line along the bottom
 * edge, onto a Graphics2D the caller supplies. getFont exposes the measuring font. main opens a
 * demo frame with a table whose second column uses VoucherHelper's money renderer and editor.
 */
package bb.gui.swing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

class Painter 
{
	private Font font = UIManager.getFont("Label.font");
	private Stroke normalStroke = new BasicStroke(1);
	private Stroke thickStroke = new BasicStroke(1);
	private Color normalColor = Color.lightGray;
	private Color tickColor = Color.cyan.darker();
	private Color decimalColor = Color.red;
		
	public void paint(JComponent component, Graphics2D g, Color lineColor)
	{
		g.setColor(Color.gray);
		g.setFont(font);
		
		Rectangle2D bounds = g.getFontMetrics().getStringBounds("0", g);
		// Every column step equals this width, so guides line up with digits of that font.
		int unitWidth = (int)bounds.getWidth();
		
		int x = component.getWidth();
		int rightGap = 0;
		if(component.getInsets() != null)
			rightGap = component.getInsets().right;
		
		// Text components also have their text margin plus two pixels added to the right gap.
		if(component instanceof JTextComponent)
		{
			JTextComponent textComponent = (JTextComponent)component;
			Insets insets = textComponent.getMargin();
			rightGap += insets.right;
			rightGap += 2;
		}
		
		// One more pixel of right inset beyond the insets (which include the border) and text
		// margin.
		rightGap ++;
		
		// Example: width 100, right inset 2, text margin 2 gives a gap of 2 + 2 + 2 + 1 = 7, so
		// drawing starts from x = 93.
		x -= rightGap;
		int index = 0;
		
		// With a unit width of 7, lines fall at 86, 79, 72 and onward, stopping before x drops to
		// 7 or less.
		while(x > unitWidth)
		{
			x -= unitWidth;
			// The second line from the right uses decimalColor. Indexes 4, 7, 10 and onward use
			// tickColor, and the rest, including index 0, use normalColor.
			if(index == 1)
			{
				g.setStroke(thickStroke);
				g.setColor(decimalColor);
			}
			else 
			{
				if((index - 1) % 3 == 0)
				{
					g.setColor(tickColor);
				}
				else
				{
					g.setColor(normalColor);
				}
				
				g.setStroke(normalStroke);
			}
			
			g.drawLine(x, 0, x, component.getHeight());
			index ++;
		}
		
		// Null lineColor skips the bottom line; otherwise it runs the full width at the last pixel
		// row.
		if(lineColor != null)
		{
			g.setColor(lineColor);
			g.setStroke(normalStroke);
			g.drawLine(0, component.getHeight() - 1, component.getWidth(), component.getHeight() - 1);
		}
	}
	
	public Font getFont()
	{
		return font;
	}
	
	public static void main(String args[])
	{
		JTable table = new JTable(4,2);
		table.getColumnModel().getColumn(1).setCellRenderer(VoucherHelper.createMoneyRenderer());
		table.getColumnModel().getColumn(1).setCellEditor(VoucherHelper.createMoneyEditor());
		table.getColumnModel().getColumn(0).setHeaderValue("Name");
		table.getColumnModel().getColumn(1).setHeaderValue("Number");
		
		table.setRowHeight(30);
		
		JFrame frame = new JFrame();
		frame.add(new JScrollPane(table));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 500);
		frame.setLocation(300, 300);
		frame.setVisible(true);
	}
}
