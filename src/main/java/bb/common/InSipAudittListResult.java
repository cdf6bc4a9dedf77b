package bb.common;

import java.io.Serializable;

public class InSipAudittListResult implements Serializable {

}
