/*
 * Applies two dialog settings through a fluent builder: dimming behind the dialog and dismissal on
 * an outside touch, both on by default. asCustom writes them onto the dialog it is given and
 * returns that same dialog with its own type; the Context is not used.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public final class PopupFactory {
    public static class Builder {
        private boolean shadowBg = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            shadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public <T extends Dialog> T asCustom(T popup) {
            popup.setCanceledOnTouchOutside(dismissOnTouchOutside);
            // With the shadow left on, the window's dim flag stays as the dialog set it; it is not
            // added here.
            if (!shadowBg) {
                popup.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return popup;
        }
    }
}
