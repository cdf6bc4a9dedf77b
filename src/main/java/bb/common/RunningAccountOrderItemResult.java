package bb.common;

import java.io.Serializable;

public class RunningAccountOrderItemResult implements Serializable {
}
