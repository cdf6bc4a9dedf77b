package bb.gui.company.homepage;

import twaver.ResizableNode;

/**
 * Base of the text nodes of a homepage. It keeps the editable and focused state that
 * updateElement hands in, and lets the subclass restyle its label from that state.
 */
public abstract class AbstractDocumentNode extends ResizableNode implements HomepageElement {

  private boolean editable = false;

  private boolean focused = false;

  public AbstractDocumentNode () {
    super();
  }

  public AbstractDocumentNode (Object id) {
    super(id);
  }

  public void updateElement (boolean editable, boolean focused) {
    this.editable = editable;
    this.focused = focused;
    putBorderVisible(editable);
    putLabelHighlightable(editable);
    getLabelUnderline();
    getOnLabelColor();
  }

  public boolean isEditable () {
    return editable;
  }

  public boolean isFocused () {
    return focused;
  }

  /** Sets the label underline from the node's link and state. */
  protected abstract void getLabelUnderline ();

  /** Sets the label colours from the focus state. */
  protected abstract void getOnLabelColor ();
}
