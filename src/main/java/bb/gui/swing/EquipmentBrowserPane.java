package bb.gui.swing;

import bb.gui.swing.renderer.EquipmentRenderer;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Read-only equipment id that opens the equipment when clicked, as EquipmentRenderer does.
 */
public class EquipmentBrowserPane extends HtmlStyleTextField {

	public EquipmentBrowserPane() {
		setColor(Color.WHITE);
		setMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (!getText().trim().equals("")) {
					new EquipmentRenderer().actionPerformed(EquipmentBrowserPane.this, getText().trim());
				}
			}
		});
	}
}
