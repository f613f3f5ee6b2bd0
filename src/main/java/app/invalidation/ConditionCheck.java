/*
 * Runs one of three no-argument actions on an ItemViewHolder, chosen by caseId. Ids 0 and 1 only
 * touch the target and return Unit; any other id reports whether the target's database can be
 * used.
 */
package app.invalidation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionCheck implements Function0 {
    public final int caseId;
    public final ItemViewHolder target;

    public ConditionCheck(ItemViewHolder itemViewHolder, int i) {
        this.caseId = i;
        this.target = itemViewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.target.getClass();
                return Unit.INSTANCE;
            case 1:
                this.target.getClass();
                return Unit.INSTANCE;
            default:
                ItemViewHolder itemViewHolder = this.target;
                // True unless legacy mode is on while the database is closed; for example,
                // isLegacyMode true with isOpen false gives false.
                return Boolean.valueOf(!itemViewHolder.database.isLegacyMode() || itemViewHolder.database.isOpen());
        }
    }
}
