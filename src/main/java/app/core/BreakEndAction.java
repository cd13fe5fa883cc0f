package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of an ad break's countdown: the break is over (breakType null again) and the time it
 * ended is kept in breakDismissedAt. Built for one break type with the content's id and title.
 */
public final class BreakEndAction implements Function0 {
    public final BreakType type;
    public final String contentId;
    public final String contentTitle;
    public final MutableLongState breakDismissedAt;
    public final MutableState breakType;

    public BreakEndAction(BreakType type, String contentId, String contentTitle, MutableLongState breakDismissedAt,
            MutableState activeChapter, MutableState breakType) {
        this.type = type;
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.breakDismissedAt = breakDismissedAt;
        this.breakType = breakType;
    }

    @Override
    public Object invoke() {
        breakDismissedAt.set(System.currentTimeMillis());
        if (breakType.getValue() == type) {
            breakType.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
