// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * An action on an element made with the mouse; the source is the element.
 */
public class MouseActionEvent extends ActionEvent {

	private final MouseEvent mouseEvent;

	public MouseActionEvent(Object source, MouseEvent mouseEvent) {
		super(source, ACTION_PERFORMED, null);
		this.mouseEvent = mouseEvent;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}
}
