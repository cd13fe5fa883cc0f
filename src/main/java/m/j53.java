package m;

import android.graphics.Point;
import android.view.Display;

public abstract class j53 {
    /**
     * Fills point with the display's real size, including system decoration areas.
     */
    public static void a(Display display, Point point) {
        display.getRealSize(point);
    }
}
