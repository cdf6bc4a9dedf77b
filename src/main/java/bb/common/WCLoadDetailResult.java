package bb.common;

import java.io.Serializable;

public class WCLoadDetailResult implements Serializable {
}
