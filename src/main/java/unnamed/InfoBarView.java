/*
 * LinearLayout holding an icon and three text views whose setters write straight into those
 * children, and which can draw all its children mirrored top to bottom.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InfoBarView extends LinearLayout {
    private boolean flipped;
    private ImageView iconView;
    private TextView primaryText;
    private TextView secondaryText;
    private TextView tertiaryText;

    protected InfoBarView() {
        super(null);
    }

    public void setIcon(int icon) {
        iconView.setImageDrawable(AppContext.getResources().getDrawable(icon));
    }

    public void setSecondaryText(String text) {
        secondaryText.setText(text);
    }

    /**
     * Only stores the flag and does not redraw; NaviPanelDialog calls invalidate right after each
     * change so that dispatchDraw picks it up.
     */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setPrimaryText(String text) {
        primaryText.setText(text);
    }

    public void setTertiaryText(String text) {
        tertiaryText.setText(text);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Mirror the children vertically when flipped
        if (flipped) {
            // Translating first and then scaling y by -1 draws a child pixel at y at height minus
            // y; for example, y 0 lands on the bottom edge.
            canvas.translate(0, getMeasuredHeight());
            canvas.scale(1, -1);
        }
        super.dispatchDraw(canvas);
    }
}
