// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.BaseElement;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.InteractionEvent;
import twaver.network.TNetwork;

/**
 * Adds a new element of the class to the network, in the middle of the visible area.
 */
public class BaseNetworkDnDButton extends BaseNetworkButton {

	public BaseNetworkDnDButton(final TNetwork network, final Class type) {
		super(network);
		setToolTipText(TWaverUtil.getClassNameWithoutPackage(type));
		setIcon(TUIManager.getIcon(type));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BaseElement element;
				try {
					element = (BaseElement) type.newInstance();
				} catch (Exception ex) {
					throw new IllegalStateException("Cannot create " + type.getName(), ex);
				}
				Rectangle view = network.getCanvas().getVisibleRect();
				Point center = network.toLogical(new Point((int) view.getCenterX(), (int) view.getCenterY()));
				element.setLocation(center.x - element.getWidth() / 2, center.y - element.getHeight() / 2);
				network.getDataBox().addElement(element);
				network.fireInteraction(new InteractionEvent(element, InteractionEvent.ELEMENT_CREATED));
			}
		});
	}
}
