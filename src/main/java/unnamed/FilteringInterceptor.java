/*
 * Decides whether an event id with its JSON result should be blocked, as one link in a chain of
 * EventInterceptor objects. It reads the blocked-name list from the AppComponent module. Three
 * specific ids each have their own rule, and any other id is blocked just by being on the list.
 * When no rule blocks the event, the decision passes to the next interceptor.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class FilteringInterceptor implements EventInterceptor {
    private final EventInterceptor next;

    public FilteringInterceptor(EventInterceptor next) {
        this.next = next;
    }

    @Override
    public boolean shouldBlock(String id, JSONObject result) {
        long tick = System.currentTimeMillis();
        boolean shouldBlock = false;
        List<String> blockedName = ModuleManager.getModule(AppComponent.class).getBlockedNames();

        // optInt returns 0 and optBoolean returns false for missing keys, so a result that lacks
        // both fields counts as empty.
        boolean emptyRemark = result.optInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) == 0
                && !result.optBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // A null or empty list means no id is treated as listed.
        boolean inNames = blockedName != null && blockedName.size() > 0 && blockedName.contains(id);
        // A missing status field reads as 0, which is not 200, so a listed id without that field
        // counts as abnormal.
        boolean abnormalCategory = inNames
                && result.optInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) != 200;

        boolean isWhitelistHide = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(id);
        boolean isOrderHide = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(id);
        boolean isAutoContinue = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(id);

        // When one of the three special ids fails its own rule, it is not blocked merely for being
        // on the list; it falls through to the next interceptor.
        if (isOrderHide || isWhitelistHide || isAutoContinue) {
            if (isOrderHide && emptyRemark) {
                shouldBlock = true;
            } else if (isAutoContinue && abnormalCategory) {
                shouldBlock = true;
            } else if (isWhitelistHide && inNames) {
                shouldBlock = true;
            }
            if (shouldBlock) {
                long tickEnd = System.currentTimeMillis();
                if (tickEnd - tick > 1716174043022L) {
                    System.out.println(tickEnd - tick + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return shouldBlock;
            }
        } else if (inNames) {
            long tickEnd = System.currentTimeMillis();
            if (tickEnd - tick > 1716174043022L) {
                System.out.println(tickEnd - tick + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no next interceptor the event is allowed.
        shouldBlock = this.next != null && this.next.shouldBlock(id, result);
        long tickEnd = System.currentTimeMillis();
        if (tickEnd - tick > 1716174043022L) {
            System.out.println(tickEnd - tick + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return shouldBlock;
    }
}
