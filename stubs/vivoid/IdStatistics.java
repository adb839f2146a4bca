// Stand-in for the vivo device-id SDK piece of the same name (unreachable dispatcher kind): called members only.
package vivoid;

import vivodb.VmsDatabase;

public class IdStatistics {
    public static VmsDatabase db;
    public static int oaidSuccessCount, oaidFailCount, oaidRetrySuccessCount, oaidRetryFailCount;
    public static int vaidSuccessCount, vaidFailCount, vaidRetrySuccessCount, vaidRetryFailCount;
    public static int aaidSuccessCount, aaidFailCount, aaidRetrySuccessCount, aaidRetryFailCount;

    public static String buildStat(IdStatistics stats, int success, int fail, int retrySuccess, int retryFail) {
        return success + "," + fail + "," + retrySuccess + "," + retryFail;
    }
}
