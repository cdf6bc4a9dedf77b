/*
 * Resizable homepage image that can carry a web link. Its border and label highlighting show only
 * in the editing look. openURL opens the link through the client utility unless it is null or
 * blank.
 */
package bb.gui.company.homepage;

import bb.gui.ClientUtil;

import java.awt.Component;

import twaver.ResizableNode;

public class ImageNode extends ResizableNode implements HomepageElement{
	
	private String url = null;

	public ImageNode() {
		init();
	}

	public ImageNode(Object id) {
		super(id);
		init();
	}

	private void init() {
		putBorderVisible(false);
	}

	@Override
	public void updateElement(boolean editable, boolean focused) {
		putBorderVisible(editable);
		putLabelHighlightable(editable);
	}

	@Override
	public void openURL(Component parent) throws Exception {
		if((url!=null) && (!"".equalsIgnoreCase(url.trim())))
			ClientUtil.openHttpUrl(parent, url);
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}
}
