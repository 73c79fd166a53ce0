/*
 * Stand-in for the phone's network statistics service, which Robolectric (the host) lacks: it
 * reports the per-uid mobile and Wi-Fi bytes that it is given, none by default. The start
 * command and the tests register manager(context) as the NETWORK_STATS_SERVICE.
 */
package host;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class NetStatsStandIn implements InvocationHandler {
    //Bytes per uid, by NetworkTemplate.MATCH_MOBILE or MATCH_WIFI
    private final Map<Integer, NetworkStats> stats = new HashMap<>();

    public void add(int matchRule, int uid, long rxBytes, long txBytes) {
        NetworkStats.Entry entry = new NetworkStats.Entry(null, uid, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE,
                NetworkStats.METERED_NO, NetworkStats.ROAMING_NO, NetworkStats.DEFAULT_NETWORK_NO, rxBytes, 0, txBytes, 0, 0);
        stats.put(matchRule, summary(matchRule).addEntry(entry));
    }

    public NetworkStatsManager manager(Context context) {
        return new NetworkStatsManager(context, proxy(INetworkStatsService.class));
    }

    private NetworkStats summary(int matchRule) {
        return stats.getOrDefault(matchRule, new NetworkStats(0, 1));
    }

    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "openSession":
            case "openSessionForUsageStats":
                return proxy(INetworkStatsSession.class);
            case "getSummaryForAllUid":
                // The time range of the query is ignored here, so every window sees all added
                // bytes. The platform service counts only traffic inside it.
                return summary(((NetworkTemplate) args[0]).getMatchRule());
            case "getTaggedSummaryForAllUid":
                return new NetworkStats(0, 1);
            default:
                return null;
        }
    }
}
