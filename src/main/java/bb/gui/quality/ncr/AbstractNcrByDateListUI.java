/*
 * Base list screen whose rows are NCR report list results.
 */
package bb.gui.quality.ncr;

import bb.common.NcrReportListResult;
import bb.gui.base.AbstractListUI;

public abstract class AbstractNcrByDateListUI extends AbstractListUI
{
	@Override
	protected Class getVOClass()
	{
		return NcrReportListResult.class;
	}    
}
