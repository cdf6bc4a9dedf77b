package bb.common;

/**
 * The business reasons that the server gives for refusing a call, each a Reason with its key as
 * the reason text.
 */
public class BIZReason {

    public static final Reason ALREADY_LOGOUT = Reason.getInstance("already_logout");

    public static final Reason DUPLICATE_LOGIN = Reason.getInstance("duplicate_login");

    public static final Reason CAN_NOT_RECEIVE_NA_AND_OTHER_PART_AT_SAME_TIME = Reason
        .getInstance("can_not_receive_na_and_other_part_at_same_time");

    private BIZReason() {
    }
}
