package bb.common;

import java.io.Serializable;

public class RfqMessageListResult implements Serializable {
}
