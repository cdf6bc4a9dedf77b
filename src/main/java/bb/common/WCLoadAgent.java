package bb.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The query for the load of a set of work centers between two dates.
 */
public class WCLoadAgent implements Serializable {

	private Date fDate;

	private Date tDate;

	private List<WorkCenterAgent> items = new ArrayList<WorkCenterAgent>();

	public Date getFDate() {
		return fDate;
	}

	public void setFDate(Date fDate) {
		this.fDate = fDate;
	}

	public Date getTDate() {
		return tDate;
	}

	public void setTDate(Date tDate) {
		this.tDate = tDate;
	}

	/**
	 * Appends the work centers to those already held; they are copied, so later changes to the
	 * given collection do not show here.
	 */
	public void addItems(Collection<WorkCenterAgent> agents) {
		items.addAll(agents);
	}

	public void clearItems() {
		items.clear();
	}
}
