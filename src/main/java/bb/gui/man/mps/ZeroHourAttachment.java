/*
 * Attaches a fixed question-mark icon image to an element's UI under the given id.
 */
package bb.gui.man.mps;

import twaver.network.ui.ElementUI;
import twaver.network.ui.IconAttachment;

public class ZeroHourAttachment extends IconAttachment {
    public ZeroHourAttachment(String id, ElementUI ui) {
        super(id, ui, "/bb/gui/images/question.png");
    }
}
