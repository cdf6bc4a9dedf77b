package bb.common;

import java.io.Serializable;

public class PartTraceableListResult implements Serializable {

}
