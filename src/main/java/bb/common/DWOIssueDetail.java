package bb.common;

import java.io.Serializable;

public class DWOIssueDetail implements Serializable {
}
