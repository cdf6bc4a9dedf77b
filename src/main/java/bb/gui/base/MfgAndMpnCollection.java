/*
 * Builds one display string from a collection of beans, with one
 * "manufacturerName,manufacturerPartNumber" line per item read by reflection, e.g. "M1,P1\nM2,P2".
 */
package bb.gui.base;

import java.util.Collection;
import java.util.Iterator;

public class MfgAndMpnCollection {
	private Collection mfgs = null;
	private String text = "";
	public MfgAndMpnCollection(Collection mfgs) {
		this.mfgs = mfgs;
		if (mfgs!=null&&!mfgs.isEmpty()) {
			Iterator it = mfgs.iterator();
			while (it.hasNext()) {
				Object item = it.next();
				// An item whose properties cannot be read adds nothing, not even its newline; the
				// text is fixed at construction, and setMfgs does not rebuild it.
				try {
					text += ReflectUtil.getObjectBeanValue(item, "manufacturerName")+","+
					ReflectUtil.getObjectBeanValue(item, "manufacturerPartNumber");
					if (it.hasNext()) {
						text += "\n";
					}
				} catch (Exception e) {
				}
			}
		}
	}
	public Collection getMfgs() {
		return mfgs;
	}

	public void setMfgs(Collection mfgs) {
		this.mfgs = mfgs;
	}
	@Override
	public String toString() {
		return text;
	}
	
	
}
