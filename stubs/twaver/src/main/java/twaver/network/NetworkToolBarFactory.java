// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JToolBar;

import twaver.network.toolbar.BaseNetworkButton;
import twaver.network.toolbar.NetworkExportImageButton;
import twaver.network.toolbar.NetworkSelectButton;
import twaver.network.toolbar.NetworkUpButton;

/**
 * Builds network toolbars from lists of button names registered under a toolbar name. The names
 * built are "Selection", "Up", "ZoomIn", "ZoomOut", "ZoomReset" and "ExportImage"; others are
 * skipped.
 */
public class NetworkToolBarFactory {

	private static final Map<String, List> TOOLBARS = new HashMap<String, List>();

	static {
		registerToolbar("default", new String[] { "Selection", "Up", "ZoomIn", "ZoomOut", "ZoomReset", "ExportImage" });
	}

	private NetworkToolBarFactory() {
	}

	public static void registerToolbar(String name, String[] buttons) {
		registerToolbar(name, Arrays.asList(buttons));
	}

	public static void registerToolbar(String name, List buttons) {
		TOOLBARS.put(name, buttons);
	}

	public static JToolBar getToolBar(String name, TNetwork network) {
		List buttons = TOOLBARS.get(name);
		return getToolBar(buttons == null ? new String[0] : (String[]) buttons.toArray(new String[buttons.size()]), network);
	}

	public static JToolBar getToolBar(String[] buttons, TNetwork network) {
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(false);
		for (String button : buttons) {
			JButton zoom = null;
			if ("Selection".equals(button)) {
				toolbar.add(new NetworkSelectButton(network));
			} else if ("Up".equals(button)) {
				toolbar.add(new NetworkUpButton(network));
			} else if ("ExportImage".equals(button)) {
				toolbar.add(new NetworkExportImageButton(network));
			} else if ("ZoomIn".equals(button)) {
				zoom = zoomButton(network, "+", 1.25);
			} else if ("ZoomOut".equals(button)) {
				zoom = zoomButton(network, "-", 0.8);
			} else if ("ZoomReset".equals(button)) {
				zoom = zoomButton(network, "1:1", 0);
			}
			if (zoom != null) {
				toolbar.add(zoom);
			}
		}
		return toolbar;
	}

	private static JButton zoomButton(final TNetwork network, String text, final double factor) {
		BaseNetworkButton button = new BaseNetworkButton(network);
		button.setText(text);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				network.getZoomer().setZoom(factor == 0 ? 1.0 : network.getZoom() * factor);
			}
		});
		return button;
	}
}
