/*
 * Runnable that performs one ad-loading step on its AdController, chosen by kind. Kind 0 starts
 * loading. Any other kind is a timeout check: it reports an IOException and cancels only while the
 * controller still reports loading, and otherwise does nothing.
 */
package app.core;

import java.io.IOException;

public final class AdLoadTask implements Runnable {
    public final int kind;
    public final AdController ad;

    public AdLoadTask(AdController ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        AdController ad = this.ad;
        switch (this.kind) {
            case 0:
                ad.startLoading();
                return;
            default:
                // Тайм-аут: если загрузка ещё идёт, сообщаем об ошибке и отменяем её
                if (ad.isLoading()) {
                    ad.handleError(new IOException("Ad loading timed out"));
                    ad.cancelLoading();
                    return;
                }
                return;
        }
    }
}
