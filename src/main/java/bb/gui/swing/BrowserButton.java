/*
 * Small icon-only button used as the pick or browse trigger beside fields. A mouse listener sets
 * FocusedBorder on entry, only while the button is enabled, and NoFocusBorder on exit. With no
 * text its preferred size is a square.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

import free.FreeUtil;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class BrowserButton extends BB2UIButton {

	private static final Border FocusedBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

	private static final Border NoFocusBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

	ImageIcon backgroudIcon = FreeUtil.getImageIcon("button_center.png");

	ImageIcon backgroudLeftIcon = FreeUtil.getImageIcon("button_left.png");

	public void onClick() {}

	public BrowserButton() {
		this(IconStore.BROWSE_ICON);
	}

	public BrowserButton(Icon icon) {
		// The button is not focusable, so clicking it leaves keyboard focus where it was.
		this.setFocusable(false);
		this.setText("");
		this.setIcon(icon);
		this.setMargin(new Insets(0, 0, 1, 0));
		this.setToolTipText(BB2Translator.getString("BrowserButton.Click_for_detail_information"));
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				if (isEnabled()) {
					setBorder(FocusedBorder);
				}
			}

			public void mouseExited(MouseEvent e) {
				setBorder(NoFocusBorder);
			}
		});
		this.setBorder(NoFocusBorder);

	}

	public Dimension getPreferredSize() {
		// With no text, the width is reused as the height, so a preferred size of 20x18 becomes
		// 20x20.
		if (getText().isEmpty()) {
			int size = super.getPreferredSize().width;
			return new Dimension(size, size);
		}
		return super.getPreferredSize();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

}
