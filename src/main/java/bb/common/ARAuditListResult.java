package bb.common;

import java.io.Serializable;

public class ARAuditListResult implements Serializable {
}
