package bb.common;

import java.io.Serializable;

/**
 * A row of the traceable parts list (TraceListUI): the part, as the part list's links and the
 * trace actions read it, with its traceable level.
 */
public class PartTraceableListResult extends PartBasicInfo implements Serializable {

	private Byte traceableLevel;

	public Byte getTraceableLevel() {
		return traceableLevel;
	}
}
