/*
 * A cell renderer for catalog IDs whose click action opens CatalogActionManager's catalog window
 * for the value's text.
 */
package bb.gui.sales.so;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * 点击索引进入目录Detail
 */
public class CatalogRenderer extends CenteredHyperRenderer implements ActionRenderer{

	public void actionPerformed(Component parent, Object value) {
		CatalogActionManager.showCatalogUI(parent, value.toString());
	}

	
}
