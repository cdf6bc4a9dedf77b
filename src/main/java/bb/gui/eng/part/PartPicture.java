/*
 * Shows a part's picture as a clickable 100×100 thumbnail. Hovering switches the parent pane's
 * cursor, and a click asks the parent to open the full picture view. Painting ignores the label's
 * own icon drawing: it clears to white and draws the stored image centred and scaled.
 */
package bb.gui.eng.part;

import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * 元器件图片
 */

public class PartPicture extends JLabel {

	/** 默认大小 */
	private static final int SIZE = 100;

	/**
	 * Kept alongside the label icon because paintComponent paints over the superclass output and
	 * draws from this field.
	 */
	private ImageIcon icon = null;

	public PartPicture(final PartUIGeneralPane parent) {
		super();

		setBorder(BorderFactory.createLineBorder(Color.gray));
		setToolTipText(EngineeringUtil.getString("PartUIGeneralPane.ToolTip"));
		setPreferredSize(new Dimension(SIZE, SIZE));

		this.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {

				ClientUtil.showHyperCursor(parent);

			}

			public void mouseExited(MouseEvent e) {

				ClientUtil.showDefaultCursor(parent);

			}

			public void mouseClicked(MouseEvent e) {

				parent.showPartPictureUI();

			}
		});

		
	}

	public void setImageIcon(ImageIcon icon) {
		super.setIcon(icon);
		this.icon = icon;
	}

	/**
	 * Each dimension is capped at SIZE on its own, so aspect ratio is not preserved. Example: a
	 * 300×80 image in a 100×100 label is drawn 100×80 at x=0, y=10.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		g.setColor(Color.white);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		if (icon != null) {
			int x = 0;
			int y = 0;
			int width = Math.min(SIZE, icon.getIconWidth());
			int height = Math.min(SIZE, icon.getIconHeight());

			x += (this.getWidth() - width) / 2;
			y += (this.getHeight() - height) / 2;

			g.drawImage(icon.getImage(), x, y, width, height, null);

		}
	}
}
